// Stand-in for Play measurement's consent status enum (minified name).
package app.config;

public enum InitState {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
