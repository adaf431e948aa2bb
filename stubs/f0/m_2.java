// Stand-in for androidx.credentials GetCredentialResponse (minified name): a = credential.
package f0;

public final class m_2 {
    public final c a;

    public m_2(c credential) {
        this.a = credential;
    }
}
