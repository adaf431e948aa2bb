// Stand-in for Play measurement's flag value supplier (minified name).
package app.config;

public interface ValueSource {
    Object resolve();
}
