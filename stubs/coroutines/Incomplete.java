// Stand-in for kotlinx.coroutines.Incomplete (minified name): a job state that is not final yet.
package coroutines;

/**
 * Declares no members, where the kotlinx.coroutines Incomplete interface has isActive and the
 * job's handler list.
 */
public interface Incomplete {
}
