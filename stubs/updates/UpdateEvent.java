// Stand-in for a Play services update event (minified name; its content is not read).
package updates;

public final class UpdateEvent {
}
