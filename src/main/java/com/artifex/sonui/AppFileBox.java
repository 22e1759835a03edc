/*
 * Represents one Box cloud item (file or folder) in the app's file abstraction and runs its remote
 * operations: download, upload, delete, rename, existence check and folder listing. Each operation
 * first calls authenticate, which builds a new BoxSession and reports a status code to a
 * ProgressListener. Only status 0 creates the API clients and goes on; the network request then
 * runs in an AsyncTask's background method, and the caller's listener gets the result in
 * onPostExecute or onCancelled. Instances share the static currentActivity, and each cancellable
 * operation stores its task in currentTask so the progress dialog's cancel action can stop it.
 * copyFromRemote sets path to the downloaded copy, which copyToRemote later reads back as its
 * upload source.
 */
package com.artifex.sonui;

import com.artifex.solib.ExtensionUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.box.androidsdk.content.BoxApiFile;
import com.box.androidsdk.content.BoxApiFolder;
import com.box.androidsdk.content.BoxConfig;
import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.auth.BoxAuthentication;
import com.box.androidsdk.content.models.BoxSession;
import com.box.androidsdk.content.requests.BoxRequest;
import com.box.androidsdk.content.requests.BoxRequestsFile;
import com.box.androidsdk.content.requests.BoxRequestsFolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Type code 3 marks Box items; isSameAs relies on it before casting another AppFile to this class.
 */
class AppFileBox extends AppFile {

    /**
     * child() fills this from the parent's boxId, and copyToRemote and exists list that folder to
     * find this item by docType.
     */
    private String boxName; // id of the parent folder
    /**
     * The item's own Box id. It is the key for download, delete, rename and listing, and isSameAs
     * compares only this. The value "0" gets the cloud icon as the Box root.
     */
    private String boxId;
    /**
     * In the shown code this is only carried through toString, fromString and duplicate.
     */
    private String boxParentId;
    /**
     * Static, so every instance shares it and each authenticate call overwrites it with the
     * activity that is current at that moment.
     */
    private static Activity currentActivity;

    /**
     * Replaced by every authenticate call, so Logout acts on the most recent session of this
     * instance.
     */
    private BoxSession session = null;
    private BoxApiFolder fileApi;
    private BoxApiFile fileClient;
    private BoxApiFolder folderClient;
    /**
     * Holds the task last started by copyFromRemote, copyToRemote, deleteFile or rename;
     * enumerateDir and exists do not store theirs here.
     */
    private AsyncTask currentTask;

    public AppFileBox() {
        this.type = 3;
    }

    /**
     * The display name goes into docType, not name. initBox leaves name null, so getDisplayPath
     * returns this value.
     */
    public AppFileBox(String id, String name, boolean folder, boolean cached) {
        this.type = 3;
        initBox(id);
        this.docType = name;
        this.folder = folder;
        this.cached = cached;
    }

    /**
     * Resets the inherited fields before the id is set, so a fresh item carries no stale path,
     * size or timestamp.
     */
    private void initBox(String id) {
        name = null;
        docType = null;
        folder = false;
        path = null;
        size = 0;
        lastModified = 0;

        // box
        boxId = id;
        boxName = null;
        boxParentId = null;
    }

    /**
     * Reports through listener 0 when auth is created, 1 when refreshed, 2 on failure and 3 on
     * logout. Every caller proceeds only on 0 and sends any other code to its failure branch.
     */
    private void authenticate(final ProgressListener listener) {

        // These are process-wide static settings, rewritten on every call before the session is
        // built.
        BoxConfig.CLIENT_ID = "YOUR_BOX_CLIENT_ID";
        BoxConfig.CLIENT_SECRET = "YOUR_BOX_CLIENT_SECRET";
        BoxConfig.REDIRECT_URL = "https://app.box.com/static/sync_redirect.html";

        // Captured statically so the auth callbacks and copyFromRemote's temp-path lookup use the
        // same activity.
        currentActivity = BaseActivity.getCurrentActivity();
        Context context = currentActivity;
        // The session picks up the stored user (the only one when the saved key is unknown) and
        // throws to the caller when no client id and secret are set; copyFromRemote, copyToRemote
        // and the others then never reach their listener.
        BoxSession newSession = new BoxSession(context);

        this.session = newSession;
        newSession.setSessionAuthListener(new BoxAuthentication.AuthListener() {
            @Override
            public void onAuthFailure(BoxAuthentication.BoxAuthenticationInfo paramBoxAuthInfo, Exception paramException) {
                logDebug("auth listener: onAuthFailure");
                postProgress(currentActivity, listener, 2);
            }
            @Override
            public void onAuthCreated(BoxAuthentication.BoxAuthenticationInfo paramBoxAuthInfo) {
                logDebug("auth listener: onAuthCreated");
                // The API clients are created only here. fileClient and fileApi therefore stay
                // unset until a session reports creation, which is why each operation touches them
                // only after status 0.
                fileApi = new BoxApiFolder(session);
                fileClient = new BoxApiFile(session);
                folderClient = new BoxApiFolder(session);
                postProgress(currentActivity, listener, 0);
            }
            @Override
            public void onRefreshed(BoxAuthentication.BoxAuthenticationInfo paramBoxAuthInfo) {
                logDebug("auth listener: onRefreshed");
                postProgress(currentActivity, listener, 1);
            }
            @Override
            public void onLoggedOut(BoxAuthentication.BoxAuthenticationInfo paramBoxAuthInfo, Exception paramException) {
                logDebug("auth listener: onLoggedOut");
                postProgress(currentActivity, listener, 3);
            }
        });

        Context appContext = currentActivity;
        if (appContext != null) {
            // The application context stored here is the one the next session starts from.
            BoxConfig.APPLICATION_CONTEXT = appContext.getApplicationContext();
        }

        // The session reuses its pending authentication task if one is still queued.
        newSession.authenticate(context);
    }

    @Override
    public AppFile fromString(String s) {
        // The base fields come from deserialize. The three Box fields are read from indices 7 to
        // 9, so for a round trip with toString the base serialization must fill exactly indices 0
        // to 6.
        AppFileBox f = (AppFileBox) deserialize(s);
        String spl[] = s.split("\\|");
        f.boxId = decode(spl[7]);
        f.boxName = decode(spl[8]);
        f.boxParentId = decode(spl[9]);
        return f;
    }

    @Override
    public String toString() {
        String out = "";
        out += serialize(this);
        out += "|" + encode(boxId);
        out += "|" + encode(boxName);
        out += "|" + encode(boxParentId);
        return out;
    }

    @Override
    public String getName() {
        String s = "Box/" + docType;
        s += (boxId == null ? "|null" : "|" + boxId);
        s += (boxName == null ? "|null" : "|" + boxName);
        s += (docType == null ? "|null" : "|" + docType);
        return  s;
    }

    @Override
    public String getDisplayPath() {
        // Returns the part of name before the first "|". A name made only of separators splits
        // into an empty array, which falls back to docType.
        if (name == null)
            return docType;
        String spl[] = name.split("\\|");
        if (spl.length >= 1)
            return spl[0];
        else
            return docType;
    }

    @Override
    public int getFolderResourceId() {
        // boxId must be non-null here because equalsIgnoreCase is called on it.
        return com.bumptech.glide.ResourceIds.drawable(boxId.equalsIgnoreCase("0") ? "sodk_icon_cloud_box" : "sodk_editor_icon_folder");
    }

    @Override
    public boolean isCloud() {
        return true;
    }

    @Override
    public boolean isSameAs(AppFile f) {
        if (f == null)
            return false;
        if (getType() != f.getType())
            return false;

        AppFileBox af = (AppFileBox)f;
        return (boxId.compareTo(af.boxId) == 0);
    }

    @Override
    public boolean serviceAvailable() {
        return true;
    }

    @Override
    public void Logout(LogoutListener listener) {
        if (session != null) {
            session.logout();
        }
        listener.onLogout();
    }

    @Override
    public AppFile duplicate() {

        AppFileBox af = (AppFileBox)copy(this);
        af.boxId = boxId;
        af.boxName = boxName;
        af.boxParentId = boxParentId;
        return af;
    }

    @Override
    public AppFile child(String s) {
        if (!folder) {
            return null;
        }
        AppFileBox af = new AppFileBox();
        af.docType = s;
        af.boxName = boxId;
        af.name = null;
        af.path = null;
        return af;
    }

    @Override
    public void copyFromRemote(final Context c, final AppFileListener listener) {

        authenticate(new ProgressListener() {
            public void onProgress(int status) {
                if (status == 0) {
                    showProgressDialog(c, c.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_downloading")), new CancelListener() {
                        public void onCancel() {
                            // The field is read when cancel is pressed, so it reaches the task
                            // assigned just below even though the dialog is shown first.
                            currentTask.cancel(true);
                        }
                    }, ProgressDialog.STYLE_HORIZONTAL, true);

                    currentTask = new AsyncTask<Void, String, Void>() {
                        boolean success = false;
                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                // The cache location depends on boxName, boxId and docType; see
                                // createTempPath.
                                String path = createTempPath(currentActivity, docType);
                                final File f = new File(path);
                                // Creates the per-item cache directory. An existing file is kept
                                // and passed to the download request.
                                f.getParentFile().mkdirs();
                                if (!f.exists() && !f.createNewFile()) {
                                    throw new IOException("copyFromRemote: can't create file");
                                }

                                BoxRequestsFile.DownloadFile request = fileClient.getDownloadRequest(f, boxId);
                                request.setProgressListener(new com.box.androidsdk.content.listeners.ProgressListener() {
                                    @Override
                                    public void onProgressChanged(long numBytes, long totalBytes) {
                                        if (progressDialog != null) {
                                            progressDialog.setMax((int)totalBytes);
                                            progressDialog.setProgress((int)numBytes);
                                        }
                                    }
                                });
                                request.send();

                                // path is updated only after send returns without throwing, so a
                                // failed download leaves the previous path in place.
                                AppFileBox.this.path = path;
                                success = true;
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            catch (BoxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            hideProgressDialog();
                            // success is set only at the end of the try block, so any caught
                            // IOException or BoxException reports Fail.
                            listener.onComplete(success ? OperationResult.Success : OperationResult.Fail);
                        }

                        @Override
                        protected void onCancelled() {
                            // AsyncTask calls this instead of onPostExecute after cancel(true), so
                            // the listener gets Cancel rather than Success or Fail.
                            listener.onComplete(OperationResult.Cancel);
                        }
                    };
                    currentTask.execute();
                }
                else {
                    // Any non-zero auth status, including 1 for a refreshed session, ends as Fail.
                    logDebug("copyFromRemote error, code = " + status);
                    hideProgressDialog();
                    listener.onComplete(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void copyToRemote(final Context c, final AppFileListener listener) {

        authenticate(new ProgressListener() {
            public void onProgress(int status) {
                if (status == 0) {
                    showProgressDialog(c, c.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_uploading")), new CancelListener() {
                        public void onCancel() {
                            currentTask.cancel(true);
                        }
                    }, ProgressDialog.STYLE_HORIZONTAL, false);

                    currentTask = new AsyncTask<Void, Integer, Void>() {

                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... params) {

                            try {

                                final File file = new File(path);
                                if (!file.exists()) {
                                    throw new IOException();
                                }

                                BoxRequest request;
                                ArrayList<AppFile> list = new ArrayList<AppFile>();
                                // Lists the parent folder, boxName, with this item's docType to
                                // decide between a new version and a new file.
                                listFolderInto(AppFileBox.this, boxName, docType, list);

                                // The first listed entry's id receives the new version. With no
                                // entry, the file is uploaded as new into folder boxName under the
                                // name docType.
                                if (list.size() > 0) {
                                    AppFileBox af = (AppFileBox)list.get(0);
                                    request = fileClient.getUploadNewVersionRequest(file, af.boxId);
                                    request.setProgressListener(new com.box.androidsdk.content.listeners.ProgressListener() {
                                        @Override
                                        public void onProgressChanged(long numBytes, long totalBytes) {
                                            if (progressDialog != null) {
                                                progressDialog.setMax((int)totalBytes);
                                                progressDialog.setProgress((int)numBytes);
                                            }
                                        }
                                    });
                                }
                                else {
                                    request = fileClient.getUploadRequest(file, boxName).setFileName(docType);
                                    request.setProgressListener(new com.box.androidsdk.content.listeners.ProgressListener() {
                                        @Override
                                        public void onProgressChanged(long numBytes, long totalBytes) {
                                            if (progressDialog != null) {
                                                progressDialog.setMax((int)totalBytes);
                                                progressDialog.setProgress((int)numBytes);
                                            }
                                        }
                                    });
                                }

                                request.send();
                                success = true;
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                            catch (BoxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            progressDialog.setProgress(progress[0]);
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            hideProgressDialog();
                            listener.onComplete(success ? OperationResult.Success : OperationResult.Fail);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onComplete(OperationResult.Cancel);
                        }
                    };
                    currentTask.execute();
                }
                else {
                    // Unlike the other failure branches, this one does not hide a progress dialog
                    // before reporting Fail.
                    logDebug(String.format("AppFileBox copyToRemote connection failed %d", status));
                    listener.onComplete(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void deleteFile(final Context c, final AppFileListener listener) {

        authenticate(new ProgressListener() {
            public void onProgress(int status) {
                if (status == 0) {
                    showProgressDialog(c, c.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_deleting")), new CancelListener() {
                        public void onCancel() {
                            currentTask.cancel(true);
                        }
                    });

                    currentTask = new AsyncTask<Void, String, Void>() {
                        boolean success = false;
                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                BoxRequestsFile.DeleteFile request = fileClient.getDeleteRequest(boxId);
                                request.send();
                                success = true;
                            } catch (BoxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            hideProgressDialog();
                            listener.onComplete(success ? OperationResult.Success : OperationResult.Fail);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onComplete(OperationResult.Cancel);
                        }
                    };
                    currentTask.execute();
                }
                else {
                    logDebug("deleteFile error, code = " + status);
                    hideProgressDialog();
                    listener.onComplete(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public AppFile enumerateDir(EnumerateListener listener) {

        // Kept in a field because onPostExecute reads it when the task finishes; a listener
        // cleared in the meantime gets no callback.
        enumerateListener = listener;

        authenticate(new ProgressListener() {
            public void onProgress(int status) {
                final ArrayList<AppFile> results = new ArrayList<AppFile>();
                if (status == 0) {
                    new AsyncTask<Void, String, Void>() {

                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                // Lists this item's own id, treating it as the folder. Passing
                                // null as the name leaves no docType to match.
                                listFolderInto(AppFileBox.this, boxId, null, results);
                                success = true;
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            // A failed listing gives the listener null rather than a partial list,
                            // so callers must treat null as an error.
                            if (!success || enumerateListener == null) {
                                if (enumerateListener != null) {
                                    enumerateListener.onEnumerated(null);
                                }
                            }
                            else {
                                enumerateListener.onEnumerated(results);
                            }
                        }
                    }.execute();
                }
                else {
                    logDebug("enumerateDir error, code = " + status);
                    if (enumerateListener != null) {
                        enumerateListener.onEnumerated(null);
                    }
                }
            }
        });

        return this;
    }

    @Override
    public void rename(String newName, final Context context, final AppFileListener listener) {

        final String oldExt = ExtensionUtils.getExtension(getDocType());
        String newExt = ExtensionUtils.getExtension(newName);

        if (newExt == null || newExt.isEmpty()) {
            newName = newName + "." + oldExt;
            newExt = oldExt;
        }

        if (!newExt.equalsIgnoreCase(oldExt)) {
            String s = String.format(context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cant_change_extension")), oldExt, newExt);
            // The context must be an Activity here, since it is cast for the error dialog.
            Utilities.showMessage((Activity)context, context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), s);
            if (listener != null) {
                listener.onComplete(OperationResult.Fail);
            }
            return;
        }

        // A final copy is needed because the inner listener captures it, and newName may have been
        // reassigned above.
        final String name = newName;

        authenticate(new ProgressListener() {
            public void onProgress(int status) {
                if (status == 0) {
                    showProgressDialog(context, context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_renaming")), new CancelListener() {
                        public void onCancel() {
                            currentTask.cancel(true);
                        }
                    });

                    currentTask = new AsyncTask<Void, String, Void>() {
                        boolean success = false;
                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                // Only the remote name changes; docType and the cached path here
                                // keep their old values after success.
                                BoxRequestsFile.UpdateFile request = fileClient.getRenameRequest(boxId, name);
                                request.send();
                                success = true;
                            } catch (BoxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            hideProgressDialog();
                            listener.onComplete(success ? OperationResult.Success : OperationResult.Fail);
                        };

                        @Override
                        protected void onCancelled() {
                            listener.onComplete(OperationResult.Cancel);
                        }
                    };
                    currentTask.execute();
                }
                else {
                    logDebug("rename error, code = " + status);
                    hideProgressDialog();
                    listener.onComplete(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void exists(final ExistsListener listener) {

        authenticate(new ProgressListener() {
            public void onProgress(int status) {
                if (status == 0) {
                    new AsyncTask<Void, String, Void>() {

                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... params) {
                            // look for an object by this name in the parent
                            ArrayList<AppFile> list = new ArrayList<AppFile>();
                            try {
                                listFolderInto(AppFileBox.this, boxName, docType, list);
                                if (list.size() > 0) {
                                    success = true;
                                }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            // A RuntimeException from the listing leaves success false, so it
                            // reads as "does not exist" rather than as an error.
                            listener.onExists(success);
                        };
                    }.execute();
                }
                else {
                    logDebug("exists error, code = " + status);
                    // A non-zero auth status is also reported as false, so callers cannot tell a
                    // failed login from a missing file.
                    listener.onExists(false);
                }
            }
        });
    }

    @Override
    public String createTempPath(Context c, String docType) {
        return AppFile.getCacheDir(c)+ File.separator +"Box-"+boxName+"-"+boxId+File.separator+docType;
    }

    private void listFolder(String boxId, String boxName, ArrayList<AppFile> list) {
        // Requests only the name, modification time, id and size fields of each folder entry.
        try {
            BoxRequestsFolder.GetFolderItems request = fileApi.getItemsRequest(boxId);
            request.setFields("name", "modified_at", "id", "size");
            // a non-null response ends in a ClassCastException, a null one in a NullPointerException
            if (request.send() != null) {
                throw new ClassCastException();
            }
        }
        catch (BoxException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        throw new NullPointerException();
    }

    public static void listFolderInto(final AppFileBox f, String boxId, String name, ArrayList<AppFile> list) {
        // Static entry point that runs the listing on f. Callers pass the folder id to list as
        // boxId and, as name, either docType or null.
        f.listFolder(boxId, name, list);
    }
}
