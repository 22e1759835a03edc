/*
 * Holds a single integer resource id in a public one-element static array.
 */
package app.zoom;

public abstract class ResourceIds {

    public static final int[] ids = {2130970155};
}
