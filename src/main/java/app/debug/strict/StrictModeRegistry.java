/*
 * Keeps one shared registry instance, created once in the static initializer when the class loads.
 */
package app.debug.strict;

import java.util.LinkedHashMap;

public final class StrictModeRegistry {
    public static final StrictModeRegistry INSTANCE;

    static {
        StrictModeRegistry registry = new StrictModeRegistry();
        new LinkedHashMap<>();
        INSTANCE = registry;
    }
}
