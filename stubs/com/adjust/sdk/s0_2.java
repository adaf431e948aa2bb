// Stand-in for an R8-merged Runnable repackaged into com.adjust.sdk (kind 1 = appcompat cascading-menu hover,
// kind 10 = measurement event logging); not Adjust. Reached by no job here: it runs nothing.
package com.adjust.sdk;

public final class s0_2 implements Runnable {
    public s0_2(Object a, Object b, Object c, Object d, int kind) {
    }

    @Override
    public void run() {
    }
}
