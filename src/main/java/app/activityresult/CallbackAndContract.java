package app.activityresult;

/**
 * Callback paired with the contract whose C output is handed to it, stored per key.
 */
public final class CallbackAndContract {

    public final b_2 callback;

    public final p6.b_2 contract;

    public CallbackAndContract(b_2 callback, p6.b_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
