/*
 * Vertical layout that stacks an inflated header holding a title, a list and a description text.
 * It binds a list of items to the list through a SettingsAdapter, which also handles the list's
 * item clicks. setItems must run before refresh or setNoticeImages, because both cast and use the
 * list's adapter with no null check. setOnCheckedChangeListener works before or after setItems,
 * since the listener is kept and handed to whichever adapter exists. A null or empty title or
 * description removes that view from the layout.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brimetia.iosmodule.carrier.CarrierUtils;

import java.util.List;

public class ListContainerView extends LinearLayout {

	private LinearLayout headerView;
	private TextView titleView;
    private ListView listView;
    private TextView descriptionView;
    private ToggleCheckedListener checkedListener;
    /**
     * Static, so every instance shares one image. Calling setNoticeImages on one container changes
     * what refresh applies in all the others.
     */
    private static Drawable noticeImage;
    
    public ListContainerView(Context context) {
        this(context, null);
    }

    public ListContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setupViews(context);

    }

    private void setupViews(Context context) {
        LayoutInflater factory = LayoutInflater.from(context);
        // Ten density-independent pixels converted to pixels. This one value serves as every
        // margin below.
        int padding = CarrierUtils.dpToPx(context, 10);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The header gets no bottom margin. The gap between header and list comes from the list's
        // top margin instead.
        params.setMargins(padding, padding, padding, 0);
        
        //1、设置Header view
       
        headerView = (LinearLayout) factory.inflate(LayoutIds.ios_list_container_header, null);
        titleView = (TextView) headerView.findViewById(ViewIds.list_container_header_text);
        // Hides the title until a non-empty one is set.
        setTitle(null);
        addView(headerView, params);

        
        //2、设置DisplayView
        params = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
        params.setMargins(padding, padding, padding, padding);
        listView = (ListView) factory.inflate(LayoutIds.ios_list_container_listview, null);
        addView(listView, params);

        //3、设置DescView
        params = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
        // Top margin is zero because the list's bottom margin already separates the two views.
        params.setMargins(padding, 0, padding, padding);
        descriptionView = (TextView) factory.inflate(LayoutIds.ios_list_container_descliption, null);
        setDescription(null);
        addView(descriptionView, params);
        
    }
    
    /**
     * Notifies the adapter and redraws visible rows, then applies the shared noticeImage through
     * setAccessoryDrawable. That image is null until some container calls setNoticeImages.
     */
    public void refresh(){
    	SettingsAdapter adapter = ((SettingsAdapter) listView.getAdapter());
    	
    	adapter.notifyDataSetChanged();
    	listView.invalidateViews();
    	adapter.setAccessoryDrawable(noticeImage);
    }

    /**
     * A null list is ignored and the previous adapter stays. Each non-null call builds a fresh
     * adapter and reapplies any stored toggle listener. The height helper runs after setAdapter so
     * it works with the new adapter's rows.
     */
    public void setItems(List items) {
        if (items != null) {
            SettingsAdapter adapter = new SettingsAdapter(getContext(), items);
            if(checkedListener != null)
            	adapter.setToggleListener(checkedListener);
            
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(adapter);
            
            IosmoduleListView.setListViewHeightBasedOnChildren(listView);
        }
    }
    
    public ListView getListView(){
    	return listView;
    }
    
    public void setChoiceMode(int mode) {
        listView.setChoiceMode(mode);
    }
    
    /**
     * GONE rather than INVISIBLE, so a hidden description takes no space. The text is still set in
     * both cases.
     */
    public void setDescription(CharSequence string) {
        if(string == null || string.length() == 0) {
        	descriptionView.setVisibility(View.GONE);
        } else {
        	descriptionView.setVisibility(View.VISIBLE);
        }
        
        descriptionView.setText(string);
    }
    
    /**
     * Stores the image in the shared static field and passes it to the current adapter through
     * setIconDrawable. The adapter must already exist.
     */
    public void setNoticeImages(Drawable notice){
    	noticeImage = notice;
    	((SettingsAdapter)listView.getAdapter()).setIconDrawable(noticeImage);
    }
    
    /**
     * The listener is stored even when no adapter exists yet, so a later setItems still applies
     * it. A null listener is stored but is not pushed to an existing adapter.
     */
    public void setOnCheckedChangeListener(ToggleCheckedListener listener){
    	this.checkedListener = listener;
    	if(listener != null){
    		SettingsAdapter adapter = (SettingsAdapter) (listView.getAdapter());
    		if(adapter != null)
    			adapter.setToggleListener(listener);
    	}
    }

    /**
     * Resolves the string resource and delegates to the text overload, so an empty string also
     * hides the title. An invalid ID throws Resources.NotFoundException.
     */
    public void setTitle(int textResource){
    	String text = getContext().getResources().getString(textResource);
    	setTitle(text);
    }
    
    public void setTitle(CharSequence text) {
        if(text == null || text.length()== 0) {
        	titleView.setVisibility(View.GONE);
        } else {
        	titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(text);
        
    }
    
    /**
     * Appends the view to the header after the title view. The header is always set by the
     * constructor.
     */
    public void setTitleContent(View v){
    	if(headerView != null)
    		headerView.addView(v);
    }
}
