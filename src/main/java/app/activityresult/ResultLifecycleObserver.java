/*
 * Delivers results for one key across the owner's lifecycle. On ON_START it puts callback and
 * contract into registry.e. It then delivers a converted value parked in registry.f and a raw
 * ActivityResult saved in the bundle registry.g. ON_STOP removes the entry from e, and ON_DESTROY
 * calls registry.e(key), a method sharing the map's name.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.q_2;

import app.tasks.j_2;

import java.util.LinkedHashMap;

/**
 * Lifecycle observer for one registry key. On start it registers the callback and delivers any
 * result that arrived meanwhile; on stop it unregisters so later results wait.
 */
public final class ResultLifecycleObserver implements o_2 {

    public final j_2 registry;

    public final String key;

    public final ActivityResultListener callback;

    public final p6.b_2 contract;

    public ResultLifecycleObserver(j_2 registry, String key, ActivityResultListener callback, p6.b_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void a(q_2 source, k_2 event) {
        if (k_2.ON_START == event) {
            registry.e.put(key, new CallbackAndContract(this.callback, this.contract));
            LinkedHashMap pendingResults = registry.f;
            if (pendingResults.containsKey(key)) {
                Object result = pendingResults.get(key);
                // Removed before the callback runs so a later start does not deliver the same
                // result again.
                pendingResults.remove(key);
                this.callback.onActivityResult(result);
            }
            Bundle bundle = registry.g;
            // A bundle entry still holds the launcher's raw data and result code. It must go
            // through contract.C, unlike the f value, which is passed as is.
            ActivityResult activityResult = (ActivityResult) g3.a_2.B(bundle, key, ActivityResult.class);
            if (activityResult != null) {
                // If both f and the bundle hold a result for the key, the callback runs twice,
                // with f's value first. Each entry is removed before its delivery.
                bundle.remove(key);
                this.callback.onActivityResult(this.contract.C(activityResult.data, activityResult.resultCode));
            }
        } else {
            // Any other event leaves registry.e unchanged.
            if (k_2.ON_STOP == event) {
                registry.e.remove(key);
            } else if (k_2.ON_DESTROY == event) {
                registry.e(key);
            }
        }
    }
}
