// Stand-in for androidx.activity.ComponentActivity: a lifecycle owner (l = lifecycleRegistry) with the
// activity-result registry; h(callback, contract) = registerForActivityResult(contract, callback).
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.c0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s;

import app.activityresult.ActivityResultListener;
import app.activityresult.RegistryLauncher;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class HostActivity extends Activity implements q_2 {
    public final s l = new s(this);
    public final s lifecycleRegistry = l;
    public final ContextHelper contextHelper = new ContextHelper();
    public final ViewRemovalTask viewRemovalTask = new ViewRemovalTask(this);
    public final j_2 resultRegistry = new Registry(this);
    private final p0_2 store = new p0_2();
    private final StateOwner stateOwner = new StateOwner();
    private final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    public HostActivity() {
        l.a(new LifecycleCallbackObserver(this, 0));
        l.a(new LifecycleCallbackObserver(this, 1));
    }

    public final RegistryLauncher h(ActivityResultListener callback, p6.b_2 contract) {
        return resultRegistry.c("activity_rq#" + nextLocalRequestCode.getAndIncrement(), l, contract, callback);
    }

    public final p0_2 getStore() {
        return store;
    }

    public final StateOwner getStateOwner() {
        return stateOwner;
    }

    /** Back press with no callback left: the platform's default (finish). */
    public static void handleBack(HostActivity activity) {
        activity.platformBack();
    }

    private void platformBack() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only stores the activity; unlike ComponentActivity, no context-available listeners are
        // run.
        contextHelper.current = this;
        super.onCreate(savedInstanceState);
        l.d(k_2.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        l.d(k_2.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        l.d(k_2.ON_RESUME);
    }

    @Override
    protected void onPause() {
        l.d(k_2.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        l.d(k_2.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        l.d(k_2.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(c0_2.EXTRA_PERMISSIONS, permissions)
                .putExtra(c0_2.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!resultRegistry.a(requestCode, Activity.RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The registry's onLaunch: permission contracts ask the system, others start the intent for a result. */
    private static final class Registry extends j_2 {
        private final HostActivity activity;

        Registry(HostActivity activity) {
            this.activity = activity;
        }

        /**
         * No synchronous-result or IntentSender path here; androidx's onLaunch first tries
         * getSynchronousResult and sends IntentSenderRequest inputs through
         * startIntentSenderForResult.
         */
        @Override
        public void b(int requestCode, p6.b_2 contract, Object input) {
            Intent intent = contract.a(activity, input);
            if (c0_2.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                String[] permissions = intent.getStringArrayExtra(c0_2.EXTRA_PERMISSIONS);
                activity.requestPermissions(permissions == null ? new String[0] : permissions, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    /** ContextAwareHelper: the context while the activity is created. */
    public static final class ContextHelper {
        public Context current;
    }

    /** SavedStateRegistryOwner: its registry's entries. */
    public static final class StateOwner {
        /**
         * Nothing is saved or restored here, unlike ComponentActivity, whose SavedStateRegistry is
         * restored in onCreate and saved in onSaveInstanceState.
         */
        private final StateRegistry registry = new StateRegistry();

        public StateRegistry getRegistry() {
            return registry;
        }
    }

    public static final class StateRegistry {
        public final ArrayList entries = new ArrayList();
    }
}
