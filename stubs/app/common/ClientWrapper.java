// Stand-in for a Play services client (BaseGmsClient) (minified name; no Play service is connected here).
package app.common;

public abstract class ClientWrapper {
    public abstract Object getStub();
}
