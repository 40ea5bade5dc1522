// Stand-in for the uzmap engine's web view (not served): the Activity the JavaScript runs in.
package com.uzmap.pkg.uzcore;

import android.app.Activity;

public class UZWebView {

	private final Activity activity;

	public UZWebView(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
