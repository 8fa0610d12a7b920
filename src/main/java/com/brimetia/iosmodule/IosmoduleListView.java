/*
 * ListView styled as grouped rows. It turns off over-scroll where the platform supports it and
 * uses a custom divider. On each touch-down it picks a selector drawable that matches the touched
 * row's place, so first, last, middle and single rows get different highlights. The static helper
 * sets any ListView's height to the full height of all its rows plus dividers, so the list shows
 * every row without scrolling itself.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.brimetia.iosmodule.carrier.CarrierUtils;
import com.brimetia.iosmodule.carrier.ViewReflector;

public class IosmoduleListView extends ListView {
    
    private static LayoutAnimationController slideAnimation = null;
    /**
     * Measures every row the adapter produces with an unspecified spec, so rows take their
     * wrap-content height. It sums those heights, adds the dividers, and writes the total into the
     * list's layout params. Example: rows of 40, 50 and 40 pixels with a 1 pixel divider give 130
     * + 2 = 132. A row whose measure throws adds whatever measured height it already had.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {  
        ListAdapter listAdapter = listView.getAdapter();   
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int maxRowHeight = 0;
        int minRowHeight = 0;
        // Probing row 0 seeds the minimum and maximum heights. For an empty adapter that probe can
        // throw, and the catch leaves both values at zero.
        try {
            View listItem = listAdapter.getView(0, null, listView);
            listItem.measure(0, 0);
            minRowHeight = listItem.getMeasuredHeight();
            maxRowHeight = minRowHeight;
        } catch (Exception e) {}
        for (int i = 0; i < listAdapter.getCount(); i++) {  
            View listItem = listAdapter.getView(i, null, listView);  
            try {
                listItem.measure(0, 0);  
            } catch (Exception e) {}
            int currentItemHeight = listItem.getMeasuredHeight();
            if (maxRowHeight < currentItemHeight) {
                maxRowHeight = currentItemHeight;
            }
            if (minRowHeight > currentItemHeight) {
                minRowHeight = currentItemHeight;
            }
            totalHeight += currentItemHeight;  
        }  

        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // dividers sit only between rows
        totalHeight += listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        // getLayoutParams returns null for a list that was never given layout params, for example
        // one not inflated or added to a parent, and this line would then throw.
        params.height = totalHeight;                                                                                                                                                                                      
        listView.setLayoutParams(params);  
    }
      
    public IosmoduleListView(Context context) {
        this(context, null);
    }
    
    public IosmoduleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Over-scroll mode exists only from API 9, so it is set by reflection.
        if (CarrierUtils.getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
            ViewReflector.setOverScrollMode(this, View.OVER_SCROLL_NEVER);
        }
        setDivider(context.getResources().getDrawable(DrawableIds.listview_divider));
        // The animation controller is static. It is built once, from the first list's context, and
        // every later instance shares it.
        if (slideAnimation == null) {
            slideAnimation = new LayoutAnimationController(context, null);
            slideAnimation.setDelay(0.3f);
            slideAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
            slideAnimation.setAnimation(getContext(), AnimationIds.slide_down);
        }
    }
    
    @Override
    public void requestLayout() {
        super.requestLayout();
    }
 
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The selector is chosen on touch-down, before the list handles the press, so the
        // highlight for that press already matches the row's place. Example with four rows:
        // position 0 gets the first-item drawable, 3 gets the last-item drawable, and 1 and 2 get
        // the middle one. A one-row list has position 0 equal to count-1, so it gets the
        // single-item drawable. A touch outside any row gives INVALID_POSITION and keeps the
        // previous selector.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            int position = pointToPosition((int)ev.getX(), (int)ev.getY());
            if (position != INVALID_POSITION) {
                if (position == 0) {
                    if (position == getAdapter().getCount() - 1) {
                        setSelector(DrawableIds.iosmodule_listview_single_item);
                    } else {
                        setSelector(DrawableIds.iosmodule_listview_first_item); 
                    }
                } else if (position == getAdapter().getCount() - 1) {
                    setSelector(DrawableIds.iosmodule_listview_last_item);
                } else {
                    setSelector(DrawableIds.iosmodule_listview_item); 
                }
                
            }
            break;
        case MotionEvent.ACTION_UP:
            break;
        }
        // Nothing is consumed here; the normal ListView interception decides the return value.
        return super.onInterceptTouchEvent(ev);
    }
}
