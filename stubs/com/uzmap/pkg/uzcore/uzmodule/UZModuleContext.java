// Stand-in for the uzmap engine's module call (not served): the JS call's arguments and its callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

import java.util.function.BiConsumer;

public class UZModuleContext {

	private final JSONObject args;
	private final BiConsumer<JSONObject, Boolean> callback;

	public UZModuleContext(JSONObject args, BiConsumer<JSONObject, Boolean> callback) {
		this.args = args;
		this.callback = callback;
	}

	public String optString(String name) {
		return args.optString(name);
	}

	public void success(JSONObject ret, boolean deleteCallback) {
		callback.accept(ret, deleteCallback);
	}
}
