/*
 * Declares one query for whether something is checked; SettingsAdapter's type 5 rows rely on it.
 */
package com.brimetia.iosmodule;

public interface Toggleable {
    boolean isChecked();
}
