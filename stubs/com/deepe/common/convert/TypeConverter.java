// Replacement for the common library's type converter (not served).
package com.deepe.common.convert;

public class TypeConverter {

	public static Boolean toBoolean(Object value) {
		return Boolean.valueOf(String.valueOf(value));
	}
}
