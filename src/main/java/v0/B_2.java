package v0;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Continuation for C_2.j; its fields carry the file and the two output streams across suspensions.
 */
public final class B_2 extends X9.c_2 {
    public C_2 d;
    public File e;
    public FileOutputStream f;
    public FileOutputStream g;
    public Object h;
    public int j;
    public final C_2 i;

    public B_2(C_2 store, X9.c_2 continuation) {
        super(continuation);
        i = store;
    }

    @Override
    public final Object o(Object result) {
        this.h = result;
        // flag the continuation as resumed
        j |= 0x80000000;
        // Passing this back lets C_2.j resume from its saved state.
        return i.j(null, this);
    }
}
