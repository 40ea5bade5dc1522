/*
 * Checked exception for a value string that cannot be converted, thrown by ColorParser.
 */
package com.dorrobex.engine.util;

public class ValueFormatException extends Exception {

	public ValueFormatException(String message) {
		super(message);
	}
}
