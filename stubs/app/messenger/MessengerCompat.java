// Stand-in for Play cloudmessaging MessengerCompat (the IMessengerCompat binder wrapper) (minified name).
package app.messenger;

import android.os.IBinder;

public final class MessengerCompat {
    public MessengerCompat(IBinder binder) {
    }
}
