// Stand-in for the auth-blockstore restore-credential service interface (minified name).
package restore;

public interface RestoreService {
}
