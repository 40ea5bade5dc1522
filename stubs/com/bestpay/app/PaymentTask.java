// Stand-in for BestPay's SDK (billing, not rebuilt): its cashier always answers unpaid.
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentTask {

	private final Activity activity;

	public PaymentTask(Activity activity) {
		this.activity = activity;
	}

	public void pay(String payParams) {
		activity.startActivityForResult(new Intent(activity, Cashier.class).putExtra("payParams", payParams), 1000);
	}

	public static class Cashier extends Activity {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setResult(RESULT_CANCELED, new Intent().putExtra("result", "unpaid"));
			finish();
		}
	}
}
