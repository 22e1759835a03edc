/*
 * Declares no methods, so implementing it only adds the type.
 */
package com.torvozo.ui.handlefile.signature;

public interface SignatureCallback {
}
