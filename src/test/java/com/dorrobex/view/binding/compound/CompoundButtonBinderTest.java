/*
 * Edge cases for CompoundButtonBinder, using the example's fixtures: a repeated checked value, an
 * unparsable colour and property reads.
 */
package com.dorrobex.view.binding.compound;

import static org.junit.Assert.*;

import com.amap.api.navi.R;
import com.dorrobex.engine.Attributes;
import com.dorrobex.engine.ui.drawable.background.ColorStateBackground;

import org.junit.Test;

public class CompoundButtonBinderTest extends CompoundButtonBinderExample {

	@Test
	public void unchangedCheckedAndUnparsableColourChangeNothing() {
		ColorStateBackground color = giveBackground(checkBox);
		binder.applyAttributes(checkBox, new Attributes().put("checked", "true").put("value", "on"));
		checkBox.setChecked(false);
		// The first call applied checked as the string "true", and this Boolean true is expected
		// to count as no change, so the manual setChecked(false) must survive.
		binder.applyAttributes(checkBox, new Attributes().put("checked", true).put("color", "red-ish"));
		assertFalse(checkBox.isChecked());
		// "red-ish" fails to parse, so the fill keeps its initial 0.
		assertEquals(0, color.getFillColor());
		// The second call has no value, so the tag from the first call stays.
		assertEquals("on", checkBox.getTag(R.color.amap_navi_color2));
	}

	@Test
	public void answersProperties() {
		checkBox.setChecked(true);
		checkBox.setEnabled(false);
		assertEquals(true, binder.getProperty(checkBox, "checked"));
		assertEquals(false, binder.getProperty(checkBox, "enabled"));
	}
}
