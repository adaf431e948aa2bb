/*
 * Pairs an operation type string with the callback waiting for its result, compared and hashed by
 * both.
 */
package app.auth;

public final class PendingOperation {
    public final kotlin.jvm.functions.Function1 callback;
    public final String type;

    public PendingOperation(String str, kotlin.jvm.functions.Function1 resultCallback) {
        this.type = str;
        this.callback = resultCallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingOperation)) {
            return false;
        }
        PendingOperation pendingOperation = (PendingOperation) obj;
        // A function object without its own equals compares by identity, so two such operations
        // match only when they share the same callback instance.
        return this.type.equals(pendingOperation.type) && this.callback.equals(pendingOperation.callback);
    }

    @Override
    public int hashCode() {
        return this.callback.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "PendingOperation(type=" + this.type + ", callback=" + this.callback + ')';
    }
}
