/*
 * An immutable pair stored per registry key. ResultLifecycleObserver puts one in on start, so the
 * contract can convert a result for the callback.
 */
package app.activityresult;

/**
 * Callback paired with the contract whose C output is handed to it, stored per key.
 */
public final class CallbackAndContract {

    public final ActivityResultListener callback;

    public final p6.b_2 contract;

    public CallbackAndContract(ActivityResultListener callback, p6.b_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
