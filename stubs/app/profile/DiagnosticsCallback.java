// Stand-in for androidx.profileinstaller ProfileInstaller.DiagnosticsCallback (minified name).
package app.profile;

public interface DiagnosticsCallback {
    void diagnoseProfileIsCompressed();

    void reportResult(int code, Object data);
}
