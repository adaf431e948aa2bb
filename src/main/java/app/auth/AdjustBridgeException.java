package app.auth;

/**
 * Keeps the error code in a public field as well as passing it to the superclass as the message.
 */
public final class AdjustBridgeException extends Exception {
    public final String code;

    public AdjustBridgeException(String str) {
        super(str);
        this.code = str;
    }
}
