package app.activityresult;

/**
 * Callback paired with the contract whose C output is handed to it, stored per key.
 */
public final class CallbackAndContract {

    public final b_2 a;

    public final p6.b_2 b;

    public CallbackAndContract(b_2 callback, p6.b_2 contract) {
        this.a = callback;
        this.b = contract;
    }
}
