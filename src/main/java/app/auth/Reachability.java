/*
 * A three-way result of a reachability check that allows an inconclusive answer.
 */
package app.auth;

public enum Reachability {
    REACHABLE,
    UNREACHABLE,
    INCONCLUSIVE
}
