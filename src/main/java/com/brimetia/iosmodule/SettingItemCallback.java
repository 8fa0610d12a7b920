/*
 * Supplies the value shown for a settings item and handles the item being set to a new value.
 */
package com.brimetia.iosmodule;

import android.content.Context;

public interface SettingItemCallback {
    Object resolveValue(Context ctx, SettingInfo info);
    void onItemClick(Context ctx, SettingInfo info, Object newValue);
}
