// Stand-in for a Play services client (BaseGmsClient) (minified name; no Play service is connected here).
package app.service;

public abstract class ServiceHolder {
    public abstract Object getStub();
}
