/*
 * A value object that pairs a required path with an optional url, compared, hashed and printed by
 * both.
 */
package app.auth;

public final class Click {
    public final String path;
    public final String url;

    public Click(String str, String str2) {
        this.path = str;
        this.url = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Click)) {
            return false;
        }
        Click click = (Click) obj;
        // path is dereferenced and must be non-null. url may be null and is compared in a
        // null-tolerant way.
        return this.path.equals(click.path) && kotlin.jvm.internal.Intrinsics.areEqual(this.url, click.url);
    }

    @Override
    public int hashCode() {
        int iHashCode = this.path.hashCode() * 31;
        String str = this.url;
        // A null url adds 0 to the hash.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "Click(path=" + this.path + ", url=" + ((Object) this.url) + ')';
    }
}
