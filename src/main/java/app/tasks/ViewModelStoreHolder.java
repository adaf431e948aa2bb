/*
 * Holds a single mutable viewModelStore reference that starts as null.
 */
package app.tasks;

import androidx.lifecycle.p0_2;

public final class ViewModelStoreHolder {
    public p0_2 viewModelStore;
}
