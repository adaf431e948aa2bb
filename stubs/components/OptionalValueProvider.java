// Stand-in for firebase-components OptionalProvider (delegate set once, NOT_SET marker) (minified name).
package components;

import inject.ValueProvider;

public final class OptionalValueProvider {
    public static final ValueProvider NOT_SET = new ValueProvider() {
        @Override
        public Object get() {
            return null;
        }
    };

    public Object handler;
    public volatile ValueProvider delegate = NOT_SET;
}
