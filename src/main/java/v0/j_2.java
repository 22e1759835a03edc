/*
 * An l_2 message that wraps a single D state.
 */
package v0;

public final class j_2 extends l_2 {
    public final D a;

    public j_2(D state) {
        this.a = state;
    }
}
