/*
 * Packs many small callbacks into one Function1: invoke casts payload and the argument to the
 * types of the fixed kind, then runs a callback, set lookup, JSON reshaping or registration.
 * LazyIterator passes the previous element to invoke to get the next one, so a pass driven by a
 * Task ends when invoke returns null. Any Throwable raised in a branch, checked or not, leaves
 * invoke unchanged through sneakyThrow.
 */
package sequences;

import async.Completion;
import async.CompletionHandle;

import app.auth.AlneVanWebSession;
import app.auth.NativeEvent;
import app.auth.WebDomainGuardResult;
import app.auth.WebDomainGuardStatus;

import checks.Checks;

import com.example.fireadjust.MainActivity;

import kotlin.Unit;
import kotlin.Pair;

import app.tasks2.DeliverTask;
import app.tasks2.Dispatcher;

import entries.Entry;

import kotlin.jvm.functions.Function1;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import registry.Registry;

import kotlin.jvm.functions.Function0;

import app.webview.DemoConfig;

/**
 * kind picks the branch in invoke and fixes payload's type: 0 Function0, 1 and 2 Dispatcher (a
 * credential clear error goes to its callback), 3 Completion, 4 MainActivity, 5 the page reply proxy (Peer), 6 Set, 7 Function1, 8 Pair
 * array, otherwise a String key.
 */
public final class Task implements Function1 {

    /**
     * Values outside 0 to 8 fall to the default branch, which treats payload as a String key.
     */
    public final int kind;
    public final Object payload;

    public Task(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 9 reaches the default branch of invoke, where payload is the entry key.
     */
    public Task(Registry registry, String key) {
        this.kind = 9;
        this.payload = key;
    }

    /**
     * Only the completion becomes payload; kind 3 completes it with null whatever Throwable invoke
     * receives.
     */
    public Task(Completion completion, CompletionHandle handle) {
        this.kind = 3;
        this.payload = completion;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int index = 0;
            Object result = null;
            Object target = this.payload;
            Unit done = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    // Calling getClass on the argument makes a null argument fail with
                    // NullPointerException before the branch's work runs.
                    obj.getClass();
                    return ((Function0) target).invoke();
                case 1:
                    obj.getClass();
                    Dispatcher eventDispatcher = (Dispatcher) target;
                    errors.ClearError event = (errors.ClearError) obj;
                    eventDispatcher.getClass();
                    // Delivery runs on the dispatcher's executor instead of the calling thread;
                    // the DeliverTask gets the same number as this kind.
                    eventDispatcher.executor().execute(new DeliverTask(eventDispatcher, event, 1));
                    return done;
                case 2:
                    obj.getClass();
                    Dispatcher dispatcher = (Dispatcher) target;
                    errors.ClearError delivery = (errors.ClearError) obj;
                    dispatcher.getClass();
                    dispatcher.executor().execute(new DeliverTask(dispatcher, delivery, 2));
                    return done;
                case 3:
                    Completion completion = (Completion) target;
                    Throwable error = (Throwable) obj;
                    // The Throwable in obj is not forwarded; complete always receives null.
                    completion.complete(null);
                    return done;
                case 4:
                    obj.getClass();
                    WebDomainGuardResult guardResult = (WebDomainGuardResult) obj;
                    // A RESOLVED status loads the picked URL. Any other status reloads the cold-start
                    // URL, which requires alneVanSession and config to be set.
                    if (guardResult.status != WebDomainGuardStatus.RESOLVED) {
                        // If the session or config is unset, Checks.throwUninitialized is called
                        // with the field name; throw null runs only if that call returns.
                        AlneVanWebSession alneVanWebSession = ((MainActivity) target).alneVanSession;
                        if (alneVanWebSession == null) {
                            Checks.throwUninitialized("alneVanSession");
                            throw null;
                        }
                        DemoConfig demoConfig = ((MainActivity) target).config;
                        if (demoConfig == null) {
                            Checks.throwUninitialized("config");
                            throw null;
                        }
                        alneVanWebSession.loadColdStartUrl(demoConfig.resolveRemoteH5Url());
                    } else {
                        ((MainActivity) target).alneVanSession.loadColdStartUrl(guardResult.url);
                    }
                    return done;
                case 5:
                    obj.getClass();
                    ((app.bridge2.Peer) target).postMessage((String) obj);
                    return done;
                case 6:
                    obj.getClass();
                    // For example, a payload set holding "open" and an event named "open" give
                    // true; any other name gives false.
                    return Boolean.valueOf(((Set) target).contains(((NativeEvent) obj).name));
                case 7:
                    Function1 adapter = (Function1) target;
                    // Input that is not a JSONArray leaves result null, so invoke returns null.
                    JSONArray array = obj instanceof JSONArray ? (JSONArray) obj : null;
                    if (array != null) {
                        JSONArray arrayCopy = new JSONArray();
                        int length = array.length();
                        // At most the first 100 items are read; a 250-item array gives a copy of
                        // at most 100 entries.
                        if (length > 100) {
                            length = 100;
                        }
                        while (index < length) {
                            Object item = adapter.invoke(array.opt(index));
                            // Items the adapter maps to null are dropped, so positions shift: [x,
                            // y, z] with y mapped to null becomes [x', z'].
                            if (item != null) {
                                arrayCopy.put(item);
                            }
                            index++;
                        }
                        result = arrayCopy;
                    }
                    return result;
                case 8:
                    Pair[] adapters = (Pair[]) target;
                    // Input that is not a JSONObject returns null.
                    JSONObject source = obj instanceof JSONObject ? (JSONObject) obj : null;
                    if (source != null) {
                        JSONObject objectCopy = new JSONObject();
                        int count = adapters.length;
                        // Only keys named in the pairs are copied, in pair order; a key absent
                        // from source reaches its adapter as null through opt, and a null result
                        // leaves the key out.
                        while (index < count) {
                            Pair pair = adapters[index];
                            String key = (String) pair.getFirst();
                            Object value = ((Function1) pair.getSecond()).invoke(source.opt(key));
                            if (value != null) {
                                // JSONObject.put can throw the checked JSONException, for example
                                // on a non-finite number, which the catch rethrows unchanged.
                                objectCopy.put(key, value);
                            }
                            index++;
                        }
                        result = objectCopy;
                    }
                    return result;
                default:
                    String entryKey = (String) target;
                    Entry entry = (Entry) obj;
                    // The key is written into the entry before registering, so the registered
                    // entry already carries it.
                    entry.put(Registry.KEY, entryKey);
                    Registry.register(entry, entryKey);
                    // Unlike the other side-effect branches, this returns null rather than Unit.
                    return null;
            }
        } catch (Throwable thrown) {
            // Every Throwable is rethrown as the same object, not wrapped; the throw statement
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown, and the
        // compiler accepts a checked exception from a method that does not declare it.
        throw (T) thrown;
    }
}
