// Stand-in for a Play services client (BaseGmsClient) (minified name; no Play service is connected here).
package remote;

public abstract class ServiceClient {
    public abstract Object getService();
}
