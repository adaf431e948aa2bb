// Stand-in for the identity-credentials service interface (IIdentityCredentialService; minified name).
package identity;

public interface IdentityService {
}
