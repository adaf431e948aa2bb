// Stand-in for androidx.activity.result.ActivityResultRegistry (minified name): b = onLaunch,
// c = register, e = unregister, a = dispatchResult.
package app.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.l_2;
import androidx.lifecycle.s;

import app.activityresult.ActivityResult;
import app.activityresult.ActivityResultListener;
import app.activityresult.ResultLifecycleObserver;
import app.activityresult.CallbackAndContract;
import app.activityresult.LifecycleContainer;
import app.activityresult.RegistryLauncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;

public abstract class j_2 {
    private static final int INITIAL_REQUEST_CODE_VALUE = 0x10000;

    public final LinkedHashMap<Integer, String> a = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> b = new LinkedHashMap<>();
    public final LinkedHashMap<String, LifecycleContainer> c = new LinkedHashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final LinkedHashMap<String, CallbackAndContract> e = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> f = new LinkedHashMap<>();
    /**
     * These maps live only in memory: unlike androidx's ActivityResultRegistry, this stub has no
     * onSaveInstanceState or onRestoreInstanceState, so request codes and pending results are lost
     * when the activity is recreated.
     */
    public final Bundle g = new Bundle();
    private final Random random = new Random();

    /** Starts the contract's intent (or permission request) for the request code. */
    public abstract void b(int requestCode, p6.b_2 contract, Object input);

    public final RegistryLauncher c(String key, s lifecycle, p6.b_2 contract, ActivityResultListener callback) {
        if (lifecycle.c.compareTo(l_2.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + lifecycle.b + " is attempting to register while current state is "
                    + lifecycle.c + ". LifecycleOwners must call register before they are STARTED.");
        }
        registerKey(key);
        LifecycleContainer container = this.c.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
            this.c.put(key, container);
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(this, key, callback, contract);
        container.lifecycle.a(observer);
        container.observers.add(observer);
        this.c.put(key, container);
        return new RegistryLauncher(this, key, contract, 0);
    }

    public final void e(String key) {
        if (!d.contains(key)) {
            Integer requestCode = b.remove(key);
            if (requestCode != null) {
                a.remove(requestCode);
            }
        }
        e.remove(key);
        if (f.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + f.get(key));
            f.remove(key);
        }
        if (g.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": "
                    + g3.a_2.B(g, key, ActivityResult.class));
            g.remove(key);
        }
        LifecycleContainer container = c.remove(key);
        if (container != null) {
            for (Object observer : container.observers) {
                container.lifecycle.f((androidx.lifecycle.o_2) observer);
            }
            container.observers.clear();
        }
    }

    /** Delivers an activity result; false when the request code is not one of ours. */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        // Only the Intent form exists here; androidx also has a dispatchResult(requestCode,
        // result) overload for synchronous results.
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract callbackAndContract = e.get(key);
        if (callbackAndContract != null && callbackAndContract.callback != null && d.contains(key)) {
            callbackAndContract.callback.onActivityResult(callbackAndContract.contract.C(data, resultCode));
            d.remove(key);
        } else {
            // no started callback: keep it until the observer's ON_START picks it up
            f.remove(key);
            g.putParcelable(key, new ActivityResult(data, resultCode));
        }
        return true;
    }

    private void registerKey(String key) {
        if (b.get(key) != null) {
            return;
        }
        int requestCode = random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE;
        while (a.containsKey(requestCode)) {
            requestCode = random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE;
        }
        a.put(requestCode, key);
        b.put(key, requestCode);
    }
}
