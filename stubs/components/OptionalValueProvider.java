// Stand-in for firebase-components OptionalProvider (delegate set once, NOT_SET marker, the handler waiting for
// it) (minified name).
package components;

import inject.ValueProvider;

public final class OptionalValueProvider {
    public static final ValueProvider NOT_SET = new ValueProvider() {
        @Override
        public Object get() {
            return null;
        }
    };

    public Handler handler = new Handler() {
        @Override
        public void handle(ValueProvider provider) {
        }
    };
    public volatile ValueProvider delegate = NOT_SET;

    // Deferred.DeferredHandler: told of the value once it is provided; none registered does nothing.
    public interface Handler {
        void handle(ValueProvider provider);
    }
}
