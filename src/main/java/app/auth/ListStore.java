/*
 * Stores a whole list and reads it back as one list.
 */
package app.auth;

import java.util.List;

public interface ListStore {
    void write(List list);

    List read();
}
