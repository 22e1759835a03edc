package bus;

/**
 * An app-wide EventBus notice identified by its type: 23 = a signed copy of a PDF was saved.
 */
public final class BusEvent {
    public final int type;

    public BusEvent(int type) {
        this.type = type;
    }
}
