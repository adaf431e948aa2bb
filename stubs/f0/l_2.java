// Stand-in for androidx.credentials GetCredentialRequest (minified name): a = credential options.
package f0;

import java.util.List;

public final class l_2 {
    public final List a;

    public l_2(List credentialOptions) {
        this.a = credentialOptions;
    }
}
