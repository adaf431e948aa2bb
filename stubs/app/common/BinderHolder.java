// Stand-in for a Play services service interface (ICancelToken; minified name).
package app.common;

public interface BinderHolder {
}
