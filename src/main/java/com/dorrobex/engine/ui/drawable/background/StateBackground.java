/*
 * Builds StateListDrawables from a state-to-drawable map. withState leaves the receiver untouched
 * and returns a new instance, and getStateDrawable reads the map, giving null for a state that was
 * never added.
 */
package com.dorrobex.engine.ui.drawable.background;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.LinkedHashMap;
import java.util.Map;

// One drawable a state; a negative state means "not in that state".
public class StateBackground extends StateListDrawable {

	private final Map<Integer, Drawable> states = new LinkedHashMap<Integer, Drawable>();

	public StateBackground withState(int state, Drawable drawable) {
		StateBackground background = new StateBackground();
		// Only the map is copied; drawables registered through addState on the receiver are not
		// carried over.
		background.states.putAll(states);
		background.states.put(state, drawable);
		for (Map.Entry<Integer, Drawable> entry : background.states.entrySet()) {
			// StateListDrawable shows the first matching entry, so map order sets precedence; a
			// replaced state keeps its first position.
			background.addState(new int[] {entry.getKey()}, entry.getValue());
		}
		return background;
	}

	public Drawable getStateDrawable(int state) {
		return states.get(state);
	}
}
