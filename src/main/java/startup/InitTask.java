package startup;

/**
 * Start-up steps that report back to App when they are done.
 */
public enum InitTask {
    /** The reminder alarm was set up from remote config (or skipped). */
    ALARM
}
