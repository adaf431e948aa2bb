// Stand-in for Play services GoogleApi (minified name): b(kind, call) = doRead/doWrite, answered by the client.
package x2;

import android.content.Context;

public abstract class h_2 {
    public final Context context;

    protected h_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract tasks.PendingTask b(int kind, f4.l_2 call);
}
