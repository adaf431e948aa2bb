// Stand-in for androidx.webkit WebViewFeatureInternal / ApiFeature (minified names): a feature is supported when
// the WebView provider lists its name.
package app.bridge2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class WebFeatures {
    public static final WebFeatures webMessageListener = new WebFeatures("WEB_MESSAGE_LISTENER");
    public static final WebFeatures messageArrayBuffer = new WebFeatures("WEB_MESSAGE_ARRAY_BUFFER");
    public static final WebFeatures providerCaching = new WebFeatures("CACHE_PROVIDER");
    public static final WebFeatures[] ALL = {webMessageListener, messageArrayBuffer, providerCaching};

    public final String name;

    WebFeatures(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return ProviderFeatures.SET.contains(name);
    }

    // Asked once, on first use.
    private static final class ProviderFeatures {
        static final Set<String> SET = new HashSet<>(Arrays.asList(ProviderFactory.instance.getSupportedFeatures2()));
    }
}
