// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.models.BoxIteratorItems;
import com.box.androidsdk.content.models.BoxSession;

/** The folder requests. */
public class BoxRequestsFolder {
    private BoxRequestsFolder() {
    }

    public static class GetFolderItems extends BoxRequest<BoxIteratorItems, GetFolderItems> {
        public GetFolderItems(String folderId, BoxSession session) {
            super(session);
        }
    }
}
