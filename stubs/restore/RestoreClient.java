// Stand-in for the auth-blockstore restore-credential client (minified name; no Play service is connected here).
package restore;

public abstract class RestoreClient extends remote.ServiceClient {
}
