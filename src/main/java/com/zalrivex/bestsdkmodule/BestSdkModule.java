/*
 * Exposes two script-callable methods that start BestPayActivity for a result and return its
 * outcome to the script callback. jsmethod_bestPay starts release mode only when bestpay_parms is
 * non-empty. jsmethod_testBestPay always starts test mode. Each call replaces the stored callback,
 * so only the latest caller is answered. onActivityResult reads the returned "result" extra and
 * reports it together with the result code.
 */
package com.zalrivex.bestsdkmodule;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class BestSdkModule extends UZModule {
	
	private final String TAG = "BestPay";
	
	private UZModuleContext bestPayCallback;
	
	public BestSdkModule(UZWebView webView) {
		super(webView);
	}
	

	public void jsmethod_bestPay(UZModuleContext moduleContext) {
		// Stored before the empty check, so an empty parameter starts nothing and leaves this
		// callback unanswered.
		this.bestPayCallback = moduleContext;
		final String param = moduleContext.optString("bestpay_parms");
		Log.i(TAG, param);
    	if(!TextUtils.isEmpty(param)){
    		Intent intent = new Intent(getContext(),BestPayActivity.class);
    		intent.putExtra("bestpay_parms", param);
    		intent.putExtra("isRelease", true);
    		startActivityForResult(intent, 100);
    	}
   }
	
	public void jsmethod_testBestPay(UZModuleContext moduleContext) {
		this.bestPayCallback = moduleContext;
		final String param = moduleContext.optString("bestpay_parms");
    	Intent intent = new Intent(getContext(),BestPayActivity.class);
    	// Test mode builds its own order, so this parameter is passed along but not used.
    	intent.putExtra("bestpay_parms", param);
    	intent.putExtra("isRelease", false);
		startActivityForResult(intent, 100);
   }
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 
		super.onActivityResult(requestCode, resultCode, data);
		if(data != null){
			// Only results that carry a "result" string, with a caller still waiting, are
			// reported; the request code is not compared.
			String backMsg = data.getExtras().getString("result");
	        if(backMsg != null && bestPayCallback != null){
	        	JSONObject ret = new JSONObject();
	            try {
            		// resultCode is the value the activity passed to setResult, taken from
            		// PaymentTask's result.
            		ret.put("resultCode", resultCode);
            		ret.put("result", backMsg);
            	} catch (JSONException e) {
            		e.printStackTrace();
            	}
	            bestPayCallback.success(ret, true);
	        }
		}
	}
	
}
