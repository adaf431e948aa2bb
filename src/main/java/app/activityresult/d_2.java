package app.activityresult;

/**
 * Callback paired with the contract whose C output is handed to it, stored per key.
 */
public final class d_2 {

    public final b_2 a;

    public final p6.b_2 b;

    public d_2(b_2 callback, p6.b_2 contract) {
        this.a = callback;
        this.b = contract;
    }
}
