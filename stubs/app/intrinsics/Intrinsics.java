// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt (renamed): the marker a suspend call returns when it suspends.
package app.intrinsics;

public final class Intrinsics {
    public static final Object COROUTINE_SUSPENDED = new Object() {
        @Override
        public String toString() {
            return "COROUTINE_SUSPENDED";
        }
    };
}
