// Stand-in for an R8 outline parked in a minified Sentry class: c(msg) = Kotlin require(...) { msg }, throws
// IllegalArgumentException(msg). The class is also used as a plain type (androidx.lifecycle.z_2).
package io.sentry;

public class n5_2 {
    public static RuntimeException c(String message) {
        throw new IllegalArgumentException(message);
    }
}
