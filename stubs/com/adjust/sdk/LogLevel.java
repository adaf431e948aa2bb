// Stand-in for the Adjust SDK LogLevel.
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only SUPPRESS here; Adjust's LogLevel also has VERBOSE, DEBUG, INFO, WARN, ERROR and ASSERT.
     */
    SUPPRESS
}
