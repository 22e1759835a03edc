package events;

/**
 * Posted on EventBus when a scanned-files or document-list screen closes itself from its back
 * button, for the screens that follow it.
 */
public final class FinishEvent {
}
