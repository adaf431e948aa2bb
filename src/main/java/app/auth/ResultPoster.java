/*
 * A Runnable that finishes a SystemBridge operation with a result prepared in advance. Index 0
 * finishes the image operation; any other index finishes save_image.
 */
package app.auth;

public final class ResultPoster implements Runnable {
    public final int index;
    public final SystemBridge host;
    public final SystemResult result;

    public ResultPoster(SystemBridge systemBridge, SystemResult result, int index) {
        this.index = index;
        this.host = systemBridge;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.host.finishOperation("image", this.result);
                return;
            default:
                this.host.finishOperation("save_image", this.result);
                return;
        }
    }
}
