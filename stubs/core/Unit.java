// Stand-in for kotlin.Unit (renamed): INSTANCE is m5.Unit.INSTANCE.
package core;

public interface Unit {
    Unit INSTANCE = m5.Unit.INSTANCE;
}
