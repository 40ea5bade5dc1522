/*
 * Starts a PaymentTask payment in one of two modes, chosen by the isRelease extra. Release mode
 * passes the bestpay_parms string straight to PaymentTask.pay. Test mode builds an order Model,
 * posts it to the order endpoint on a worker thread, and on an accepted order the handler signs
 * the model and starts payment on the main thread. A rejected order shows a toast. The payment
 * result comes back in onActivityResult and is returned unchanged as this activity's result.
 */
package com.zalrivex.bestsdkmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.bestpay.app.PaymentTask;
import com.zalrivex.bestsdkmodule.util.ParamsUtil;
import com.zalrivex.bestsdkmodule.util.StreamUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BestPayActivity extends Activity {
	
	private static final String KEY = "YOUR_MERCHANT_KEY";
	private static final String riskControlInfo = "Json字符串，2016.8.30（不包含）以后新商户必填)\n翼支付风控组提供（在商户入网的时候会给出）";
	
	private final String TAG = "BestPay";
	
	private Model mModel;
	
	private final int ORDER_FAIL = -1;
	private final int ORDER_SUCCESS = 0;
	
	/**
	 * Created during activity construction, so messages from the worker thread are handled on the
	 * main thread, where Toast and PaymentTask can run.
	 */
	private final Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
		    switch (msg.what)
		    {
		        case ORDER_FAIL:
		        	Toast.makeText(BestPayActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
		            break;
		        case ORDER_SUCCESS:
		        	PaymentTask paymentTask = new PaymentTask(BestPayActivity.this);
		        	// The signature is computed only after the order is accepted, over the same
		        	// model that was posted, and is then built into the pay parameters.
		        	mModel.setSIGN(ParamsUtil.getSign(mModel, KEY));	//签名
		        	String param = ParamsUtil.buildPayParams(mModel);
		        	paymentTask.pay(param);
		            break;
		    }
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra counts as release mode.
		boolean isRelease = getIntent().getBooleanExtra("isRelease", true);
		if(isRelease){
			final String bestpay_parms = getIntent().getStringExtra("bestpay_parms");
			PaymentTask paymentTask = new PaymentTask(BestPayActivity.this);
			paymentTask.pay(bestpay_parms);
		}else{
			//构造订单页面参数
			long time = System.currentTimeMillis();
			
			mModel = new Model();
			mModel.setMERCHANTID("YOUR_MERCHANT_ID");		//商户申请的商户号
			mModel.setMERCHANTPWD("YOUR_MERCHANT_PWD");				//商户号密码
			mModel.setORDERAMOUNT("0.01");					//订单总金额
			mModel.setACCOUNTID("");						//AccountID
			mModel.setBUSITYPE("04");						//业务类型
			// The current epoch milliseconds serve as a unique order sequence.
			mModel.setORDERSEQ(String.valueOf(time));		//商户订单号
			mModel.setORDERTIME(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time)));				//订单请求时间
			// Adds 86,400,000 ms to set validity one day after the request time, in the same
			// yyyyMMddHHmmss format.
			mModel.setORDERVALIDITYTIME(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time+24*60*60*1000)));		//订单有效期时间
			mModel.setCUSTOMERID("12345678901");						//CustomerID
			mModel.setPRODUCTAMOUNT("0.01");						//产品金额
			mModel.setPRODUCTDESC("流程测试");							//产品描述
			mModel.setATTACHAMOUNT("0");								//附加产品金额
			mModel.setCURTYPE("RMB");										//订单币种
			mModel.setBACKMERCHANTURL("http://127.0.0.1:8040/wapBgNotice.action");			//商户系统的后台URL
			mModel.setPRODUCTID("04");								//产品代码
			mModel.setUSERIP("192.168.11.130");							//用户IP
			mModel.setDIVDETAILS("");							//分账明细信息
			// The request serial is the same millisecond value with "00001" appended.
			mModel.setORDERREQTRANSEQ(time+"00001");						//订单请求交易流水号
			mModel.setSERVICE("mobile.security.pay");							//服务名称
			mModel.setSIGNTYPE("MD5");							//加密类型
			mModel.setSUBJECT("商品测试");							//商品名称
			mModel.setSWTICHACC("true");							//账户转接开关
			mModel.setOTHERFLOW("01");							//是否其他流程下单
			
			bestPay(mModel);	
		}
	}
	
	/**
	 * 跳转到翼支付下单接口接收订单信息
	 * @param model POST请求的属性对象
	 */
	private void bestPay(final Model model)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The system property bestpay.order.url overrides the default order endpoint.
					URL url = new URL(System.getProperty("bestpay.order.url", "https://webpaywg.bestpay.com.cn/order.action"));
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					connection.setRequestProperty("Charset", "UTF-8");
					connection.setDoOutput(true);
					OutputStream os = connection.getOutputStream();
					String params = ParamsUtil.buildOrderParams(model, KEY, riskControlInfo);
					// getBytes uses the platform default charset, which is UTF-8 on Android,
					// matching the declared Charset header.
					os.write(params.getBytes());
					os.close();
					InputStream is = connection.getInputStream();
					String result = StreamUtil.stream2String(is);
					connection.disconnect();
					// The reply is '&'-separated, and its first field is the result code.
					String[] list = result.split("&");
					if (TextUtils.equals(list[0], "00"))	//结果：00是成功
					{   
			            handler.sendEmptyMessage(ORDER_SUCCESS);
					} else
					{	//下单失败
						handler.obtainMessage(ORDER_FAIL, "下单失败").sendToTarget();
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					// Any network or parsing exception is reported with the same failure message
					// as a rejected order.
					handler.obtainMessage(ORDER_FAIL, "下单失败").sendToTarget();
				}
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Passes PaymentTask's result code and data back unchanged to whatever started this
		// activity.
		this.setResult(resultCode, data);
		finish();
	}
	
}
