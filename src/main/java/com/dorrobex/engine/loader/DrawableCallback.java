/*
 * Receives a decoded drawable; ImageLoader calls it only when decoding succeeds.
 */
package com.dorrobex.engine.loader;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

	void onDrawable(Drawable drawable);
}
