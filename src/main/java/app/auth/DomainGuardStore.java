/*
 * Persists a list of domain-guard entries as one newline-joined string, under a per-instance key
 * in the alnevan.domain_guard preferences file. read splits that string back and drops blank
 * lines. It then normalizes each entry with AppConfigUtils.toWebDomainGuard, drops any entry whose
 * normalization throws or yields null, and removes duplicates while keeping first-seen order.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class DomainGuardStore implements ListStore {
    public final String key;
    public final SharedPreferences prefs;

    public DomainGuardStore(int kind, Context context, String key) {
        // Both branches do the same thing, so kind has no effect on behavior.
        switch (kind) {
            case 1:
                this.key = key;
                prefs = context.getSharedPreferences("alnevan.domain_guard", 0);
                return;
            default:
                this.key = key;
                prefs = context.getSharedPreferences("alnevan.domain_guard", 0);
                return;
        }
    }

    @Override
    public void write(List list) {
        // Entries are joined with newline separators and no truncation, and read splits on the
        // same character.
        prefs.edit().putString(key, kotlin.collections.CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null)).apply();
    }

    @Override
    public List read() {
        // A missing key reads as an empty string, which ends up as an empty list.
        String string = prefs.getString(key, null);
        if (string == null) {
            string = "";
        }
        Iterable lines = kotlin.text.StringsKt.split(string, new char[]{'\n'}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (Object obj : lines) {
            String str = (String) obj;
            if (!kotlin.text.StringsKt.isBlank(str)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            String str2 = (String) obj2;
            // entries that fail to normalize are skipped
            Object normalized;
            try {
                normalized = AppConfigUtils.toWebDomainGuard(str2);
            } catch (Throwable e) {
                normalized = new m5.d_2(e);
            }
            if (normalized instanceof m5.d_2) {
                normalized = null;
            }
            String str3 = (String) normalized;
            if (str3 != null) {
                arrayList2.add(str3);
            }
        }
        // The LinkedHashSet removes repeats. For example, if two stored lines normalize to the
        // same value, only the first one is kept.
        return kotlin.collections.CollectionsKt.toList(new LinkedHashSet(arrayList2));
    }
}
