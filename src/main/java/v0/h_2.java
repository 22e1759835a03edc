/*
 * A D holding one Throwable supplied at construction.
 */
package v0;

public final class h_2 extends D {
    public final Throwable a;

    public h_2(Throwable exception) {
        this.a = exception;
    }
}
