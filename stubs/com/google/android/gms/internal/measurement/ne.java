// Stand-in for firebase-messaging SharedPreferencesQueue (prefs, key, separator, queue) (minified name).
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class ne {
    public SharedPreferences l;
    public String m;
    public String n;
    public final ArrayDeque<String> o = new ArrayDeque<>();
}
