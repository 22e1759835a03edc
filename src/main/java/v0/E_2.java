/*
 * A single shared instance of this field-less D subclass, reachable as E_2.a.
 */
package v0;

public final class E_2 extends D {
    public static final E_2 a = new E_2();
}
