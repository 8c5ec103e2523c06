// Stand-in for binaryprefs' Preferences (com.github.yandextaxitech:binaryprefs, served by no registry here).
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

/** SharedPreferences kept in files, one per key, with encrypted names and values. */
public interface Preferences extends SharedPreferences {
    @Override
    PreferencesEditor edit();
}
