// Stand-in for play-services-location LocationServices (minified name; a is read only to load the class).
package x3;

public final class c {
    public static final int a = 0;
}
