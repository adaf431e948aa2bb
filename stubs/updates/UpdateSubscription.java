// Stand-in for a Play services update subscription (minified name; holder.source = the TaskCompletionSource an
// update completes).
package updates;

public final class UpdateSubscription {
    public static final class Registration {
        public Object source;
    }

    public Registration holder;
}
