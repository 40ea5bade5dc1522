// Replacement for the common library's text helper (not served).
package com.deepe.common.text;

public class TextHelper {

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}
}
