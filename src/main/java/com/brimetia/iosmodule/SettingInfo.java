/*
 * Settings item that carries its title, summary, icon, type and detail text, and defers value
 * lookup and clicks to an optional SettingItemCallback. With a callback, getValue returns whatever
 * the callback resolves, even null, and detail is never consulted. Without a callback it returns
 * detail. setValue does nothing without a callback.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class SettingInfo implements SettingItem {
    protected Drawable icon;
    protected String title;
    protected String subtitle;
    /**
     * Public, so it can be changed directly. getValue reads it at call time.
     */
    public String detail;
    protected int type;
    protected int titleId;
    /**
     * Four slots, none filled here. getDrawables returns this same array, so anything written into
     * it changes the item itself.
     */
    protected Drawable[] icons = new Drawable[4];
    protected SettingItemCallback callback;

    public SettingInfo(String title, int type, Drawable icon, String subtitle, String detail, int titleId, SettingItemCallback callback) {
        this.titleId = titleId;
        this.title = title;
        this.type = type;
        this.icon = icon;
        this.subtitle = subtitle;
        this.detail = detail;
        this.callback = callback;
    }

    @Override
    public Drawable getIcon() {
        return this.icon;
    }

    @Override
    public Object getValue(Context context) {
        if (callback != null)
            return callback.resolveValue(context, this);
        
        if(this.detail != null){
        	return this.detail;
        }
        	
        return null;
    }

    @Override
    public void setValue(Context context, Object newValue) {
        // The log line runs on every call, with or without a callback.
        Log.d("CommonSettingInfo", "onClick");
        if (callback != null)
            callback.onItemClick(context, this, newValue);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String getSummary() {
        return subtitle;
    }

    public int getTitleId() {
        return titleId;
    }

    @Override
    public Drawable[] getDrawables() {
        return this.icons;
    }
}
