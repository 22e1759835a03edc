/*
 * Two constants for choosing how resources are handled.
 */
package app.mode;

public enum ResourceMode {
    OPTIMIZE_RESOURCES_MODE,
    PDFBOX_LEGACY_MODE
}
