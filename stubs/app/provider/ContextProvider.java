// Stand-in for the datatransport Provider<Context> (minified name): get() answers the context. The first commit only
// reads it; nothing here makes one.
package app.provider;

public interface ContextProvider {
    Object get();
}
