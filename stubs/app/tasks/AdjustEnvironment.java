// Stand-in for androidx.activity.FullyDrawnReporter (ctor (executor, reportFullyDrawn)).
package app.tasks;

public final class AdjustEnvironment {
    public AdjustEnvironment(ViewRemovalTask executor, Object reportFullyDrawn) {
    }
}
