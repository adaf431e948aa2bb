// Stand-in for a Play services client (BaseGmsClient) (minified name; no Play service is connected here).
package client;

public abstract class Holder {
    public abstract Object getService();
}
