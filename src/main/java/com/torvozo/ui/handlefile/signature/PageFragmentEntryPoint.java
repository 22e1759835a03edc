/*
 * Declares nothing. HiltDialogFragmentBase casts its generated component to this type on first
 * attach.
 */
package com.torvozo.ui.handlefile.signature;

public interface PageFragmentEntryPoint {
}
