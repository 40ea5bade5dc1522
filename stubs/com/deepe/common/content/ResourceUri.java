// Replacement for the common library's resource uri (not served).
package com.deepe.common.content;

import android.net.Uri;

public class ResourceUri {

	private final String path;

	private ResourceUri(String path) {
		this.path = path;
	}

	public static ResourceUri parse(String uri) {
		return new ResourceUri(Uri.parse(uri).getPath());
	}

	public String getPath() {
		return path;
	}
}
