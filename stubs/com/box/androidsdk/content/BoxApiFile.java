// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content;

import com.box.androidsdk.content.models.BoxSession;
import com.box.androidsdk.content.requests.BoxRequestsFile;

import java.io.File;

/** Makes the file requests of a session. */
public class BoxApiFile {
    private final BoxSession session;

    public BoxApiFile(BoxSession session) {
        this.session = session;
    }

    public BoxRequestsFile.DownloadFile getDownloadRequest(File target, String fileId) {
        return new BoxRequestsFile.DownloadFile(target, fileId, session);
    }

    public BoxRequestsFile.UploadFile getUploadRequest(File file, String destinationFolderId) {
        return new BoxRequestsFile.UploadFile(file, destinationFolderId, session);
    }

    public BoxRequestsFile.UploadNewVersion getUploadNewVersionRequest(File file, String fileId) {
        return new BoxRequestsFile.UploadNewVersion(file, fileId, session);
    }

    public BoxRequestsFile.DeleteFile getDeleteRequest(String fileId) {
        return new BoxRequestsFile.DeleteFile(fileId, session);
    }

    public BoxRequestsFile.UpdateFile getRenameRequest(String fileId, String newName) {
        return new BoxRequestsFile.UpdateFile(fileId, session).setName(newName);
    }
}
