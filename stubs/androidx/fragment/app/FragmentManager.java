// Stand-in for androidx.fragment.app.FragmentManager: C = launched-for-result records, c_2 = its fragment
// store (g = findFragmentByWho), M = execPendingActions.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    public final ArrayDeque C = new ArrayDeque();
    public final Store c_2 = new Store();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public final boolean M() {
        boolean ran = false;
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
            ran = true;
        }
        return ran;
    }

    public static final class Store {
        public final ArrayList<Fragment> active = new ArrayList<>();

        /**
         * Searches only these fragments, unlike AndroidX, whose findFragmentByWho also searches
         * each fragment's child fragments.
         */
        public Fragment g(String who) {
            for (Fragment fragment : active) {
                if (who.equals(fragment.who)) {
                    return fragment;
                }
            }
            return null;
        }
    }
}
