package app.auth;

/**
 * Plain mutable flags with no locking. Both start false.
 */
public final class RetryFlags {
    // first: the page said it is ready for the prompt; second: the prompt is showing.
    public boolean first;
    public boolean second;
}
