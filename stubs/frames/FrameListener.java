// Stand-in for androidx.core FrameMetricsAggregator.FrameMetricsApi24Impl's listener.
// No app job reads frame metrics, so frames are not counted here.
package frames;

import android.view.FrameMetrics;
import android.view.Window;

public final class FrameListener implements Window.OnFrameMetricsAvailableListener {
    public FrameListener(Object owner) {
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
    }
}
