/*
 * Describes one settings row: its display text, its icons, a type code, and a value read and
 * written through a Context.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface SettingItem {
    String getTitle();
    Drawable getIcon();
    String getSummary();
    Drawable[] getDrawables();
    Object getValue(Context c);
    void setValue(Context c, Object value);
    int getType();
}
