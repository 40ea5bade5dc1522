/*
 * Runs CompoundButtonBinder on a CheckBox and a ModeButton under Robolectric. Each button starts
 * with a StateBackground whose checked state is a ColorStateBackground. The test then checks where
 * the colour lands, which icon sits in each state, the value tag and the checked property.
 */
package com.dorrobex.view.binding.compound;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.widget.*;

import com.amap.api.navi.R;
import com.dorrobex.engine.*;
import com.dorrobex.engine.ui.binder.widget.ModeButton;
import com.dorrobex.engine.ui.drawable.background.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;

// Plays the UI engine binding buttons: mvn -q test -Dtest=CompoundButtonBinderExample
@RunWith(RobolectricTestRunner.class)
public class CompoundButtonBinderExample {

	/**
	 * JUnit creates a new instance for each test method, so these fields, including those used by
	 * the subclass's tests, are never shared between tests.
	 */
	final Context context = RuntimeEnvironment.getApplication();
	final CompoundButtonBinder<CompoundButton> binder = new CompoundButtonBinder<>(new EngineContext(context));
	final CheckBox checkBox = new CheckBox(context);

	// The engine's background: its checked state holds a ColorStateBackground.
	static ColorStateBackground giveBackground(CompoundButton button) {
		ColorStateBackground color = new ColorStateBackground();
		// withState returns a new drawable; the empty StateBackground it is called on is
		// discarded.
		button.setBackground(new StateBackground().withState(android.R.attr.state_checked, color));
		return color;
	}

	static String writeIcon(int color) throws Exception {
		File file = File.createTempFile("icon", ".png");
		// A one-colour 4x4 bitmap, so pixel (0,0) alone shows which icon file ended up in a state.
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		return file.getPath();
	}

	static int iconColor(CompoundButton button, int state) {
		// Throws if the background is not a StateBackground or the state holds no BitmapDrawable.
		return ((BitmapDrawable) ((StateBackground) button.getBackground()).getStateDrawable(state)).getBitmap().getPixel(0, 0);
	}

	@Test
	public void run() throws Exception {
		ModeButton modeButton = new ModeButton(context);
		modeButton.setMode(1);
		for (CompoundButton button : new CompoundButton[] {checkBox, modeButton}) {
			ColorStateBackground color = giveBackground(button);
			binder.applyAttributes(button, new Attributes().put("checked", true).put("color", "#E53935")
					.put("icon", writeIcon(Color.GRAY)).put("selectedIcon", writeIcon(Color.GREEN)).put("value", ""));
			int[] colors = {color.getFillColor(), color.getAccentColor(), iconColor(button, -android.R.attr.state_checked),
					iconColor(button, android.R.attr.state_checked)};
			// %08X prints colours as ARGB hex, e.g. Color.GRAY as FF888888.
			System.out.printf("%s: checked %s, fill %08X, accent %08X, icons %08X %08X, value '%s', getProperty %s%n",
					button.getClass().getSimpleName(), button.isChecked(), colors[0], colors[1], colors[2], colors[3],
					button.getTag(R.color.amap_navi_color2), binder.getProperty(button, "checked"));
			// modeButton has mode 1 here; the CheckBox has no mode.
			boolean accent = button == modeButton;
			// Expected: the CheckBox gets 0xFFE53935 as fill with no accent, and the ModeButton
			// the reverse. The unchecked state shows the gray icon and the checked state the green
			// one, which replaces the ColorStateBackground first placed there.
			assertArrayEquals(new int[] {accent ? 0 : 0xFFE53935, accent ? 0xFFE53935 : 0, Color.GRAY, Color.GREEN}, colors);
			assertEquals(true, binder.getProperty(button, "checked"));
			assertEquals("", button.getTag(R.color.amap_navi_color2));
		}
	}
}
