// Stand-in for io.sentry.SentryItemType (minified name). The order is the library's (the app switches on ordinals).
package io.sentry;

public enum b5_2 {
    Session("session"),
    Event("event"),
    UserFeedback("user_report"),
    Attachment("attachment"),
    /**
     * The library's later item types are absent here.
     */
    Transaction("transaction");

    public final String itemType;

    b5_2(String itemType) {
        this.itemType = itemType;
    }
}
