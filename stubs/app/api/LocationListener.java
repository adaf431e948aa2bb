// Stand-in for the Play location listener notifier (onLocationResult) (minified name).
package app.api;

public interface LocationListener {
    void onLocationResult(Object request);
}
