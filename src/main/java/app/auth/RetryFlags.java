package app.auth;

/**
 * Plain mutable flags with no locking. Both start false.
 */
public final class RetryFlags {
    public boolean consumed;
    public boolean submitted;
}
