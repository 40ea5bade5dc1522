/*
 * Drives BestSdkModule under Robolectric. bestPay walks the intents that the module and its
 * activities start, feeding each result back by hand until the JavaScript callback fires.
 * testBestPay points the module at a local OrderGateway and waits for either a payment launch or a
 * toast.
 */
package com.zalrivex.bestsdkmodule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bestpay.app.PaymentTask;
import com.bestpay.gateway.OrderGateway;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zalrivex.bestsdkmodule.util.ParamsUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// Plays the uzmap engine and Android: mvn -q test -Dtest=BestSdkModuleExample
@RunWith(RobolectricTestRunner.class)
public class BestSdkModuleExample {

	final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
	final BestSdkModule module = new BestSdkModule(new UZWebView(host));
	/**
	 * The last JSON the module passed to success; it stays null if the module never called back.
	 */
	JSONObject callback;

	UZModuleContext call(String bestpayParms) throws Exception {
		// The lambda plays the JavaScript callback and only stores the result.
		return new UZModuleContext(new JSONObject().put("bestpay_parms", bestpayParms), (ret, deleteCallback) -> callback = ret);
	}

	static <T extends Activity> T start(Class<T> type, Activity caller) {
		// Consumes the caller's next started-for-result intent and builds that activity from it;
		// throws if none was started.
		return Robolectric.buildActivity(type, shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
	}

	// The results go back as Android and the engine hand them.
	Activity bestPay(String bestpayParms) throws Exception {
		module.jsmethod_bestPay(call(bestpayParms));
		Activity pay = start(BestPayActivity.class, host);
		Activity cashier = start(PaymentTask.Cashier.class, pay);
		// The cashier's result is delivered to pay, then pay's result to the module with request
		// code 100.
		shadowOf(pay).receiveResult(cashier.getIntent(), shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
		module.onActivityResult(100, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		return pay;
	}

	String testBestPay(String gatewayMerchantId) throws Exception {
		OrderGateway gateway = new OrderGateway(gatewayMerchantId);
		System.setProperty("bestpay.order.url", gateway.getUrl());
		module.jsmethod_testBestPay(call(""));
		start(BestPayActivity.class, host);
		// Polls up to 200 times at 50 ms, about 10 s, running main-looper tasks between sleeps
		// until a payment is started for result or a toast appears.
		for (int i = 0; i < 200 && shadowOf(host).peekNextStartedActivityForResult() == null && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		gateway.stop();
		// A toast gives null; if the wait ran out with neither, getNextStartedActivityForResult
		// gives null and this throws.
		return ShadowToast.getLatestToast() != null ? null : shadowOf(host).getNextStartedActivityForResult().intent.getStringExtra("payParams");
	}

	@Test
	public void run() throws Exception {
		assertTrue(bestPay("SERVICE=mobile.security.pay&MERCHANTID=YOUR_MERCHANT_ID").isFinishing());
		System.out.println("bestPay callback: " + callback);
		// Cashier answers RESULT_CANCELED with result "unpaid", and the callback is expected to
		// pass both through.
		assertEquals(Activity.RESULT_CANCELED, callback.getInt("resultCode"));
		assertEquals("unpaid", callback.getString("result"));

		String payParams = testBestPay("YOUR_MERCHANT_ID");
		System.out.println("testBestPay pay string: " + payParams);
		Model model = new Model();
		for (String pair : payParams.split("&")) {
			// Splits on the first '=' only, so "SIGN=AB=C" gives key SIGN and value AB=C.
			model.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
		}
		assertEquals("YOUR_MERCHANT_ID", model.get("MERCHANTID"));
		// getSign drops SIGN and signs the remaining fields in pay-string order, so this checks
		// the module's signature over that order.
		assertEquals(ParamsUtil.getSign(model, "YOUR_MERCHANT_KEY"), model.get("SIGN"));
	}
}
