// Stand-in for a firebase callable task whose result completes a future (minified name).
package messaging;

public interface ResultTask {
    Object execute() throws Exception;
}
