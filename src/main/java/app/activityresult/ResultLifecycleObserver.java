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

    public final j_2 l;

    public final String m;

    public final b_2 n;

    public final p6.b_2 o;

    public ResultLifecycleObserver(j_2 registry, String key, b_2 callback, p6.b_2 contract) {
        this.l = registry;
        this.m = key;
        this.n = callback;
        this.o = contract;
    }

    @Override
    public final void a(q_2 source, k_2 event) {
        k_2 startEvent = k_2.ON_START;
        j_2 registry = this.l;
        String key = this.m;

        if (startEvent == event) {
            registry.e.put(key, new CallbackAndContract(this.n, this.o));
            LinkedHashMap linkedHashMap = registry.f;
            if (linkedHashMap.containsKey(key)) {
                Object result = linkedHashMap.get(key);
                // Removed before the callback runs so a later start does not deliver the same
                // result again.
                linkedHashMap.remove(key);
                this.n.d(result);
            }
            Bundle bundle = registry.g;
            ActivityResult activityResult = (ActivityResult) g3.a_2.B(bundle, key, ActivityResult.class);
            if (activityResult != null) {
                bundle.remove(key);
                this.n.d(this.o.C(activityResult.data, activityResult.resultCode));
            }
        } else {
            if (k_2.ON_STOP == event) {
                registry.e.remove(key);
            } else if (k_2.ON_DESTROY == event) {
                registry.e(key);
            }
        }
    }
}
