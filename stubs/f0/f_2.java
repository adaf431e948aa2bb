// Stand-in for androidx.credentials CredentialProvider (minified name).
package f0;

import android.content.Context;
import android.os.CancellationSignal;

import credentialapi.ResultCallback;

import java.util.concurrent.Executor;

/**
 * Declares only the get and clear calls, unlike androidx's CredentialProvider, which also declares
 * onCreateCredential and isAvailableOnDevice.
 */
public interface f_2 {
    void onClearCredential(a_2 request, CancellationSignal cancellationSignal, Executor executor, ResultCallback callback);

    void onGetCredential(Context context, l_2 request, CancellationSignal cancellationSignal, Executor executor,
            ResultCallback callback);
}
