// Stand-in for the androidx.core FrameMetricsAggregator listener type (a Window.OnFrameMetricsAvailableListener).
package metrics;

import android.view.Window;

public interface FrameMetricsListener extends Window.OnFrameMetricsAvailableListener {
}
