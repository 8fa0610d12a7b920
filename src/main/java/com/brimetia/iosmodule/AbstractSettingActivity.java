/*
 * Base screen for a settings page. onCreate fixes the screen to portrait, sets a fixed layout,
 * finds the two container views and wires the left button to close the screen. Only after that
 * does it call the subclass's setupContent, so subclasses can call addView, addLinearView or
 * addItemView from there. Rows built by addItemView go into the main container and are refreshed
 * each time the screen resumes.
 */
package com.brimetia.iosmodule;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractSettingActivity extends StatusBarActivity implements View.OnClickListener
{
    private ViewGroup linearContainer;
    private ViewGroup mainContainer;
    
    /**
     * Builds one list row from the registry's items for id, appends it to the main container, and
     * returns it so the caller can adjust it further. It only works after onCreate has found the
     * container.
     */
    protected ListContainerView addItemView(ActionItemRegistry registry, int id, String description) {
        ListContainerView view = new ListContainerView(this);
        view.setDescription(description);
        view.setItems(registry.getItems(id));
        addView(view);
        return view;
    }
    
    /**
     * Performs the same per-row refresh as onResume, but callers can trigger it at any time.
     */
    public void refreshItems() { 
        int count = mainContainer.getChildCount();
        for (int i=0; i<count; i++) {
            try {
                ListContainerView v = (ListContainerView) mainContainer.getChildAt(i);
                v.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    protected abstract void setupContent();
    
    /**
     * Both add methods depend on onCreate having set the container fields; before that the fields
     * are null and the call throws NullPointerException.
     */
    public void addLinearView(View v) {
        linearContainer.addView(v);
    }
    public void addView(View view) {
        mainContainer.addView(view);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.buttonLeft) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is fixed before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(LayoutIds.ios_abs_setting_activity);
        mainContainer = (ViewGroup)findViewById(ViewIds.mainContainer);
        linearContainer = (ViewGroup)findViewById(ViewIds.linearContainer);
        findViewById(ViewIds.buttonLeft).setOnClickListener(this);
        // Runs last, so the containers and the title view already exist when the subclass fills in
        // content.
        setupContent();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing every row on each resume keeps the shown values current after the user comes
        // back from another screen. A child that is not a ListContainerView fails the cast, the
        // error is printed, and the loop moves on to the next child.
        int count = mainContainer.getChildCount();
        for (int i=0; i<count; i++) {
            try {
                ListContainerView v = (ListContainerView) mainContainer.getChildAt(i);
                v.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Both setTitle overrides write into the layout's own title view rather than the window title,
     * so they need setContentView to have run first.
     */
    @Override
    public void setTitle(int id) {
        ((TextView)findViewById(ViewIds.title)).setText(id);
    }
    
    @Override
    public void setTitle(CharSequence text) {
        ((TextView)findViewById(ViewIds.title)).setText(text);
    }

}
