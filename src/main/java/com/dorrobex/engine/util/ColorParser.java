/*
 * Wraps Color.parseColor so a bad colour string raises the checked ValueFormatException; "#E53935"
 * gives 0xFFE53935, with the alpha added.
 */
package com.dorrobex.engine.util;

import android.graphics.Color;

public class ColorParser {

	public static int parseColor(String color) throws ValueFormatException {
		try {
			return Color.parseColor(color);
		} catch (RuntimeException e) {
			throw new ValueFormatException("Not a colour: " + color);
		}
	}
}
