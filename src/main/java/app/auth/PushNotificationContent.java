/*
 * Immutable value holding a notification's title, its body and the string data attached to its
 * click, compared and hashed over all three.
 */
package app.auth;

import java.util.LinkedHashMap;

public final class PushNotificationContent {

    public final String title;
    public final String body;
    /**
     * The caller's map is stored by reference, so later changes to it show up in equals, hashCode
     * and toString.
     */
    public final LinkedHashMap<String, String> clickData;

    public PushNotificationContent(String title, String body, LinkedHashMap<String, String> clickData) {
        this.title = title;
        this.body = body;
        this.clickData = clickData;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushNotificationContent)) {
            return false;
        }
        PushNotificationContent content = (PushNotificationContent) other;
        // title, body and clickData are compared by calling equals on this object's fields, so
        // they must be non-null here. LinkedHashMap equality ignores insertion order.
        return this.title.equals(content.title)
                && this.body.equals(content.body)
                && this.clickData.equals(content.clickData);
    }

    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        int hashCode2 = hashCode + this.body.hashCode();

        return (hashCode2 * 31) + this.clickData.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PushNotificationContent(title=");
        sb.append(this.title);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", clickData=");
        sb.append(this.clickData);
        sb.append(')');
        return sb.toString();
    }
}
