// Stand-in for the identity-credentials client (minified name; no Play service is connected here).
package identity;

public abstract class IdentityClient extends remote.ServiceClient {
}
