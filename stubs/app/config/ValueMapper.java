// Stand-in for Play measurement's consent-character decoder (minified name).
package app.config;

public final class ValueMapper {
    public static InitState map(char c) {
        switch (c) {
            case '+':
                return InitState.POLICY;
            case '0':
                return InitState.DENIED;
            case '1':
                return InitState.GRANTED;
            default:
                return InitState.UNINITIALIZED;
        }
    }
}
