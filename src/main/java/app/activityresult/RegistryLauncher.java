package app.activityresult;

import app.tasks.j_2;

import java.util.LinkedHashMap;

public final class RegistryLauncher extends i3.g_2 {

    public final int n;

    public final j_2 o;

    public final String p;

    public final p6.b_2 q;

    /**
     * The variant picks the switch branch; both branches run the same steps.
     */
    public RegistryLauncher(j_2 registry, String key, p6.b_2 contract, int variant) {
        super(0);
        this.n = variant;
        this.o = registry;
        this.p = key;
        this.q = contract;
    }

    public final void d0(Object input) {
        switch (this.n) {
            case 0: {
                j_2 registry = this.o;
                LinkedHashMap linkedHashMap = registry.b;
                String key = this.p;
                Object obj = linkedHashMap.get(key);
                p6.b_2 contract = this.q;
                // A key with no request code in registry.b was never registered. Nothing is
                // launched and o5.d_2.e gets the message.
                if (obj != null) {
                    int requestCode = ((Number) obj).intValue();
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
                    o5.d_2.e("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    break;
                }
            }
            default: {
                j_2 registry = this.o;
                LinkedHashMap linkedHashMap = registry.b;
                String key = this.p;
                Object obj = linkedHashMap.get(key);
                p6.b_2 contract = this.q;
                if (obj != null) {
                    int requestCode = ((Number) obj).intValue();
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
