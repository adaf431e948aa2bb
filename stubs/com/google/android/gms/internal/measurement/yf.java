// Stand-in for a Play measurement future-chain value type (minified name).
package com.google.android.gms.internal.measurement;

public final class yf {
}
