// Stand-in for a Play services listener notifier (ListenerHolder.Notifier.notifyListener; minified name).
package api;

public interface ApiCallback {
    void onResult(Object event);
}
