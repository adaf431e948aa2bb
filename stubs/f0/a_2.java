// Stand-in for androidx.credentials ClearCredentialStateRequest (minified name).
package f0;

public final class a_2 {
}
