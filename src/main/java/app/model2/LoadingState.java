package app.model2;

public final class LoadingState extends EmptyState {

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
