// Stand-in for kotlin.Unit (renamed). Its other names are interfaces this one object implements, so every
// name's INSTANCE is this same object.
package m5;

public final class Unit implements core.Unit, core.EmptyResult, results.Unit, app.kotlin.Unit, outcome.NoValue {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
