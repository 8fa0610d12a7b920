/*
 * Callback that StatusBar invokes after each of its layout passes, with the changed flag and the
 * new bounds.
 */
package com.brimetia.iosmodule;

public interface StatusBarLayoutListener {
    public void onLayoutChanged(boolean changed, int l, int t, int r, int b);
}
