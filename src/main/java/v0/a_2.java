/*
 * A D carrying a value and an int version, both fixed at construction.
 */
package v0;

public final class a_2 extends D {
    public final Object a;
    public final int b;

    public a_2(Object value, int version) {
        this.a = value;
        this.b = version;
    }
}
