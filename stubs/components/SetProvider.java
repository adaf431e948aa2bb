// Stand-in for firebase-components LazySet (providers until resolved, then values) (minified name).
package components;

import inject.ValueProvider;

import java.util.Collections;
import java.util.Set;

public final class SetProvider {
    public volatile Set values;
    public final Set<ValueProvider> providers = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
}
