package app.model2;

/**
 * The two states of the scanned-images list before it has data: FIRST idle, SECOND loading.
 */
public final class LoadingState extends UiState {

    /**
     * Built once when the class loads; FIRST and SECOND are separate instances.
     */
    public static final LoadingState FIRST;

    public static final LoadingState SECOND;

    static {
        FIRST = new LoadingState();
        SECOND = new LoadingState();
    }
}
