/*
 * Decodes an image file on the caller's thread and passes it to the callback, wrapped in a
 * BitmapDrawable that uses the context's resources.
 */
package com.dorrobex.engine.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.deepe.common.content.ResourceUri;

public class ImageLoader {

	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void load(ResourceUri uri, DrawableCallback callback) {
		Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
		// decodeFile returns null for a missing or undecodable file, and then the callback is
		// never called, so a failure is silent.
		if (bitmap != null) {
			callback.onDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}
