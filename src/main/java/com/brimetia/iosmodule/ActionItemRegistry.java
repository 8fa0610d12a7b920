/*
 * Keeps one shared registry of setting item lists, keyed by an array resource id. A list is filled
 * from a typed-array resource, or built by hand with createEmptyList and addItem. Each entry's
 * type decides its callback, which is created by reflection from class names in the entry. Types
 * of 1000 and up are not added as items: 1000 stores a pair of strings, and 1001 runs a loader
 * that appends to the same list. Only the first getInstance call creates the registry, and its
 * arguments decide which ids are loaded.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.brimetia.iosmodule.callback.ChainedIntentCb;
import com.brimetia.iosmodule.callback.OpenActivityCb;
import com.brimetia.iosmodule.callback.SummaryCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActionItemRegistry {
	
	/**
	 * Set by whichever getInstance overload runs first, and returned by every later call.
	 */
	private static ActionItemRegistry instance = null;
	private Context context = null;
	private Resources resources = null;
	/**
	 * Maps a boxed resource id to the ArrayList of SettingInfo built for it.
	 */
	private HashMap itemLists = null;
	/**
	 * Maps a resource id to the target pair of its type 1000 entry; a later such entry in the same
	 * array replaces it.
	 */
	private HashMap stringArrays = null;

	private ActionItemRegistry(Context context) {
		// The range 0 to 0 is empty, so no list is loaded here.
		init(context, 0, 0);
	}

	private ActionItemRegistry(Context context, int start, int end) {
		init(context, start, end);
	}

	/**
	 * Later calls ignore context, so the first caller's application context stays in use.
	 */
	public static ActionItemRegistry getInstance(Context context) {
		if (instance == null) {
			instance = new ActionItemRegistry(context);
		}
		return instance;
	}

	public static ActionItemRegistry getInstance(Context context, int start, int end) {
		if (instance == null) {
			instance = new ActionItemRegistry(context, start, end);
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	private void init(Context context, int start, int end) {
		// Keeping the application context rather than the caller's avoids tying the shared
		// registry to one activity.
		this.context = context.getApplicationContext();
		resources = this.context.getResources();
		if (itemLists == null) {
			itemLists = new HashMap();
		}
		if (stringArrays == null) {
			stringArrays = new HashMap();
		}
		itemLists.clear();
		stringArrays.clear();
		// Loads each id in [start, end); for example, start 5 and end 8 load ids 5, 6 and 7.
		for (int ii = start; ii < end; ii++) {
			loadItems(ii);
		}
	}

	/**
	 * Returns null for an id that was never loaded or created.
	 */
	public List getItems(int which) {
		return (List) itemLists.get(which);
	}

	@SuppressWarnings("unchecked")
	public void addItem(int which, int type, String name, Drawable icon,
		String value, String target, String target2, String subtarget) {
		// Nothing is added unless the list was first made by loadItems or createEmptyList.
		ArrayList items = (ArrayList) itemLists.get(which);
		if (items != null) {
			SettingItemCallback settingItemCallback = null;
			try {
				// Here target2 names the callback or activity class, and subtarget names the
				// summary callback for type 2; any other type leaves the callback null.
				switch (type) {
				case 0:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					Class control = Class.forName(target2);
					settingItemCallback = (SettingItemCallback) control.newInstance();
					break;
				case 1:
					Intent intent = new Intent(context, Class.forName(target2));
					settingItemCallback = new OpenActivityCb(intent);
					break;
				case 2: // TYPE_OPEN_ACTIVITY_WITH_VALUE 
					intent = new Intent(context, Class.forName(target2));
					SummaryCallback summaryCallback = (SummaryCallback) Class.forName(subtarget).newInstance();
					settingItemCallback = new ChainedIntentCb(intent, summaryCallback);
					break;
				case 1001: // TYPE_INFORMATION_LOADER
					ItemListLoader loader = (ItemListLoader) Class.forName(target2).newInstance();
					loader.loadItems(context, items);
					break;
				}
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e2) {
				e2.printStackTrace();
			} catch (IllegalAccessException e3) {
				e3.printStackTrace();
			}
			if (type < 1000) {
				// Stores target where loadItems stores target2, and uses 0 as the title id.
				items.add(new SettingInfo(name, type, icon, value, target, 0, settingItemCallback));
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void createEmptyList(int which) {
		// Replaces any list already stored under this id.
		ArrayList items = new ArrayList();
		itemLists.put(which, items);
	}

	@SuppressWarnings("unchecked")
	public void loadItems(int which) {
		// The array holds six entries per item: name, type, target, target2, icon and value.
		TypedArray ar = resources.obtainTypedArray(which);
		int len = ar.length();
		ArrayList items = new ArrayList();
		// Stored before the loop so that a 1001 loader and later items share the same list.
		itemLists.put(which, items);
		for (int ii = 0; ii < len; ) {
			SettingItemCallback settingItemCallback = null;
			String name = ar.getString(ii++);
			// An undefined type reads as 0.
			int type = ar.getInt(ii++, 0);
			String target = ar.getString(ii++);
			String target2 = ar.getString(ii++);
			Drawable icon = null;
			// ii is advanced before getDrawable runs, so a failed icon still leaves the position
			// on the value entry.
			try {
				icon = ar.getDrawable(ii++);
			} catch (Exception ex) {
				// entry without a usable icon
			}
			// the resource id and the value are read from the same entry
			int titleId = ar.getResourceId(ii, 0);
			String value = ar.getString(ii++);
			try {
				// Class names sit one slot earlier than in addItem: target names the callback or
				// activity, and target2 names the summary callback.
				switch (type) {
				case 0:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					Class control = Class.forName(target);
					settingItemCallback = (SettingItemCallback) control.newInstance();
					break;
				case 1:
					Intent intent = new Intent(context, Class.forName(target));
					settingItemCallback = new OpenActivityCb(intent);
					break;
				case 2: // TYPE_OPEN_ACTIVITY_WITH_VALUE 
					intent = new Intent(context, Class.forName(target));
					SummaryCallback summaryCallback = (SummaryCallback) Class.forName(target2).newInstance();
					settingItemCallback = new ChainedIntentCb(intent, summaryCallback);
					break;
				case 1000:
					String res[] = new String[] {target, target2};
					stringArrays.put(which, res);
					break;
				case 1001: // TYPE_INFORMATION_LOADER
					ItemListLoader loader = (ItemListLoader) Class.forName(target).newInstance();
					loader.loadItems(context, items);
					break;
				}
			} catch (ClassNotFoundException e1) {
				// missing classes leave the item without a callback
			} catch (InstantiationException e2) {
				e2.printStackTrace();
			} catch (IllegalAccessException e3) {
				e3.printStackTrace();
			}
			if (type < 1000) {
				// For example, a value entry that references a string resource gives both its id
				// as titleId and its text as value.
				items.add(new SettingInfo(name, type, icon, value, target2, titleId, settingItemCallback));
			}
		}
		// Releases the TypedArray after all groups are read; it must not be used after this.
		ar.recycle();
	}
}
