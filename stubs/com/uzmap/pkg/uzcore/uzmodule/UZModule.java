// Stand-in for the uzmap engine's module base (not served): a module runs over its web view's Activity.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

	private final Activity activity;

	public UZModule(UZWebView webView) {
		activity = webView.getActivity();
	}

	public Activity getContext() {
		return activity;
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
