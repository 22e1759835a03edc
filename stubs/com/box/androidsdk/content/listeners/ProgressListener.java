// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content.listeners;

/** Told how far an upload or download has got. */
public interface ProgressListener {
    void onProgressChanged(long numBytes, long totalBytes);
}
