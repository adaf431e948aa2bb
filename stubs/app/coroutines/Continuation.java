// Stand-in for kotlin.coroutines.Continuation (renamed); the app only passes it through.
package app.coroutines;

public interface Continuation {
}
