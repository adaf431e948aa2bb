// Stand-in for a library registry entry (minified name): a small key/value record.
package entries;

import java.util.HashMap;

public class Entry extends HashMap<String, Object> {
}
