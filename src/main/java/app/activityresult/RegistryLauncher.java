/*
 * Launches an activity-result request for one registered key. It looks up the key's request code
 * in registry.b, marks the key in registry.d, and passes code, contract and input to the
 * registry's method b. The key must already be in registry.b; otherwise only an error message is
 * produced. registry.b is both a map field and a method, and the two are told apart by how they
 * are used.
 */
package app.activityresult;

import app.tasks.j_2;

public final class RegistryLauncher extends i3.g_2 {

    public final int kind;

    public final j_2 registry;

    public final String key;

    public final p6.b_2 contract;

    /**
     * The kind picks the switch branch; both branches run the same steps.
     */
    public RegistryLauncher(j_2 registry, String key, p6.b_2 contract, int kind) {
        super(0);
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void d0(Object input) {
        switch (this.kind) {
            case 0: {
                // Looked up at launch time, not at construction, so a launcher built before
                // registration works once the key has been registered.
                Integer requestCode = registry.b.get(key);
                // A key with no request code in registry.b was never registered. Nothing is
                // launched and o5.d_2.e gets the message.
                if (requestCode != null) {
                    // The key is marked before launching and unmarked if launching throws.
                    // registry.d therefore holds only keys whose launch did not fail, and the
                    // exception still reaches the caller.
                    registry.d.add(key);
                    try {
                        registry.b(requestCode, contract, input);
                        break;
                    } catch (Exception e) {
                        registry.d.remove(key);
                        throw e;
                    }
                } else {
                    // After the message the method ends without launching and without touching
                    // registry.d.
                    o5.d_2.e("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    break;
                }
            }
            default: {
                // The lookup, marking and rollback are the same as in case 0. Keep the two
                // branches in step when changing either one.
                Integer requestCode = registry.b.get(key);
                if (requestCode != null) {
                    registry.d.add(key);
                    try {
                        registry.b(requestCode, contract, input);
                        break;
                    } catch (Exception e) {
                        registry.d.remove(key);
                        throw e;
                    }
                } else {
                    o5.d_2.e("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    break;
                }
            }
        }
    }
}
