// Stand-in for firebase-messaging SharedPreferencesQueue (prefs, key, separator, queue) (minified name).
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class ne {
    public final SharedPreferences l;
    public final String m;
    public final String n;
    public final ArrayDeque<String> o = new ArrayDeque<>();

    public ne(SharedPreferences prefs, String key, String separator) {
        this.l = prefs;
        this.m = key;
        this.n = separator;
    }
}
