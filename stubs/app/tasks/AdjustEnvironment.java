// Stand-in for androidx.activity.FullyDrawnReporter (ctor (executor, reportFullyDrawn)).
package app.tasks;

public final class AdjustEnvironment {
    public final ViewRemovalTask executor;
    public final Object reportFullyDrawn;

    public AdjustEnvironment(ViewRemovalTask executor, Object reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }
}
