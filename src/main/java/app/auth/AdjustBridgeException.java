/*
 * A checked exception whose message is also kept in a public field.
 */
package app.auth;

public final class AdjustBridgeException extends Exception {
    public final String message;

    public AdjustBridgeException(String str) {
        super(str);
        this.message = str;
    }
}
