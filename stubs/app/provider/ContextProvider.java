// Stand-in for the datatransport Provider<Context> (minified name): get() answers the context it holds.
package app.provider;

import android.content.Context;

public final class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Object get() {
        return context;
    }
}
