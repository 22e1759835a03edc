package scan;

/**
 * Marks the main screen as the host that the action sheet's scan and create actions run on; it
 * declares nothing of its own.
 */
public interface BindingProvider {
}
