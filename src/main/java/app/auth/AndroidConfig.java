/*
 * Adjust Android settings: an app token, an environment and an initialization mode. The
 * constructor always sets the mode to SDK_MANAGED, so for instances built here, isUsable comes
 * down to whether the token is non-blank.
 */
package app.auth;

public final class AndroidConfig {
    public final String appToken;
    public final Environment environment;
    public final InitMode initializationMode;

    // bits of i select the defaults: 1 = empty token, 2 = sandbox
    public AndroidConfig(String appToken, Environment environment, int i) {
        // Example: mask 3 gives an empty token in SANDBOX whatever the arguments are, and isUsable
        // then reports that config as unusable.
        Environment env = (i & 2) != 0 ? Environment.SANDBOX : environment;
        String token = (i & 1) != 0 ? "" : appToken;
        this.appToken = token;
        this.environment = env;
        this.initializationMode = InitMode.SDK_MANAGED;
    }

    /**
     * The config is usable when it is host-managed, or when the token has at least one
     * non-whitespace character. An empty or spaces-only token fails.
     */
    public final boolean isUsable() {
        return initializationMode == InitMode.HOST_MANAGED || !kotlin.text.StringsKt.isBlank(appToken);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidConfig)) {
            return false;
        }
        AndroidConfig androidConfig = (AndroidConfig) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(appToken, androidConfig.appToken) || environment != androidConfig.environment) {
            return false;
        }
        return initializationMode == androidConfig.initializationMode;
    }

    @Override
    public int hashCode() {
        // appToken and environment are dereferenced here, so null values throw, even though equals
        // tolerates a null token.
        return initializationMode.hashCode() + ((environment.hashCode() + (appToken.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        // The printed label is AdjustAndroidConfig, not the class name.
        return "AdjustAndroidConfig(appToken=" + appToken + ", environment=" + environment + ", initializationMode=" + initializationMode + ")";
    }
}
