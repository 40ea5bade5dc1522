/*
 * Joins a Model into key=value&... text and signs it with an upper-case hex MD5 of that text plus
 * "&KEY=" and the key. Order parameters carry a MAC over five fixed fields, while the payment SIGN
 * covers every field except SIGN itself.
 */
package com.zalrivex.bestsdkmodule.util;

import com.zalrivex.bestsdkmodule.Model;

import java.security.MessageDigest;
import java.util.Map;

public class ParamsUtil {

	//下单MAC所签的参数
	private static final String[] ORDER_MAC = {"MERCHANTID", "ORDERSEQ", "ORDERREQTRANSEQ", "ORDERTIME", "ORDERAMOUNT"};

	public static String buildOrderParams(Model model, String key, String riskControlInfo) {
		Model mac = new Model();
		for (String name : ORDER_MAC) {
			mac.put(name, model.get(name));
		}
		// The MAC fields follow ORDER_MAC's order, not the model's, and an absent field becomes
		// the text "null"; values are not URL-encoded.
		return buildPayParams(model) + "&MAC=" + md5(buildPayParams(mac) + "&KEY=" + key) + "&RISKCONTROLINFO=" + riskControlInfo;
	}

	public static String getSign(Model model, String key) {
		// Cloning leaves the caller's model intact, and dropping SIGN lets an already-signed model
		// be checked by recomputing.
		Model fields = (Model) model.clone();
		fields.remove("SIGN");
		return md5(buildPayParams(fields) + "&KEY=" + key);
	}

	public static String buildPayParams(Model model) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> field : model.entrySet()) {
			sb.append(sb.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
		}
		return sb.toString();
	}

	private static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// %02X writes a negative byte as its unsigned value, so -1 becomes FF, giving 32
				// characters in all.
				sb.append(String.format("%02X", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
