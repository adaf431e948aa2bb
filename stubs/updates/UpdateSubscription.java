// Stand-in for a Play services update subscription (minified name; holder.source = the TaskCompletionSource an
// update completes).
package updates;

public final class UpdateSubscription {
    public static final class Registration {
        public final Object source;

        public Registration(Object source) {
            this.source = source;
        }
    }

    public final Registration holder;

    public UpdateSubscription(Registration holder) {
        this.holder = holder;
    }
}
