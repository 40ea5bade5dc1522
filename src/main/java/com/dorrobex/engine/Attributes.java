/*
 * Named attribute values kept in first-put order, which keys() follows; putting a name again
 * replaces its value in place. getString gives null for an absent name and otherwise uses
 * toString, so true reads as "true".
 */
package com.dorrobex.engine;

import java.util.LinkedHashMap;
import java.util.Map;

public class Attributes {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Attributes put(String name, Object value) {
		values.put(name, value);
		return this;
	}

	public Object get(String name) {
		return values.get(name);
	}

	public String getString(String name) {
		Object value = values.get(name);
		return value == null ? null : value.toString();
	}

	public Iterable<String> keys() {
		return values.keySet();
	}
}
