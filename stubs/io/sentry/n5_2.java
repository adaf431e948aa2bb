// Stand-in for an R8 outline parked in a minified Sentry class: c(msg) = Kotlin require(...) { msg }, throws
// IllegalArgumentException(msg) through androidx.fragment.app.m_2.w. The class is also used as a plain type
// (androidx.lifecycle.DeferredAction).
package io.sentry;

public class n5_2 {
    public static RuntimeException c(String message) {
        return androidx.fragment.app.m_2.w(message);
    }
}
