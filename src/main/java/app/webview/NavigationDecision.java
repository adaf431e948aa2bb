/*
 * Navigation outcomes; PageLifecycleWebViewClient switches on their ordinals, so keep this order.
 */
package app.webview;

public enum NavigationDecision {
    IN_SHELL,
    IN_BROWSER,
    BLOCK;

    NavigationDecision() {
    }
}
