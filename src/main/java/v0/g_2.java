/*
 * A D holding one Throwable, passed in as finalException.
 */
package v0;

public final class g_2 extends D {
    public final Throwable a;

    public g_2(Throwable finalException) {
        a = finalException;
    }
}
