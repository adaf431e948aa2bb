// Stand-in for the Play measurement trigger-registration component type (minified name).
package analytics;

public interface TriggerSource {
}
