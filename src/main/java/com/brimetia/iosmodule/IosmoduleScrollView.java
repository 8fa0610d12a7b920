/*
 * ScrollView that, when constructed, converts 200 density-independent pixels into physical pixels
 * for the current screen and keeps the result in fixedHeight.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class IosmoduleScrollView extends ScrollView {
    private int fixedHeight;
    public IosmoduleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        computeFixedHeight();
    }

    private void computeFixedHeight() {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Example: at density 1.5 this gives 300 pixels; the int cast drops any fraction.
        fixedHeight = (int)(200 * density);
    }
}
