// Stand-in for the Play measurement value that starts a future chain (minified name).
package com.google.android.gms.internal.measurement;

public final class m0_2 {
}
