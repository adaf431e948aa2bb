// Stand-in for com.google.common.util.concurrent.AsyncCallable (minified name).
package concurrent;

import java.util.concurrent.Future;

public interface AsyncCallable {
    Future call() throws Exception;
}
