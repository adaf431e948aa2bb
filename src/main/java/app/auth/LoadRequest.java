/*
 * Immutable value naming a URL to load and whether the load comes from a notification, with
 * equality and hashing over both fields.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class LoadRequest
{
        public final String url;
        public final boolean notification;

        public LoadRequest(String url, boolean notification) {
            // getClass() throws NullPointerException for a null url, so every instance holds a
            // url.
            url.getClass();
            this.url = url;
            this.notification = notification;
        }

        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LoadRequest)) return false;
            LoadRequest loadRequest = (LoadRequest) o;
            if (!Intrinsics.areEqual(url, loadRequest.url)) return false;
            if (notification != loadRequest.notification) return false;
            return true;
        }

        public final int hashCode() {
            int hashCode = url.hashCode();
            // Equals 31 times the url hash plus the boolean's hash, which is 1231 for true and
            // 1237 for false.
            return ((Boolean) notification).hashCode() + (hashCode * 31);
        }

        public final String toString() {
            // The printed label is Load, not the class name.
            StringBuilder sb = new StringBuilder("Load(url=");
            sb.append(url);
            sb.append(", notification=");
            sb.append(notification);
            sb.append(')');
            return sb.toString();
        }
    }
