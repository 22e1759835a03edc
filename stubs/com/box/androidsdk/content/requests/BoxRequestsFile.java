// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.models.BoxItem;
import com.box.androidsdk.content.models.BoxSession;

import java.io.File;

/** The file requests. */
public class BoxRequestsFile {
    private BoxRequestsFile() {
    }

    public static class DownloadFile extends BoxRequest<Object, DownloadFile> {
        public DownloadFile(File target, String fileId, BoxSession session) {
            super(session);
        }
    }

    public static class UploadFile extends BoxRequest<BoxItem, UploadFile> {
        public UploadFile(File file, String destinationFolderId, BoxSession session) {
            super(session);
        }

        public UploadFile setFileName(String name) {
            return this;
        }
    }

    public static class UploadNewVersion extends BoxRequest<BoxItem, UploadNewVersion> {
        public UploadNewVersion(File file, String fileId, BoxSession session) {
            super(session);
        }
    }

    public static class DeleteFile extends BoxRequest<Object, DeleteFile> {
        public DeleteFile(String fileId, BoxSession session) {
            super(session);
        }
    }

    public static class UpdateFile extends BoxRequest<BoxItem, UpdateFile> {
        public UpdateFile(String fileId, BoxSession session) {
            super(session);
        }

        public UpdateFile setName(String name) {
            return this;
        }
    }
}
