package v0;

/**
 * State of the data store: not read yet (E_2), data (a_2), a read failure (h_2) or closed (g_2).
 */
public abstract sealed class D permits E_2, a_2, g_2, h_2 {
}
