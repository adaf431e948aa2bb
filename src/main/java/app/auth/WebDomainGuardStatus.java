/*
 * The four end states a domain guard resolution can report in WebDomainGuardResult.status.
 */
package app.auth;

public enum WebDomainGuardStatus {
    RESOLVED,
    OFFLINE,
    UNAVAILABLE,
    CANCELLED,
}
