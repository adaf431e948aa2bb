// The type androidx.lifecycle.DeferredAction kind 11 casts its target to and calls a(true, null) on. The first commit
// shows no other use of it, so which sentry-android-core class it is can't be read off the code; nothing here makes
// one.
package io.sentry.android.core;

public interface t_2 {
    void a(boolean value, Object payload);
}
