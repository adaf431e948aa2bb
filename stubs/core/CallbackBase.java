// Stand-in for kotlin.Function (renamed): the common type of the function interfaces (callbacks.ResultCallback,
// functions.PairCallback ...), so a sequence's transformer can hold either.
package core;

public interface CallbackBase {
}
