/*
 * Reads a whole stream as UTF-8 text through the \A delimiter; an empty stream gives "".
 */
package com.zalrivex.bestsdkmodule.util;

import java.io.InputStream;
import java.util.Scanner;

public class StreamUtil {

	public static String stream2String(InputStream is) {
		Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}
}
