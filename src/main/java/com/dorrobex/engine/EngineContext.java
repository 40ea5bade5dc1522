/*
 * Builds one ImageLoader from the Android Context and hands that same instance to every binder
 * holding this context.
 */
package com.dorrobex.engine;

import android.content.Context;

import com.dorrobex.engine.loader.ImageLoader;

public class EngineContext {

	private final ImageLoader imageLoader;

	public EngineContext(Context context) {
		imageLoader = new ImageLoader(context);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
