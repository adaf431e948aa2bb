// Stand-in for a Play services service interface (ICancelToken; minified name).
package remote;

public interface RemoteService {
}
