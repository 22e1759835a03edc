package v0;

/**
 * a runs transform as a suspending call; getData exposes the ra.b_2 stream.
 */
public interface f_2 {
    Object a(ea.p_2 transform, X9.c_2 continuation);

    ra.b_2 getData();
}
