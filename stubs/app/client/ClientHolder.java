// Stand-in for a Play services client (minified name; no Play service is connected here).
package app.client;

public abstract class ClientHolder extends remote.ServiceClient {
}
