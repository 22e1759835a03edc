package v0;

/**
 * Message to the data store's actor: a read (j_2) or an update (k_2).
 */
public abstract class l_2 {
}
