// Stand-in for androidx.webkit WebViewFeature.isFeatureSupported (minified name).
package app.webfeatures;

import app.bridge2.WebFeatures;

public final class FeatureSupport {
    public static boolean isSupported(String feature) {
        for (WebFeatures known : WebFeatures.ALL) {
            if (known.name.equals(feature)) {
                return known.isSupported();
            }
        }
        throw new RuntimeException("Unknown feature " + feature);
    }
}
