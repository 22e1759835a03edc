/*
 * Declares no members; the save dialog stores its listener as this type.
 */
package com.torvozo.ui.handlefile.signature;

public interface PdfSignHost {
}
