// The type androidx.lifecycle.DeferredAction kind 10 casts its target to and calls h(true) on. The first commit shows
// no other use of it, so which sentry-android-core class it is can't be read off the code; nothing here makes one.
package io.sentry.android.core;

public interface g_2 {
    void h(boolean value);
}
