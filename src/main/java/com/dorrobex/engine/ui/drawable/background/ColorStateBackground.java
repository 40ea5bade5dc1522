/*
 * GradientDrawable that records the fill and stroke colours it is given so they can be read back;
 * each is 0 until set.
 */
package com.dorrobex.engine.ui.drawable.background;

import android.graphics.drawable.GradientDrawable;

public class ColorStateBackground extends GradientDrawable {

	private int fillColor;
	private int accentColor;

	public void setFillColor(int color) {
		fillColor = color;
		setColor(color);
	}

	public void setAccentColor(int color) {
		accentColor = color;
		// The accent is drawn as a 4-pixel stroke.
		setStroke(4, color);
	}

	public int getFillColor() {
		return fillColor;
	}

	public int getAccentColor() {
		return accentColor;
	}
}
