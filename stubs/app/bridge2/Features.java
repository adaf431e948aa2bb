// Stand-in for androidx.webkit WebViewFeatureInternal under its other minified name (members are WebFeatures').
package app.bridge2;

public final class Features extends WebFeatures {
    private Features() {
        super(null);
    }
}
