/*
 * Two deployment targets, sandbox and production, with no attached data.
 */
package app.auth;

public enum Environment {
    SANDBOX,
    PRODUCTION
}
