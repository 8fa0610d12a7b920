/*
 * Shows a single-choice list of options, marks the saved option, and stores the picked value in
 * the default SharedPreferences. onCreate takes the labels and values from the Intent extras or
 * from array resources named there. It builds the list in ActionItemRegistry under an id, and only
 * then calls super.onCreate so setupContent can show that list. A click maps the row back to its
 * position, saves the matching value and rechecks the rows. For the background title, the custom
 * entry opens a ColorPicker instead.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.brimetia.iosmodule.ActionItemRegistry;
import com.brimetia.iosmodule.ListContainerView;
import com.brimetia.iosmodule.SettingInfo;
import com.brimetia.iosmodule.SettingItem;
import com.brimetia.iosmodule.SettingsAdapter;
import com.ipqimo.R;

import java.util.List;

public class ListChoiceActivity extends SettingsActivity implements AdapterView.OnItemClickListener
{
    private String            key           = "";
    /**
     * Registry list id. It stays 0 until showChoices runs, and setupContent shows nothing while it
     * is 0.
     */
    int                       listId        = 0;
    /**
     * Parallel to the displayed labels: label i saves values[i].
     */
    private String[]          values        = new String[] {};
    private String            defaultValue  = "";
    private String            title         = "";

    private ListContainerView listDialog    = null;

    private void setKey(String k)
    {
        key = k;
    }

    /**
     * Marks only the item at index as checked through its detail string, and every other
     * SettingInfo as unchecked. Items of other types are left alone.
     */
    void updateChecked(List<SettingItem> actionItemList, int index)
    {
        final int itemCnt = actionItemList.size();

        for (int i = 0; i < itemCnt; ++i) {
            SettingItem item = actionItemList.get(i);
            if (item instanceof SettingInfo) {
                SettingInfo info = (SettingInfo) item;
                info.detail = i == index ? "true" : "false";
            }
        }
    }

    private void setValues(String[] vs)
    {
        values = vs;
    }

    final int findSelectedIndex()
    {
        // The default SharedPreferences are read through ShowChoiceListCb.
        String value = ShowChoiceListCb.getSavedValue(this, key, title, defaultValue);
        for (int i = 0; i < values.length; ++i) {
            if (values[i].equalsIgnoreCase(value)) {
                return i;
            }
        }
        // When nothing matches, the last value counts as selected. With values {"a","b","custom"}
        // and a saved "x", index 2 is checked. An empty array gives -1, so no row is checked.
        return values.length - 1;
    }

    /**
     * Loads an entire array resource of items and forwards it to the choices lists
     * 
     * @param arraymap
     *            reference to a string-array of choices
     */
    protected void loadArrayResource(int arraymap)
    {
        String[] linkChoices = getResources().getStringArray(arraymap);
        showChoices(linkChoices, arraymap);
    }

    protected void showChoices(String[] linkChoices, int arraymap)
    {
        String idxStr;

        ActionItemRegistry pool = ActionItemRegistry.getInstance(this);
        pool.createEmptyList(arraymap);

        final int current = findSelectedIndex();
        int i;
        final Drawable arrow = this.getResources().getDrawable(R.drawable.arrow_left);

        // The same id is later used by setupContent and onItemClick to find these rows.
        listId = arraymap;
        for (i = 0; i < linkChoices.length; i++) {

            // Each row carries its position as text, and detail "true" marks only the current
            // choice. For three rows with current 1, the details are false, true, false.
            idxStr = "" + i;
            String detail = current == i ? "true" : "false";
            pool.addItem(arraymap, 4, linkChoices[i], arrow, idxStr, detail, "", "");
        }
    }

    @Override
    protected void setupContent()
    {
        if (listId != 0) {
            setTitle(title);
            listDialog = addItemView(ActionItemRegistry.getInstance(this), listId, "");
            listDialog.getListView().setOnItemClickListener(this);
        }
    }

    @Override
    protected boolean shouldShowStatusBar()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        Intent i = getIntent();
        String[] arrayName = i.getStringArrayExtra("dynamicarrayname");
        String key = i.getStringExtra("key");
        String arrayKey = i.getStringExtra("arrayname");
        String vKey = i.getStringExtra("arrayvalue");
        defaultValue = i.getStringExtra("defaultvalue");
        title = i.getStringExtra("dialogtitle");
        setKey(key);
        // A non-empty dynamicarrayname extra supplies the labels and values directly, with the
        // list id parsed from the id extra. Otherwise the arrayname and arrayvalue extras name
        // array resources.
        if (arrayName != null && arrayName.length > 0) {
            String[] arrayValue = i.getStringArrayExtra("dynamicarrayvalue");
            String intId = i.getStringExtra("id");
            setValues(arrayValue);
            int arrayId = Integer.parseInt(intId);
            showChoices(arrayName, arrayId);
        } else {
            String[] arrayValueRef = getResources().getStringArray(MessageSettingActivity.getResourceId(this, "array", vKey));
            setValues(arrayValueRef);
            int arrayId = MessageSettingActivity.getResourceId(this, "array", arrayKey);
            loadArrayResource(arrayId);
        }
        // The list must be built before super.onCreate, which calls setupContent.
        super.onCreate(bundle);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id)
    {
        Context context = view.getContext();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();

        SettingItem item = (SettingItem) parent.getItemAtPosition(pos);
        String summary = item.getSummary();
        int index = Integer.parseInt(summary);
        // The custom entry, and positions beyond the values array, are not saved here.
        if (index < values.length && !values[index].equalsIgnoreCase("custom")) {
            editor.putString(key, values[index]);
            ShowChoiceListCb.saveValue(this, key, title, values[index]);
            ((SettingsAdapter) listDialog.getListView().getAdapter()).notifyDataSetChanged();
        }
        // Only for the background list: custom opens the colour picker, and any other choice hides
        // and shows the system status bar.
        if (title.equalsIgnoreCase(view.getContext().getString(R.string.pref_title_custom_bk))) {
            if (values[index].equalsIgnoreCase("custom")) {
                new ColorPicker(view.getContext()).showDialog().setOnDismissListener(new ListChoiceDismissListener(this, context));
            } else {
                StatusBarController.hideSystemStatusBar(context);
                StatusBarController.showSystemStatusBar(context);
            }
        }
        editor.commit();

        // The checked row is recomputed from the saved value, so when custom is picked the earlier
        // choice stays checked.
        final int currentIndex = findSelectedIndex();
        ActionItemRegistry pool = ActionItemRegistry.getInstance(this);
        List<SettingItem> actionItemList = pool.getItems(listId);
        updateChecked(actionItemList, currentIndex);
        refreshItems();
    }

}
