/*
 * Declares a single callback for filling a caller-supplied raw ArrayList with items.
 */
package com.brimetia.iosmodule;

import android.content.Context;

import java.util.ArrayList;

public interface ItemListLoader {
    void loadItems(Context c, ArrayList items);
}
