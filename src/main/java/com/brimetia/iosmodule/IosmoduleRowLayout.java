/*
 * LinearLayout that keeps its rightmost visible child inside its own bounds. After the normal
 * measure and layout passes it finds that child and checks whether its right edge plus right
 * padding and margin runs past the layout's width. If so, it re-measures the child to at most the
 * layout's width and shifts it left so its right edge ends at the padding and margin.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class IosmoduleRowLayout extends LinearLayout {
    
    public IosmoduleRowLayout(Context context) {
        super(context);
    }
    
    public IosmoduleRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks the visible child of non-zero width with the largest right edge; because of the >=, a
     * later child wins a tie. Returns null when no child qualifies, such as before the first
     * layout, when every width is still zero.
     */
    private View findRightmostVisibleChild() {
        int rightmost = 0;
        View v = null;
        for (int i=0; i<this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (child != null && View.GONE != child.getVisibility()
                    && child.getWidth() != 0
                    && child.getRight() >= rightmost) {
                rightmost = child.getRight();
                v = child;
            }
        }
        return v;
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View v = findRightmostVisibleChild();
        if (v != null) {
            LinearLayout.LayoutParams lp = (LayoutParams) v.getLayoutParams();
            // Example: layout width 300, left and right padding 10, margins 5, child spanning 200
            // to 320. Since 320 + 15 > 300, move is 20, and the child is laid out from 200 - 20 -
            // 15 = 165 to 300 - 15 = 285.
            int paddingRight = this.getPaddingRight() + lp.rightMargin;
            if (v.getRight() + paddingRight > this.getWidth()) {
                int move = v.getRight() - this.getWidth();
                int left = v.getLeft() - move - (this.getPaddingLeft() + lp.leftMargin);
                int right = this.getWidth()
                        - (this.getPaddingRight() + lp.rightMargin);
                v.layout(left, v.getTop(), right, v.getBottom());
            }
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getRight, getWidth and getHeight still hold the values from the previous layout pass. On
        // the very first pass every child width is zero, so no child is found and nothing changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View v = findRightmostVisibleChild();
        if (v != null) {
            int right = v.getRight() + this.getPaddingRight();
            LinearLayout.LayoutParams lp = (LayoutParams) v.getLayoutParams();
            right += lp.rightMargin;
            if (right > this.getWidth()) {
                int width = v.getWidth();
                // The width is capped at the layout's width and the previous height is kept,
                // reusing the parent's spec modes.
                if (width > this.getWidth()) {
                    width = this.getWidth();
                }
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                        View.MeasureSpec.getMode(widthMeasureSpec));
                int heightSpec = View.MeasureSpec.makeMeasureSpec(v.getHeight(),
                        View.MeasureSpec.getMode(heightMeasureSpec));
                v.measure(widthSpec, heightSpec);
            }
        }
    }
}
