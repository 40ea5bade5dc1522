/*
 * Base for binders that write Attributes onto one kind of View and read properties back, keeping
 * the EngineContext for subclasses.
 */
package com.dorrobex.engine.ui.binder.view;

import android.view.View;

import com.dorrobex.engine.Attributes;
import com.dorrobex.engine.EngineContext;

public abstract class ViewBinder<T extends View> {

	private final EngineContext context;

	public ViewBinder(EngineContext context) {
		this.context = context;
	}

	public EngineContext getEngineContext() {
		return context;
	}

	public Object getProperty(T view, String name) {
		// Only "enabled" is answered, as a boxed Boolean; every other name gives null unless a
		// subclass overrides this.
		return "enabled".equals(name) ? view.isEnabled() : null;
	}

	public abstract void applyAttributes(T view, Attributes attributes);

	public abstract void applyAttribute(String name, Attributes attributes, T view);
}
