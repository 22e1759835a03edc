/*
 * Two constants for choosing how form fields are handled.
 */
package app.mode;

public enum FormFieldMode {
    JOIN_FORM_FIELDS_MODE,
    PDFBOX_LEGACY_MODE
}
