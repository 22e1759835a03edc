package app.model2;

/**
 * The two states of the scanned-PDF list before it has data: FIRST idle, SECOND loading.
 */
public final class IdleState extends UiState {

    /**
     * Built once when the class loads; FIRST and SECOND are separate instances.
     */
    public static final IdleState FIRST;

    public static final IdleState SECOND;

    static {
        FIRST = new IdleState();
        SECOND = new IdleState();
    }
}
