// Host-side stand-in for the WebView provider (the WebView APK's support-library glue), which nothing answers under
// Robolectric. It serves the AndroidX WebKit boundary calls the app makes:
//   - createWebViewProviderFactory(): the factory the app's lazy holder (app.bridge2.ProviderFactory) wraps; it
//     reports the supported features (FEATURES) and makes one provider per WebView;
//   - per WebView, addWebMessageListener(name, originRules, listener) keeps each listener by its JS object name.
// Host API, for tests and the start command (call on the main thread, as WebView does):
//   WebViewHost.postMessage(webView, "AlneVanNative", json, "https://host.example", true)
//       delivers a page message through the boundary: the listener's onPostMessage with an InvocationHandler for the
//       message and one for the reply proxy, the source origin and isMainFrame. False if no listener of that name
//       allows the origin. A byte[] instead of the json string is posted as an ArrayBuffer.
//   WebViewHost.takeReplies(webView)  the JSON strings the app posted back through the reply proxy, oldest first,
//                                     forgetting them
package webviewhost;

import android.net.Uri;
import android.webkit.WebView;

import app.webfeatures.MessageListenerAdapter;

import boundary.Reflect;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.json.JSONException;

public final class WebViewHost {
    /**
     * Only these three features are reported, where a WebView APK reports many more, so the app
     * treats any other provider-side feature as unsupported.
     */
    public static final String[] FEATURES = {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER", "CACHE_PROVIDER"};

    private static final Map<WebView, Provider> PROVIDERS = new WeakHashMap<>();

    private WebViewHost() {
    }

    public static InvocationHandler createWebViewProviderFactory() {
        return new MessageListenerAdapter(new Factory());
    }

    public static boolean postMessage(WebView view, String jsObjectName, Object data, String sourceOrigin,
            boolean isMainFrame) throws JSONException {
        Listener listener = provider(view).listeners.get(jsObjectName);
        if (listener == null || !listener.allows(sourceOrigin)) {
            return false;
        }
        WebMessageListenerBoundaryInterface target =
                Reflect.castTo(WebMessageListenerBoundaryInterface.class, listener.handler);
        target.onPostMessage(view, new MessageListenerAdapter(new Message(data)), Uri.parse(sourceOrigin),
                isMainFrame, new MessageListenerAdapter(listener.replyProxy(provider(view), sourceOrigin, isMainFrame)));
        return true;
    }

    public static List<String> takeReplies(WebView view) {
        List<String> replies = provider(view).replies;
        synchronized (replies) {
            List<String> taken = new ArrayList<>(replies);
            replies.clear();
            return taken;
        }
    }

    private static Provider provider(WebView view) {
        synchronized (PROVIDERS) {
            Provider provider = PROVIDERS.get(view);
            if (provider == null) {
                provider = new Provider();
                PROVIDERS.put(view, provider);
            }
            return provider;
        }
    }

    // WebViewProviderFactoryBoundaryInterface.
    public static final class Factory {
        public InvocationHandler createWebView(WebView webView) {
            return new MessageListenerAdapter(provider(webView));
        }

        public InvocationHandler getStatics() {
            return new MessageListenerAdapter(new Statics());
        }

        public String[] getSupportedFeatures() {
            return FEATURES.clone();
        }
    }

    // StaticsBoundaryInterface: the app calls none of its members.
    public static final class Statics {
    }

    // WebViewProviderBoundaryInterface, one per WebView.
    public static final class Provider {
        final Map<String, Listener> listeners = new HashMap<>();
        final List<String> replies = new ArrayList<>();

        public void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener) {
            listeners.put(jsObjectName, new Listener(allowedOriginRules, listener));
        }
    }

    static final class Listener {
        final List<String> originRules;
        final InvocationHandler handler;
        // One reply proxy per frame, here per (origin, main frame or not).
        final Map<String, ReplyProxy> replyProxies = new HashMap<>();

        Listener(String[] originRules, InvocationHandler handler) {
            this.originRules = Arrays.asList(originRules);
            this.handler = handler;
        }

        boolean allows(String origin) {
            // An origin passes here only on "*" or an exact string match. WebView also accepts
            // rules whose host begins with a "*." subdomain wildcard.
            return originRules.contains("*") || originRules.contains(origin);
        }

        ReplyProxy replyProxy(Provider provider, String origin, boolean isMainFrame) {
            String key = origin + (isMainFrame ? "|main" : "|sub");
            ReplyProxy proxy = replyProxies.get(key);
            if (proxy == null) {
                proxy = new ReplyProxy(provider.replies);
                replyProxies.put(key, proxy);
            }
            return proxy;
        }
    }

    // WebMessageBoundaryInterface: a text or ArrayBuffer message without ports.
    public static final class Message {
        final Object data;

        Message(Object data) {
            this.data = data;
        }

        public String getData() {
            return data instanceof String ? (String) data : null;
        }

        public InvocationHandler[] getPorts() {
            return new InvocationHandler[0];
        }

        public InvocationHandler getMessagePayload() {
            return new MessageListenerAdapter(new Payload(data));
        }
    }

    // WebMessagePayloadBoundaryInterface: type 0, a string, or 1, an ArrayBuffer.
    public static final class Payload {
        final Object data;

        Payload(Object data) {
            this.data = data;
        }

        public int getType() {
            return data instanceof byte[] ? 1 : 0;
        }

        public String getAsString() {
            return (String) data;
        }

        public byte[] getAsArrayBuffer() {
            return (byte[]) data;
        }
    }

    // JsReplyProxyBoundaryInterface: what the app posts is kept as the page's received messages.
    public static final class ReplyProxy {
        final List<String> replies;
        Object peer;

        ReplyProxy(List<String> replies) {
            this.replies = replies;
        }

        public synchronized Object getOrCreatePeer(Callable<Object> peerCreator) {
            if (peer == null) {
                try {
                    peer = peerCreator.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return peer;
        }

        public void postMessage(String message) {
            synchronized (replies) {
                replies.add(message);
            }
        }
    }
}
