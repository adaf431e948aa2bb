// An entry of registry.Registry (minified name): a key/value record sequences.Task's default kind writes its key into.
// The first commit shows no other use of it, so which library class it is can't be read off the code.
package entries;

import java.util.HashMap;

public class Entry extends HashMap<String, Object> {
}
