/*
 * Immutable holder of a kind and an untyped controller. It has no behaviour of its own, so readers
 * must cast controller to the type they expect.
 */
package app.listeners;

/**
 * The app's web message listener: holds the bridge controller that WebBridgeDispatcher's
 * onPostMessage hands each page message to. The session passes kind 26, the only kind.
 */
public final class ListenerAdapter {
    public final int kind;
    public final Object controller;

    public ListenerAdapter(int kind, Object controller) {
        this.kind = kind;
        this.controller = controller;
    }
}
