/*
 * Contract for reading a weight and an italic flag from an untyped font object.
 */
package typeface;

public interface FontEntry {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
