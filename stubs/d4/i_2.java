// Stand-in for play-services-tasks TaskCompletionSource (minified name; a = the task). The token constructor
// cancels the task when the cancellation token is canceled.
package d4;

public final class i_2 extends tasks.CompletionSource {
    public i_2() {
    }

    public i_2(tasks.CompletionListener token) {
        token.registerCallback(new CancelTask(this));
    }

    static final class CancelTask implements tasks.CompletionListener {
        private final i_2 source;

        CancelTask(i_2 source) {
            this.source = source;
        }

        @Override
        public void onComplete() {
            source.a.cancel();
        }
    }
}
