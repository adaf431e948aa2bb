/*
 * Selects whether this code starts the SDK itself or leaves it alone.
 */
package app.auth;

public enum InitMode {
    SDK_MANAGED,
    HOST_MANAGED
}
