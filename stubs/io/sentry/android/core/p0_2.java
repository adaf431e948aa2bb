// Stand-in for io.sentry.android.core.EmptySecureContentProvider (minified name): a content provider base.
package io.sentry.android.core;

import android.content.ContentProvider;

public abstract class p0_2 extends ContentProvider {
}
