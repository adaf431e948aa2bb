// Stand-in for kotlin.Unit (renamed): INSTANCE is m5.Unit.INSTANCE.
package outcome;

public interface NoValue {
    NoValue INSTANCE = m5.Unit.INSTANCE;
}
