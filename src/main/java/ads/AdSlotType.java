package ads;

/**
 * Event the pinned page of the home screen subscribes to: while the first page is current, it
 * reloads its list.
 */
public final class AdSlotType {
}
