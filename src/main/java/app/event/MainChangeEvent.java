package app.event;

/**
 * Event of a change of the main screen, subscribed by the "all documents" page.
 */
public final class MainChangeEvent {
}
