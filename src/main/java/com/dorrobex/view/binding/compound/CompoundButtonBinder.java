/*
 * Applies values from an Attributes set to a CompoundButton and reports its checked state back.
 * applyAttributes walks every key, and applyAttribute sends each known key to its own setter;
 * other keys are ignored. Icons load asynchronously through the engine's image loader and are then
 * swapped into the button's StateBackground for the checked or unchecked state. Color edits the
 * checked-state drawable in place. The checked flag and the value string are kept as view tags.
 */
package com.dorrobex.view.binding.compound;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import com.amap.api.navi.R;
import com.dorrobex.engine.Attributes;
import com.dorrobex.engine.EngineContext;
import com.dorrobex.engine.loader.DrawableCallback;
import com.dorrobex.engine.ui.binder.view.ViewBinder;
import com.dorrobex.engine.ui.binder.widget.ModeButton;
import com.dorrobex.engine.ui.drawable.background.ColorStateBackground;
import com.dorrobex.engine.ui.drawable.background.StateBackground;
import com.dorrobex.engine.util.ColorParser;
import com.dorrobex.engine.util.ValueFormatException;
import com.deepe.common.content.ResourceUri;
import com.deepe.common.convert.TypeConverter;
import com.deepe.common.text.TextHelper;

/**
 * T lets subclasses bind narrower CompoundButton types with the same attribute handling.
 */
public class CompoundButtonBinder<T extends CompoundButton> extends ViewBinder<T> {

    public CompoundButtonBinder(EngineContext context) {
        super(context);
    }

    /**
     * Builds a background with one state's drawable replaced through withState and installs it; a
     * button without a background is left alone.
     */
    private void setStateBackground(final T button, final int state, Drawable drawable) {
        StateBackground background = getStateBackground(button);
        if (background != null) {
            button.setBackground(background.withState(state, drawable));
        }
    }

    /**
     * A positive state means "state present" and a negative one means "state absent", as in
     * Android state lists. The callback runs whenever the loader delivers, so the background may
     * change after applyAttribute has returned.
     */
    private void loadStateIcon(final T button, final int state, String iconPath) {
        ResourceUri uri = ResourceUri.parse(iconPath);
        getEngineContext().getImageLoader().load(uri, new DrawableCallback() {
            @Override
            public void onDrawable(Drawable drawable) {
                setStateBackground(button, state, drawable);
            }
        });
    }

    /**
     * The background must be a StateBackground or null; null is passed through so callers can skip
     * the update.
     */
    private StateBackground getStateBackground(View view) {
        return (StateBackground) view.getBackground();
    }

    private void applyChecked(T button, Attributes att) {
        Boolean checked = TypeConverter.toBoolean(att.get("checked"));
        // The last applied value is kept as a view tag so unchanged values are not re-applied.
        Boolean lastChecked = (Boolean) button.getTag(R.color.amap_navi_color3);
        // Example: the first "checked" = true finds no tag, so it calls setChecked(true) and
        // stores true. A later true is skipped, and a false is applied.
        if (null == lastChecked || lastChecked.booleanValue() != checked.booleanValue()) {
            button.setChecked(checked);
            button.setTag(R.color.amap_navi_color3, checked);
        }
    }

    private void applyColor(T button, Attributes att) {
        String colorText = att.getString("color");
        int color;
        try {
            color = ColorParser.parseColor(colorText);
        } catch (ValueFormatException e) {
            e.printStackTrace();
            return;
        }
        StateBackground stateBackground = getStateBackground(button);
        if (stateBackground != null) {
            // Only the checked-state drawable is recolored, and only when it is a
            // ColorStateBackground.
            Drawable stateDrawable = stateBackground.getStateDrawable(android.R.attr.state_checked);
            if (stateDrawable != null && stateDrawable instanceof ColorStateBackground) {
                ColorStateBackground stateBgAsColor = (ColorStateBackground) stateDrawable;
                // A ModeButton in mode 1 takes the color as its accent. Every other button and
                // mode takes it as the fill.
                if (button instanceof ModeButton && 1 == ((ModeButton) button).getMode()) {
                    stateBgAsColor.setAccentColor(color);
                } else {
                    stateBgAsColor.setFillColor(color);
                }
            }
        }
    }

    private void applyIcon(T button, Attributes att) {
        String icon = att.getString("icon");
        if (icon != null) {
            // The negated state makes this the drawable shown while the button is unchecked.
            loadStateIcon(button, -android.R.attr.state_checked, icon);
        }
    }

    private void applySelectedIcon(T button, Attributes att) {
        String selectedIcon = att.getString("selectedIcon");
        if (selectedIcon != null) {
            loadStateIcon(button, android.R.attr.state_checked, selectedIcon);
        }
    }

    private void applyValue(T button, Attributes att) {
        String val = att.getString("value");
        // Values that TextHelper treats as empty are stored as "", so readers of this tag get a
        // string.
        button.setTag(R.color.amap_navi_color2, TextHelper.isEmpty(val) ? "" : val);
    }

    @Override
    public Object getProperty(T view, String name) {
        if ("checked".equals(name)) {
            // Read live from the view rather than from the cached tag. Any other name falls back
            // to ViewBinder.
            return view.isChecked();
        }
        return super.getProperty(view, name);
    }

    @Override
    public void applyAttributes(T button, Attributes att) {
        // Keys are applied one at a time in the order att.keys() yields them.
        for (String key : att.keys()) {
            applyAttribute(key, att, button);
        }
    }

    @Override
    public void applyAttribute(String key, Attributes att, T view) {
        // Unknown keys fall through to a no-op and are not passed on to ViewBinder.
        switch(key) {
            case "checked":
                applyChecked(view, att);
                break;
            case "color":
                applyColor(view, att);
                break;
            case "icon":
                applyIcon(view, att);
                break;
            case "selectedIcon":
                applySelectedIcon(view, att);
                break;
            case "value":
                applyValue(view, att);
                break;
            default:
                break;
        }
    }
}
