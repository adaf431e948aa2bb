// Stand-in for a Play services client (minified name; getMinVersion = getMinApkVersion).
package common;

public interface ClientApi {
    int getMinVersion();
}
