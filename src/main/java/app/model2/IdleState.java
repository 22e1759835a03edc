package app.model2;

public final class IdleState extends UnhandledSharedIntent {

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
