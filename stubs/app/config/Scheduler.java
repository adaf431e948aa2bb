// Stand-in for Play measurement's worker scheduler component type (minified name).
package app.config;

public final class Scheduler {
}
