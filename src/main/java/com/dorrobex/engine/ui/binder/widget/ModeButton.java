/*
 * CompoundButton carrying an int mode, which is 0 until setMode is called; any int is stored as
 * given.
 */
package com.dorrobex.engine.ui.binder.widget;

import android.content.Context;
import android.widget.CompoundButton;

public class ModeButton extends CompoundButton {

	private int mode;

	public ModeButton(Context context) {
		super(context);
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
