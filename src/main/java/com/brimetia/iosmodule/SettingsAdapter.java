/*
 * Renders each SettingItem as one recycled list row and writes user changes back through the
 * item's setValue. getView inflates LayoutIds.ios_line_item_ only for a fresh view and caches its
 * children in a ViewHolder. When a recycled view last showed a different item, getView hides
 * whatever that item's type code (0 to 9) had shown, then binds the new item by its own type. The
 * adapter is itself the listener for the seek bars and toggles it binds, and for row taps once a
 * ListView registers it as its OnItemClickListener. The six static drawables are shared by all
 * instances and are loaded from the first adapter's Context.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

public class SettingsAdapter extends ArrayAdapter implements
	AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener,
	ToggleCheckedListener {
    /**
     * Created from the constructor's Context and used only to inflate rows in getView.
     */
    private final LayoutInflater inflater;
    /**
     * Used only to load the shared drawables; all other calls go through getContext().
     */
    private Context appContext;
    /**
     * Set by both setAccessoryDrawable and setIconDrawable. A row draws it on the right of its
     * header only when the item's summary is "notification", and each such bind resets its bounds.
     */
    public Drawable accessoryDrawable;
    /**
     * Optional and null by default; it is told about a toggle change only after the item has
     * stored the new value.
     */
    protected ToggleCheckedListener toggleListener; 
    
    /**
     * The static drawables are filled once by loadDrawables; adapters created later with other
     * Contexts reuse the same objects.
     */
    private static Drawable selectedDrawable;
    private static Drawable unselectedDrawable;
    private static Drawable brightMoreDrawable;
    private static Drawable brightLessDrawable;
    private static Drawable soundOnDrawable;
    private static Drawable soundOffDrawable;

    /**
     * The resource id 0 is never used, because getView is overridden and inflates its own layout.
     */
    public SettingsAdapter(Context context, List objects) {
	super(context, 0, objects);
	inflater = LayoutInflater.from(context);
	attachContext(context);
    }

    private void attachContext(Context context) {
	appContext = context;
	loadDrawables(appContext);
    }

    private void showView(View v){
	v.setVisibility(View.VISIBLE);
    }

    private void hideView(View v){
	v.setVisibility(View.GONE);
    }

    private void hideImage(ImageView v){
	v.setVisibility(View.GONE);
    }

    /**
     * The listener is cleared so that a recycled bar can no longer write to the item it showed
     * before.
     */
    private void resetSeekBar(SeekBar v){
	v.setVisibility(View.GONE);
	v.setOnSeekBarChangeListener(null);
	v.setTag(null);
    }

    /**
     * The tag is set before the listener and the progress so callbacks can find the item. The
     * value must be a non-null Integer, or the cast or unboxing throws. This setProgress call is
     * not a press, so onProgressChanged does not write it back.
     */
    private void bindSeekBar(SeekBar v, SettingItem item){
	v.setTag(item);
	v.setVisibility(View.VISIBLE);
	v.setOnSeekBarChangeListener(this);
	v.setProgress((Integer)item.getValue(getContext()));
    }

    private void hideLabel(TextView v){
	v.setVisibility(View.GONE);
    }

    private void hideSubtitle(TextView v){
	v.setVisibility(View.GONE);
    }

    private void hideTextView(TextView v){
	v.setVisibility(View.GONE);
    }
    
    /**
     * A Boolean value is used as is, and a String is true only for "true" in any letter case.
     * Null, any other type, or an exception from getValue leaves the toggle unchecked. getView
     * resets the toggle just before calling this, so this adapter is not yet its listener while
     * setChecked runs.
     */
    private void bindToggle(IosmoduleToggleButton v, SettingItem item){
	try{
	    Object obj = item.getValue(getContext());
	    boolean isChecked = false;
	    if(obj instanceof Boolean){
		isChecked = ((Boolean)obj);
	    }else if(obj instanceof String){
		isChecked = Boolean.valueOf((String)obj);
	    }
	    v.setChecked(isChecked);
	}catch(Exception ex){
	}
	
	// The tag must be set for onCheckedChanged to recover the item.
	v.setTag(item);
	v.setVisibility(View.VISIBLE);
	v.setOnCheckedChangeListener(this);
    }

    private void resetToggle(IosmoduleToggleButton v){
	v.setVisibility(View.GONE);
	v.setOnCheckedChangeListener(null);
	v.setTag(null);
    }
    
    /**
     * Run first by types 0, 1, 2, 7 and 8, so footer widgets left visible from an earlier bind of
     * the same view are cleared.
     */
    private void hideTextsAndToggle(TextView toggleText, TextView summary, IosmoduleToggleButton v){
	hideSubtitle(toggleText);
	hideSubtitle(summary);
	resetToggle(v);
    }

    /**
     * Exactly one of the two views ends up visible: the image when a drawable is given, otherwise
     * the text.
     */
    private void bindIconOrText(TextView text, ImageView img, CharSequence txt, Drawable drawable){
	if(drawable != null){
	    text.setVisibility(View.GONE);
	    img.setVisibility(View.VISIBLE);
	    img.setImageDrawable(drawable);
	}else{
	    img.setVisibility(View.GONE);
	    text.setVisibility(View.VISIBLE);
	    text.setText(txt);
	}
    }

    /**
     * The type argument is the item's summary string, so a null summary throws at equals. Bounds
     * are twice the text size, so 16px text gives 32x32 icons. setCompoundDrawables draws nothing
     * unless bounds are set, which is why they are set here.
     */
    private void bindNotificationText(String type, TextView v, CharSequence txt, Drawable drawable){
	int height = (int)(v.getTextSize()*2);
	if(type.equals("notification")&&accessoryDrawable!=null) {
		accessoryDrawable.setBounds(0, 0, height, height);

	}
	if(drawable!=null) {
		drawable.setBounds(0, 0, height, height);

	}

	v.setVisibility(View.VISIBLE);
	v.setText(txt);
	// Only a notification row shows the shared accessory drawable; the field stays for later rows.
	v.setCompoundDrawables(drawable, null, type.equals("notification") ? accessoryDrawable : null, null);
    }
    
    /**
     * Starts from the view's current compound drawables and replaces only the non-null arguments,
     * so a null side keeps whatever drawable was already there. The drawables are then sized to
     * their intrinsic bounds.
     */
    private void setTextWithDrawables(TextView v, CharSequence txt,
				      Drawable left, Drawable top, Drawable right, Drawable bottom){
	v.setVisibility(View.VISIBLE);
	v.setText(txt);
	Drawable[] drawables = v.getCompoundDrawables();
	if(left != null){
	    drawables[0] = left;
	}
	if(top != null){
	    drawables[1] = top;
	}
	if(right != null){
	    drawables[2] = right;
	}
	if(bottom != null){
	    drawables[3] = bottom;
	}
	v.setCompoundDrawablesWithIntrinsicBounds(drawables[0],
						  drawables[1],
						  drawables[2],
						  drawables[3]);
    }
    
    /**
     * Only the first call loads anything, because a non-null selectedDrawable skips the block.
     */
    private void loadDrawables(Context c){
	if(selectedDrawable == null){
	    Resources r = c.getResources();
	    selectedDrawable = r.getDrawable(DrawableIds.select);
	    unselectedDrawable = r.getDrawable(DrawableIds.unselect);
	    brightMoreDrawable = r.getDrawable(DrawableIds.bright_more);
	    brightLessDrawable = r.getDrawable(DrawableIds.bright_less);
	    soundOnDrawable = r.getDrawable(DrawableIds.sound_on);
	    soundOffDrawable = r.getDrawable(DrawableIds.sound_off);
	    
	    // Selected drawables should always draw in middle
	    if(selectedDrawable instanceof BitmapDrawable){
		((BitmapDrawable)selectedDrawable).setGravity(Gravity.CENTER);
	    }
	}
    }
    
    public void setAccessoryDrawable(Drawable drawable) {
	accessoryDrawable= drawable;
    }

    /**
     * Has the same effect as setAccessoryDrawable, since both write accessoryDrawable.
     */
    public void setIconDrawable(Drawable drawable) {
	accessoryDrawable= drawable;
    }

    //// IosmoduleToggleButton listener methods ////
    
    @Override public void onCheckedChanged(IosmoduleToggleButton buttonView, boolean isChecked) {
	// The item comes from the tag set by bindToggle, and it stores a boxed Boolean before the
	// optional listener is notified.
	SettingItem item = (SettingItem)buttonView.getTag();
	item.setValue(getContext(), isChecked);
	if(toggleListener != null) {
	    toggleListener.onCheckedChanged(buttonView, isChecked);
	}
    }
    
    //// Toggle listener ////
    
    public void setToggleListener (ToggleCheckedListener listener) {
	toggleListener= listener;
    }
    
    //// View traverse stuff ////
    
    @Override public View getView(int position, View view, ViewGroup parent) {
	final SettingItem item;
	SettingItem oItem;
	View body;
	TextView header;
	SeekBar seekBar;
	ImageView iView;
	TextView label;
	IosmoduleToggleButton toggle;
	TextView toggleText;
	TextView summary;

	// Inflation and the findViewById lookups run only for a fresh view; recycled views reuse the
	// holder kept in their tag.
	if(view == null){
	    view= inflater.inflate(LayoutIds.ios_line_item_, null);
	    
	    ViewHolder holder= new ViewHolder();
	    holder.header = (TextView)view.findViewById(ViewIds.header);

	    holder.bodySpring = view.findViewById(ViewIds.body_spring);
	    
	    holder.seekBar = (SeekBar)view.findViewById(ViewIds.body_seekbar);
	    
	    holder.image = (ImageView)view.findViewById(ViewIds.body_image);
	    
	    holder.bodyText = (TextView)view.findViewById(ViewIds.body_text);
	    // Fake bold is set once at creation and stays on across recycling.
	    holder.bodyText.getPaint().setFakeBoldText(true);
	    
	    holder.toggle = (IosmoduleToggleButton)view.findViewById(ViewIds.toggle_footer);
	    
	    holder.footerText = (TextView)view.findViewById(ViewIds.text_footer);
	    
	    holder.footerLabel = (TextView)view.findViewById(ViewIds.label_footer);
	    
	    view.setTag(holder);
	}
	
	ViewHolder hold = (ViewHolder)view.getTag();
	header = hold.header;
	body = hold.bodySpring;
	seekBar = hold.seekBar;
	iView = hold.image;
	label = hold.bodyText;
	toggle = hold.toggle;
	toggleText = hold.footerText;
	summary = hold.footerLabel;
	
	// This is null for a freshly inflated view, so the reset switch is skipped.
	oItem = hold.item;
	item = (SettingItem)getItem(position);
	
	// A view that last showed another item is reset first; every call binds again, so a refresh
	// shows changed values.
	if(item != oItem){ 
	    if(oItem != null){
		// Reset the views used by the previous item
		switch(oItem.getType()){
		case 0: // toggle
		    hideTextView(header);
		    hideView(body);
		    hideImage(iView);
		    hideLabel(label);
		    resetToggle(toggle);
		    hideSubtitle(summary);
		    break;
		case 1:
		case 2:
		case 4:
		case 5:
		case 7:
		case 8:
		case 9:
		    hideTextView(header);
		    hideView(body);
		    hideImage(iView);
		    hideLabel(label);
		    hideSubtitle(toggleText);
		    hideSubtitle(summary);
		    break;
		case 3: // with seekbar
		case 6: // 2 icons +/- + seekbar
		    hideTextView(header);
		    resetSeekBar(seekBar);
		    hideImage(iView);
		    hideLabel(label);
		    hideSubtitle(toggleText);
		    hideSubtitle(summary);
		    break;
		default:
		    throw new IllegalArgumentException("Unsupport type: " + oItem.getType());
		}
	    }
	    // Recording the item lets the next call know which widgets to reset.
	    hold.item = item;
	}
	    // getDrawables is called for every type. Types 1, 2, 3, 6, 7 and 8 read indexes 0 to 3 as
	    // left, top, right and bottom, so the array needs at least four entries.
	    Drawable[] drawables = item.getDrawables();
	    Object o;
	    switch(item.getType()){
	    case 0:
		hideTextsAndToggle(toggleText, summary, toggle);
		bindNotificationText(item.getSummary(), header, item.getTitle(), item.getIcon());
		showView(body);
		bindToggle(toggle, item);
		break;
	    // The value must be a String or null, or the cast throws; it is shown as the footer text
	    // with the item's drawables.
	    case 1:
	    case 2:
	    case 8:
		hideTextsAndToggle(toggleText, summary, toggle);
		bindNotificationText(item.getSummary(), header, item.getTitle(), item.getIcon());
		showView(body);
		o = item.getValue(getContext());
		setTextWithDrawables(toggleText, (String)o,
				     drawables[0], drawables[1],
				     drawables[2], drawables[3]);
		break;
	    // The header shows the title with soundOffDrawable on its left, and the footer text shows
	    // no text but soundOnDrawable on its right.
	    case 3:
		bindNotificationText(item.getSummary(), header, item.getTitle(), soundOffDrawable);
		bindSeekBar(seekBar, item);
		setTextWithDrawables(toggleText, null,
				     drawables[0], drawables[1], soundOnDrawable, drawables[3]);
		break;
	    // Any value whose toString is "true" in any letter case selects the row; for example,
	    // Boolean.TRUE gives selectedDrawable, while null or "yes" gives unselectedDrawable.
	    case 4:
		o = item.getValue(getContext());
		boolean bval = false;
		if(o != null){
		    bval = Boolean.parseBoolean(o.toString());
		}
		bindNotificationText(item.getSummary(), header, item.getTitle(), (bval ? selectedDrawable : unselectedDrawable));
		showView(body);
		break;
	    case 5:
		{
		    // The value must be a non-null Toggleable; its isChecked result picks the header icon.
		    Toggleable tgl = (Toggleable)item.getValue(getContext());
		    bindNotificationText(item.getSummary(), header, item.getTitle(), (tgl.isChecked() ? selectedDrawable : unselectedDrawable));
		    showView(body);
		}
		break;
	    case 6:
		// The header text is null, so only brightLessDrawable shows there.
		bindNotificationText(item.getSummary(), header, null, brightLessDrawable);
		bindSeekBar(seekBar, item);
		setTextWithDrawables(toggleText, null,
				     drawables[0], drawables[1], brightMoreDrawable, drawables[3]);
		break;
	    // Like type 1, except the value goes to the footer label rather than the footer text.
	    case 7:
		hideTextsAndToggle(toggleText, summary, toggle);
		bindNotificationText(item.getSummary(), header, item.getTitle(), item.getIcon());
		showView(body);
		o = item.getValue(getContext());
		setTextWithDrawables(summary, (String)o,
				     drawables[0], drawables[1],
				     drawables[2], drawables[3]);
		break;
	    case 9:
		// Header, body and footer are not bound for this type; only the body label or image is.
		bindIconOrText(label, iView, item.getTitle(), item.getIcon());
		break;
	    default:
	    	throw new IllegalArgumentException("Unsupport type: " + item.getType());
	    }
	
	return view;
    }
    
    //// CALLBACKS ////
    
    @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
	// Reading through the parent lets the ListView account for any header rows in the position.
	SettingItem item = (SettingItem)parent.getItemAtPosition(position);
	
	// The item decides what a tap means: types 1, 2, 7 and 8 receive null, types 4 and 5 receive
	// true, and types 0, 3, 6 and 9 are ignored. No redraw is requested, so the row shows the new
	// value only when getView runs again.
	switch(item.getType()){
	case 1:
	case 2:
	case 7:
	case 8:
	    item.setValue(getContext(), null);
	    break;
	case 4:
	case 5:
	    item.setValue(getContext(), true);
	    break;
	}
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	// Only changes made while the bar is pressed are stored, so dragging to 40 stores each step up
	// to 40, and the programmatic setProgress in bindSeekBar is skipped.
	if(seekBar.isPressed()){
	    SettingItem item = (SettingItem)seekBar.getTag();
	    item.setValue(getContext(), progress);
	}
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
	// Stores the final progress only if the bar no longer reports pressed, covering a last value
	// that onProgressChanged skipped.
	if(!seekBar.isPressed()){
	    SettingItem item = (SettingItem)seekBar.getTag();
	    int progress = seekBar.getProgress();
	    item.setValue(getContext(), progress);
	}
    }
}
