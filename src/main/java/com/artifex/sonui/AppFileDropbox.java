/*
 * Represents one Dropbox file or folder as an AppFile and carries out its remote operations:
 * listing, download, chunked upload, delete, rename and existence checks. Each remote operation
 * first calls authenticate. With a stored token it builds the shared static client and reports
 * progress code 0. Without one it launches the Dropbox auth activity, and the resume handler later
 * reports code 2. Only code 0 starts work, which runs in an AsyncTask kept on the instance so a
 * progress dialog's cancel button can reach it; results go back through the caller's listener. The
 * client, current activity, pending auth listener and upload-cancel flag are static and shared by
 * all instances.
 */
package com.artifex.sonui;

import com.dropbox.core.v2.files.WriteMode;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.UploadSessionAppendError;
import com.dropbox.core.v2.files.CommitInfo;
import com.dropbox.core.v2.files.UploadSessionCursor;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.UploadSessionFinishError;
import com.dropbox.core.v2.files.UploadSessionLookupError;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.StandardHttpRequestor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;

import com.artifex.solib.ExtensionUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.dropbox.core.v2.files.RelocationErrorException;
import com.dropbox.core.v2.files.UploadSessionFinishErrorException;
import com.dropbox.core.v2.files.UploadSessionAppendErrorException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

class AppFileDropbox extends AppFile
{
    /**
     * Reports upload progress in bytes, unlike AppFile.ProgressListener, whose int argument
     * carries authentication codes. uploadFile calls it after the start request and after each
     * append, passing the bytes sent so far and the file length.
     */
    public interface ProgressListener
    {
        void onProgress(long uploaded, long total);
    }

    /**
     * One client is shared by every instance. initClient builds it only while it is null, so a
     * token passed on a later call does not replace it.
     */
    private static DbxClientV2 dropboxClient;
    /**
     * authenticate and Logout set this before the token helpers run, because those helpers read
     * and write preferences through it.
     */
    private static Activity currentActivity;
    /**
     * Holds the caller's listener while the auth activity is open; handleResume reports to it and
     * then clears it. A second authenticate call without a token, made before resume, replaces it.
     */
    private static AppFile.ProgressListener authCallback = null;
    /**
     * True while sign-in has been launched and the resume handler has not yet reported back.
     */
    private static boolean linkPending = false;

    /**
     * A single static flag covers whichever upload is running. uploadFile clears it on entry, and
     * the upload task's onCancelled sets it.
     */
    private static boolean uploadCancelled = false;

    /**
     * Full Dropbox path of this entry; listed folders end in "/". docType holds the entry's own
     * name.
     */
    private String remotePath;
    /**
     * Path of the folder whose listing produced this entry, or of the folder a child was made
     * from; exists, copyToRemote and rename build target paths as rootPath + name.
     */
    private String rootPath;
    /**
     * Listed entries get an empty string; the value is carried through duplicate, toString and
     * fromString.
     */
    private String revision;

    /**
     * Task of the latest operation started on this instance. Cancel listeners read it through
     * getTask at the moment the user cancels rather than capturing it.
     */
    private AsyncTask currentTask;
    /**
     * Callers pass new AsyncTask(){...}.execute(), which returns the task itself. The task is
     * therefore already running when it is stored, and returning it lets the call wrap the whole
     * expression.
     */
    public static AsyncTask setTask(AppFileDropbox file, AsyncTask task)
    {
        file.currentTask  = task;
        return task;
    }
    public static AsyncTask getTask(AppFileDropbox file)
    {
        return file.currentTask;
    }

    @Override
    public String getName()
    {
        // Builds the name as "Dropbox/" + docType, then remotePath, rootPath and docType,
        // separated by "|". For docType "a.docx", remotePath "/x/a.docx" and rootPath "/x/", this
        // gives "Dropbox/a.docx|/x/a.docx|/x/|a.docx". getDisplayPath later shows only the part
        // before the first "|".
        String s = "Dropbox/" + docType;
        if (remotePath == null)
            s = s + "|null";
        else
            s = s + "|" + remotePath;
        if (rootPath == null)
            s = s + "|null";
        else
            s = s + "|" + rootPath;
        if (docType == null)
            s = s + "|null";
        else
            s = s + "|" + docType;
        return s;
    }

    /**
     * Does not call init, so remotePath, rootPath and revision start null; collectEntries and
     * child fill in the fields they use.
     */
    public AppFileDropbox() {
        super();
        type = 4;
    }

    /**
     * The first argument becomes remotePath through init, which also clears the other fields. The
     * remaining arguments are applied after init so that it does not reset them.
     */
    public AppFileDropbox(String localPath, String folderName, boolean isFolder, boolean isLocal)
    {
        super();

        type = 4;

        init(localPath);

        docType = folderName;
        folder = isFolder;
        cached = isLocal;
    }

    @Override
    public String createTempPath(Context context, String docType)
    {
        // Nests the download under the cache directory using both paths. For rootPath "/x/",
        // remotePath "/x/a.docx" and docType "a.docx", it yields cacheDir +
        // "/Dropbox-/x/-/x/a.docx/a.docx". The slashes inside the paths become extra directory
        // levels, which copyFromRemote creates with mkdirs.
        String path = getCacheDir(context) + File.separator
                + "Dropbox"
                + "-" + rootPath
                + "-" + remotePath
                + File.separator + docType;
        return path;
    }

    public static String getRemotePath(AppFileDropbox afd)
    {
        return afd.remotePath;
    }

    public static String getRootPath(AppFileDropbox afd)
    {
        return afd.rootPath;
    }

    public static DbxClientV2 getClient()
    {
        return dropboxClient;
	}

    public static Activity getActivity()
    {
        return currentActivity;
    }

    /**
     * Resets every AppFile field and the Dropbox fields, then keeps only the given remote path.
     */
    private void init(String _remotePath)
    {
        docType = null;
        folder = false;
        path = null;
        name = null;
        size = 0;
        lastModified = 0;
        remotePath = _remotePath;
        rootPath = null;
        revision = null;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private static void initClient(String access_token)
    {
        // Runs only when no client exists yet, so later calls are cheap but keep the first token.
        // "sonui" is the client identifier sent with requests.
        if (dropboxClient == null)
        {
            StandardHttpRequestor options = StandardHttpRequestor.INSTANCE;
            DbxRequestConfig.Builder builder = DbxRequestConfig.newBuilder("sonui");

            if (options == null)
                throw new NullPointerException("httpRequestor");

            builder.withUserLocale(null);
            builder.withHttpRequestor(options);

            // The request config and token are bound into the client here; every operation reaches
            // this object through getClient.
            dropboxClient = new DbxClientV2(builder.build(), access_token);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void collectEntries(String pageToken, String folderName, ArrayList<AppFile> entries)
    {
        // Lists one folder and appends an AppFileDropbox for each entry to the caller's list. The
        // entries are built locally, without further requests. Only the entries returned by a
        // single listFolder call are read.
        try {

            String path;
            // pageToken is the folder path and folderName an optional name under it. For example,
            // "/docs/" + "a" gives "/docs/a", while enumerateDir passes null to list pageToken
            // itself.
            if (folderName != null)
                path = pageToken + folderName;
            else
                path = pageToken;

            // the root folder is listed with an empty path
            if (path.equals("/"))
                path = "";

            // The entries are read straight from the listFolder result; a folder with no entries
            // adds nothing.
            for (Metadata f : (List<Metadata>) dropboxClient.files().listFolder(path).getEntries()) {
                AppFileDropbox d = new AppFileDropbox();
                d.docType = f.getName();
                // Built from pageToken, not from the listed path. The parent is therefore expected
                // to end in "/": "/docs/" + "a.docx" gives "/docs/a.docx".
                d.remotePath = pageToken + f.getName();
                // Each listed entry records the instance that listed it as its root, which is why
                // listFolder is called on a specific AppFileDropbox.
                d.rootPath = remotePath;
                // name comes from getName after docType and remotePath are set. For a folder this
                // happens before the "/" suffix is added, so its name holds the path without the
                // trailing slash.
                d.name = d.getName();
                d.revision = "";
                d.size = 0;
                d.lastModified = 0;
                // Only FileMetadata carries size and server time. Any other metadata type is
                // treated as a folder with size and time left at 0.
                if (f instanceof FileMetadata)
                {
                    FileMetadata fm = (FileMetadata) f;
                    d.size = fm.getSize();
                    d.lastModified = fm.getServerModified().getTime();
                    d.folder = false;
                }
                else
                {
                    d.folder = true;
                    // The trailing "/" lets this remotePath serve directly as pageToken when the
                    // folder is opened, because child names are appended to it without a
                    // separator.
                    d.remotePath = d.remotePath + "/";
                }
                entries.add(d);
            }
        }
        catch (com.dropbox.core.DbxException dbe)
        {
            // A failure is only printed. Entries added before the failure stay in the list, and a
            // failure on the listFolder call itself adds none, so callers see a shorter or empty
            // list rather than an error.
            dbe.printStackTrace();
        }
	}

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private static void storeAccessToken(String accessToken)
    {
        // The token lives in a preferences store of its own under a fixed key; currentActivity
        // must already be set.
        String dbName = "com.artifex.sonui.dropboxintegration";
        String dbToken = "access-token";
        Utilities.setStringPreference(Utilities.getPreferencesObject(currentActivity, dbName), dbToken, accessToken);
    }

    /**
     * Returns null when no token has been stored or after Logout stored null, which makes
     * authenticate start sign-in.
     */
    private static String loadAccessToken()
    {
        String dbName = "com.artifex.sonui.dropboxintegration";
        String dbToken = "access-token";
        return Utilities.getStringPreference(Utilities.getPreferencesObject(currentActivity, dbName), dbToken, null);
    }

    /**
     * Sends a file in an upload session: one start request, append requests of dynamicChunk bytes
     * while more than one chunk remains, then a finish request that commits the remainder to
     * folderName, which is the full target file path. All outcomes end in a return or printed
     * message rather than an exception, except the IllegalArgumentException path checks.
     */
    private static void uploadFile(DbxClientV2 dropboxClient, File file, String folderName, final AppFileDropbox.ProgressListener listener)
    {
        uploadCancelled = false;
        final int MAX_RETRIES = 5;
        long uploadedSize = 0;
        final long BACKOFF_INIT_VALUE = 1024 * 1024;
        long dynamicChunk = BACKOFF_INIT_VALUE;
        // Chunk sizing: files of 5 MiB or more use 1 MiB chunks. A 2,000,000-byte file uses
        // 400,000-byte chunks: start sends 400,000, appends take it to 800,000, 1,200,000 and
        // 1,600,000, and 400,000 remains, which is not more than a chunk, so finish sends it. An
        // empty file sends zero bytes at start and at finish.
        long size = file.length();

        // By default use as chunk value 1/5 of the file size
        if(size < BACKOFF_INIT_VALUE*5)
            dynamicChunk = size / 5;

        // files of a few bytes would otherwise be appended in empty chunks forever
        if (dynamicChunk == 0 && size > 0)
            dynamicChunk = size;

        com.dropbox.core.DbxException lastException = null; // Last exception in a retried chunked upload.
        int attempt = 0;
        // Kept across attempts, so a retry continues the existing session. If the start request
        // itself fails, it stays null and the next attempt starts a new session.
        String sessionId = null;
        // Each pass is one attempt; offset corrections and transient errors all consume attempts
        // from the same five.
        for (attempt = 0; attempt < MAX_RETRIES; ++attempt) {
            if (attempt > 0) {
                System.out.printf("Retrying chunked upload (%d / %d attempts)\n", attempt + 1, MAX_RETRIES);
            }

            // The stream is reopened on every attempt and skipped to uploadedSize, so the bytes
            // read line up with the offset that the next cursor reports to the server.
            try (FileInputStream in = new FileInputStream(file)) {
                // if this is a retry, make sure seek to the correct offset.
                in.skip(uploadedSize);
                // (1) Start
                if (sessionId == null) {

                    sessionId = dropboxClient.files().uploadSessionStart().uploadAndFinish(in, dynamicChunk).getSessionId();
                    // uploadedSize advances only after a request returns, so a failed request is
                    // resent from the same offset on the next attempt.
                    uploadedSize += dynamicChunk;

                    listener.onProgress(uploadedSize, size);
                }

                // Cancelling returns without the finish request, so nothing is committed at the
                // target path.
                if (uploadCancelled) {
                    System.err.println("uploading to Dropbox was cancelled.");
                    return;
                }

                // (2) Append
                while ((size - uploadedSize) > dynamicChunk) {

                    // The cursor tells the server where this chunk belongs; it must equal the
                    // bytes the session has already received.
                    UploadSessionCursor cursor = new UploadSessionCursor(sessionId, uploadedSize);
                    dropboxClient.files().uploadSessionAppendV2(cursor).uploadAndFinish(in, dynamicChunk);
                    uploadedSize += dynamicChunk;

                    listener.onProgress(uploadedSize, size);

                    if (uploadCancelled) {
                        System.err.println("uploading to Dropbox was cancelled.");
                        return;
                    }
                }

                // (3) Finish
                UploadSessionCursor cursor = new UploadSessionCursor(sessionId, uploadedSize);
                // These checks run before the finish request, so an invalid target path fails
                // before anything is committed. The IllegalArgumentException is not caught in this
                // method.
                if (folderName == null)
                    throw new IllegalArgumentException("Required value for 'path' is null");
                if (!Pattern.matches("(/(.|[\\r\\n])*)|(ns:[0-9]+(/.*)?)|(id:.*)", folderName))
                    throw new IllegalArgumentException("String 'path' does not match pattern");
                // OVERWRITE replaces any existing file at folderName instead of adding a renamed
                // copy.
                WriteMode mode = WriteMode.OVERWRITE;
                if (mode == null)
                    mode = WriteMode.ADD;
                // The local modification time is sent with milliseconds dropped, as the
                // client-modified time of the committed file.
                Date clientModified = com.dropbox.core.util.LangUtil.truncateMillis(new Date(file.lastModified()));
                // The three false flags turn off autorename, mute and strict conflict, and null
                // adds no property groups, so the file lands exactly at folderName.
                CommitInfo commitInfo = new CommitInfo(folderName, mode, false,
                        clientModified, false, null, false);
                // Sends whatever is left after the appends; this is between 0 and one chunk's
                // worth, except for a zero chunk.
                FileMetadata metadata = dropboxClient.files().uploadSessionFinish(cursor, commitInfo).uploadAndFinish(in, (size - uploadedSize));

                System.out.println(metadata.toStringMultiline());

                return;

            } catch (RetryException ex) {
                // The server asked for a pause: this sleeps for the requested time and then starts
                // the next attempt from the current offset.
                lastException = ex;
                // backoff for Dropbox and try again
                backoff(ex.getBackoffMillis());

            } catch (NetworkIOException ex) {
                // try again
                lastException = ex;

            } catch (UploadSessionAppendErrorException ex) {

                lastException = ex;

                // If we have an incorrect_offset error, we should adjust our
                // upload offset to what the server tells us, and try again.
                if (ex.errorValue.tag() == UploadSessionAppendError.Tag.INCORRECT_OFFSET) {

                    // The server reports how many bytes it actually holds. Adopting that number
                    // makes the next attempt skip to it in the file, and continue goes straight to
                    // that attempt.
                    uploadedSize = ex.errorValue.getIncorrectOffsetValue().getCorrectOffset();
                    continue;

                } else {
                    System.err.println("Error uploading to Dropbox: " + ex.getMessage());
                    return;
                }

            } catch (UploadSessionFinishErrorException ex) {
                lastException = ex;

                // the finish step can report an incorrect offset as well
                if (ex.errorValue.tag() == UploadSessionFinishError.Tag.LOOKUP_FAILED && ex.errorValue.getLookupFailedValue().tag() == UploadSessionLookupError.Tag.INCORRECT_OFFSET) {
                    // Handles the same offset mismatch, reported inside the finish error's lookup
                    // failure; the next attempt resumes appending or finishing from the corrected
                    // offset.
                    uploadedSize = ex.errorValue.getLookupFailedValue().getIncorrectOffsetValue().getCorrectOffset();
                    continue;
                } else {
                    System.err.println("Error uploading to Dropbox: " + ex.getMessage());
                    return;
                }
            } catch (com.dropbox.core.DbxException ex) {
                // Some other error occurred, give up.
                lastException = ex;
                // Any other Dropbox error ends the upload without another attempt.
                System.err.println("Error uploading to Dropbox: " + ex.getMessage());
                return;
            } catch (IOException ex) {
                // Reading the local file failed; this also ends the upload without another
                // attempt.
                System.err.println("Error reading from file \"" + file + "\": " + ex.getMessage());
                return;
            }
        }
        // Reached only when all five attempts ended in retryable errors, each of which set
        // lastException.
        System.err.println("Maxed out upload attempts to Dropbox. Most recent error: " + lastException.getMessage());
    }

    /**
     * Sleeps on the calling thread, which is the AsyncTask worker in copyToRemote. An interrupt
     * ends the sleep early and restores the thread's interrupt flag.
     */
    private static void backoff(long backoffMillis)
    {
        try {
            Thread.sleep(backoffMillis);
        } catch (InterruptedException ex) {
            System.err.println("Error uploading to Dropbox: interrupted during backoff.");
            Thread.currentThread().interrupt();
        }
    }

    /**
     * uploadChunked and listFolder are static entry points that the anonymous task classes use to
     * reach the private upload and listing code.
     */
    public static void uploadChunked(DbxClientV2 dropboxClient, File file, String folderName, final AppFileDropbox.ProgressListener listener)
    {
        uploadFile(dropboxClient, file, folderName, listener);
    }
    public static void listFolder(AppFileDropbox afd, String root, String folderName, ArrayList<AppFile>results)
    {
        afd.collectEntries(root, folderName, results);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void Logout(AppFile.LogoutListener listener)
    {
        // currentActivity is set first because storeAccessToken writes through it. Storing null
        // makes the next authenticate start sign-in, while the already built static client is left
        // as it is.
        currentActivity = BaseActivity.getCurrentActivity();
        storeAccessToken(null);

        listener.onLogout();
    }

    private static void handleResume()
    {
        // Both branches clear the resume handler and the pending listener and report code 2 to the
        // listener. Every operation's callback treats a code other than 0 as failure, so the
        // operation that triggered sign-in does not run.
        if (linkPending)
        {
            authCallback.onProgress(2);
            linkPending = false;
            BaseActivity.setResumeHandler(null);
            authCallback = null;
        }
        else
        {
            BaseActivity.setResumeHandler(null);
            authCallback.onProgress(2);
            authCallback = null;
            linkPending = false;
        }
    }

    /**
     * Wired into BaseActivity's resume handler by authenticate, so returning from the auth
     * activity reaches handleResume.
     */
    public static void onResume()
    {
        handleResume();
    }
    private void authenticate(final AppFile.ProgressListener listener)
    {
        // Decides how an operation proceeds: with a stored token it calls the listener at once
        // with 0; without one it launches sign-in and defers the listener to resume. A
        // misconfigured auth scheme throws IllegalStateException to the caller before any listener
        // is stored.
        currentActivity = BaseActivity.getCurrentActivity();
        // The handler is installed before the token check; the token branch removes it again so
        // that a later resume does not call a stale listener.
        BaseActivity.setResumeHandler(new BaseActivity.ResumeHandler() {
            @Override public void handle() { AppFileDropbox.onResume();}
        });

        String token = loadAccessToken();
        if (token == null) {
            // Activate authentication

            // Start the remote Activity that completes authentication.
            Context context = currentActivity;
            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            String scheme = "db-YOUR_APP_KEY";
            String uri = scheme + "://1/connect";
            testIntent.setData(Uri.parse(uri));
            PackageManager pm = context.getPackageManager();
            // The scheme must resolve to exactly one activity for sign-in to be launched.
            List<ResolveInfo> activities = pm.queryIntentActivities(testIntent, 0);
            if (activities == null || activities.size() == 0) {
                throw new IllegalStateException(
                        "URI scheme in your app's manifest is not set up correctly. You " +
                                "should have a " + com.dropbox.core.android.AuthActivity.class.getName() +
                                " with the scheme: " + scheme);
            } else if (activities.size() > 1) {

                // With more than one activity registered for the scheme, only this dialog is shown
                // and no auth activity starts. The listener is still stored and later receives
                // code 2 on resume.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Security alert");
                builder.setMessage("Another app on your phone may be trying to pose "
                        + "as the app you are currently using. The malicious "
                        + "app can't access your account, but linking to Dropbox "
                        + "has been disabled as a precaution. Please contact "
                        + "support@dropbox.com.");
                builder.setPositiveButton("OK",null);
                builder.show();

            } else {
                ResolveInfo resolveInfo = activities.get(0);
                // The single activity must belong to this app's package; otherwise the method
                // throws instead of starting sign-in.
                if (resolveInfo == null || resolveInfo.activityInfo == null
                        || !context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                    throw new IllegalStateException("There must be a "
                            + com.dropbox.core.android.AuthActivity.class.getName() + " within your app's package registered for"
                            + " your URI scheme (" + scheme + ")."
                            + " However, it appears that an activity in a different package"
                            + " is registered for that scheme instead. If you have multiple "
                            + "apps that all want to use the same accesstoken pair, designate one of them to do"
                            + " authentication and have the other apps launch it and then retrieve the token pair from it.");
                } else {
                    context.startActivity(new Intent(context,com.dropbox.core.android.AuthActivity.class));
                }
            }

            // keep the listener; it is called when resume happens via the onResume() callback
            authCallback = listener;
            // From here the operation waits for resume; handleResume delivers code 2 to this
            // listener.
            linkPending = true;
        }
        else
        {
            // The client is built from the stored token, or kept if one already exists, before the
            // listener runs its remote work.
            initClient(token);
            BaseActivity.setResumeHandler(null);

            // no authentication is needed. Call the event with 0 to indicate
            // the user doesn't have to authorize
            listener.onProgress(0);
        }
    }

    @Override
    public AppFile child(String sub)
    // create a new offspring AppFile instance for the given name
    // inside this folder.
    // child is done at the client level, not the remote level,
    // no remote call is being made to the cloud service.
    // if this is not a folder, return null.
    {
        // A child gets docType and rootPath but no remotePath. copyToRemote and exists build
        // rootPath + docType and so work for it, whereas copyFromRemote and deleteFile read
        // remotePath.
        if (!folder)
            return null;
        AppFileDropbox d = new AppFileDropbox();
        d.docType = sub;
        d.rootPath = remotePath;
        d.name = null;  // to force getName()
        d.path = null;
        return d;
    }

    @Override
    public void copyFromRemote(final Context context, final AppFile.AppFileListener listener)
    {
        // Download flow: after authentication gives code 0, a cancellable horizontal progress
        // dialog opens and a task downloads remotePath into createTempPath's file. On success path
        // points at the local copy, and the listener receives Success, Fail or Cancel.
        authenticate(new AppFile.ProgressListener() {
            public void onProgress(int progress) {
                if (progress == 0) {
                    showProgressDialog(context, context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_downloading")), new AppFile.CancelListener() {
                        public void onCancel() {
                            getTask(AppFileDropbox.this).cancel(true);
                        }
                    }, ProgressDialog.STYLE_HORIZONTAL, true);

                    // The inner methods call the AsyncTask super methods, and the overrides below
                    // simply forward to them; the same pattern repeats in every task in this
                    // class.
                    setTask(AppFileDropbox.this, new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        public Void download(Void... object) {

                            try {

                                // The temporary path depends on rootPath, remotePath and docType,
                                // so each remote file gets its own cache location.
                                String newPath = createTempPath(getActivity(), docType);
                                File file = new File(newPath);
                                // The nested directories from createTempPath must exist before the
                                // file can be created.
                                file.getParentFile().mkdirs();
                                if (!file.exists() && !file.createNewFile()) {
                                    throw new IOException("copyFromRemote: can't create file");
                                }

                                // The downloader's result metadata supplies the total size for the
                                // progress wrapper before any bytes are written.
                                com.dropbox.core.DbxDownloader<FileMetadata> downloader = getClient().files().download(getRemotePath(AppFileDropbox.this));

                                FileMetadata metadata = (FileMetadata) downloader.getResult();
                                final long size = metadata.getSize();
                                // FileOutputStream truncates any earlier copy, so a repeated
                                // download replaces the cached file rather than appending to it.
                                try (final FileOutputStream out = new FileOutputStream(new File(newPath))) {
                                // The wrapper counts bytes as they pass to the file and updates
                                // the dialog from the worker thread with written and total byte
                                // counts.
                                downloader.download(new AppFile.ProgressOutputStream(size, out, new AppFile.ProgressOutputStream.ByteCountListener() {
                                    public void onBytes(long bytesWritten, long totalBytes) {
                                        if (progressDialog != null) {
                                            progressDialog.setMax((int) totalBytes);
                                            progressDialog.setProgress((int) bytesWritten);
                                        }
                                    }
                                }));
                                }

                                // download was successful at this point.
                                AppFileDropbox.this.path = newPath;
                                // Set only after the stream has closed; any exception above leaves
                                // it false, so the listener gets Fail and path keeps its old
                                // value.
                                success = true;
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            } catch (com.dropbox.core.v2.files.DownloadErrorException ex) {
                                ex.printStackTrace();
                            } catch (com.dropbox.core.DbxException dbe) {
                                dbe.printStackTrace();
                            }

                            return null;
                        }

                        public void finishDownload(Void object) {
                            super.onPostExecute(object);

                            AppFileDropbox.this.hideProgressDialog();
                            listener.onComplete(success ? OperationResult.Success : OperationResult.Fail);
                        }

                        public void reportProgress(String... vals) {
                            super.onProgressUpdate(vals);
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            return download(voids);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            finishDownload(aVoid);
                        }

                        @Override
                        protected void onProgressUpdate(String... values) {
                            reportProgress(values);
                        }

                        @Override
                        protected void onCancelled() {
                            // After cancel(true), AsyncTask calls this instead of onPostExecute,
                            // so the listener gets Cancel and never Success or Fail.
                            listener.onComplete(OperationResult.Cancel);
                        }
                    }.execute());
                } else {
                    // A non-zero code (2 after sign-in) closes the dialog and reports Fail; no
                    // download is started.
                    AppFile.logDebug("copyFromRemote error, code = " + progress);
                    AppFileDropbox.this.hideProgressDialog();
                    listener.onComplete(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public AppFile duplicate()
    {
        // AppFile.copy copies the base fields, and the three Dropbox fields are copied here so the
        // duplicate names the same remote file.
        AppFileDropbox d = (AppFileDropbox) AppFile.copy(this);
        d.remotePath = remotePath;
        d.rootPath = rootPath;
        d.revision = revision;
        return d;
    }

    @Override
    public void copyToRemote(final Context context, final AppFile.AppFileListener listener)
    {
        // Upload flow: after authentication gives code 0, the local file at path is sent in chunks
        // to rootPath + docType while the dialog shows byte progress. Cancelling raises the static
        // flag that uploadFile checks between chunks.
        authenticate(new AppFile.ProgressListener() {
            public void onProgress(int progress) {
                if (progress == 0) {
                    showProgressDialog(context, context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_uploading")), new AppFile.CancelListener() {
                        public void onCancel() {
                            getTask(AppFileDropbox.this).cancel(true);
                        }
                    }, ProgressDialog.STYLE_HORIZONTAL, false);

                    setTask(AppFileDropbox.this, new AsyncTask<Void, Integer, Void>() {
                        boolean success  = false;
                        public Void upload(Void... object)
                        {
                            try
                            {
                                // A missing local file throws IOException, which leaves success
                                // false and so reports Fail.
                                File file = new File(path);
                                if(!file.exists())
                                    throw new IOException();

                                ArrayList<AppFile> files = new ArrayList<>();
                                listFolder(AppFileDropbox.this, getRootPath(AppFileDropbox.this), docType, files);

                                // The target is built from rootPath and docType, not remotePath,
                                // so an entry made by child uploads into its parent folder.
                                String remotePath = getRootPath(AppFileDropbox.this) + docType;

                                // upload to cloud
                                uploadChunked(getClient(), new File(path), remotePath, new AppFileDropbox.ProgressListener() {
                                    public void onProgress(long bytesWritten, long bytesTotal) {
                                        if (progressDialog != null) {
                                            progressDialog.setMax((int) bytesTotal);
                                            progressDialog.setProgress((int) bytesWritten);                                        }
                                    }
                                });

                                // Reached whenever uploadChunked returns. Upload errors are
                                // printed inside uploadFile rather than thrown, so only the
                                // local-file check leads to Fail.
                                success = true;
                            }
                            catch (IOException ex) {
                                ex.printStackTrace();
                            }

                            return null;
                        }

                        public void finishUpload(Void object) {
                            super.onPostExecute(object);

                            AppFileDropbox.this.hideProgressDialog();
                            listener.onComplete(success ? OperationResult.Success : OperationResult.Fail);
                        }

                        public void reportProgress(Integer... vals) {
                            progressDialog.setProgress(vals[0]);
                            super.onProgressUpdate(vals);
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            return upload(voids);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            finishUpload(aVoid);
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values) {
                            reportProgress(values);
                        }

                        @Override
                        protected void onCancelled() {
                            // Raising the flag stops uploadFile at its next check, after the
                            // current start or append request completes.
                            setUploadCancelled(true);
                            listener.onComplete(OperationResult.Cancel);
                        }
                    }.execute());
                } else {
                    AppFile.logDebug(String.format("AppFileDropbox copyToRemote connection failed %d", progress));
                    listener.onComplete(AppFile.OperationResult.Fail);
                }
            }
        });
    }

    /**
     * Returns the flag it was given, so the call can be used inside an expression.
     */
    public static boolean setUploadCancelled(boolean flag)
    {
        uploadCancelled = flag;
        return flag;
    }

    @Override
    public void deleteFile(Context context, final AppFile.AppFileListener listener)
    {
        // Delete flow: after authentication gives code 0, a dialog opens and a task deletes
        // remotePath. Any Dropbox error reports Fail and cancelling reports Cancel.
        authenticate(new AppFile.ProgressListener() {
            public void onProgress(int progress) {
                if (progress == 0) {

                    showProgressDialog(context, context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_deleting")), new CancelListener() {
                        public void onCancel() {
                            getTask(AppFileDropbox.this).cancel(true);
                        }
                    });

                    setTask(AppFileDropbox.this, new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        public Void delete(Void... object)
                        {
                            try
                            {
                                // delete the remote file.
                                getClient().files().delete(getRemotePath(AppFileDropbox.this));
                                // Reached only if the delete request returned without throwing.
                                success = true;

                            } catch (com.dropbox.core.DbxException dbe)
                            {
                                dbe.printStackTrace();
                            }
                            return null;
                        }

                        public void finishDelete(Void object) {
                            super.onPostExecute(object);

                            AppFileDropbox.this.hideProgressDialog();
                            listener.onComplete(success ? OperationResult.Success : OperationResult.Fail);
                        }

                        public void reportProgress(String... vals) {
                            super.onProgressUpdate(vals);
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            return delete(voids);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            finishDelete(aVoid);
                        }

                        @Override
                        protected void onProgressUpdate(String... values) {
                            reportProgress(values);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onComplete(OperationResult.Cancel);
                        }
                    }.execute());
                } else {
                    AppFile.logDebug("deleteFile error, code = " + progress);
                    AppFileDropbox.this.hideProgressDialog();
                    listener.onComplete(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public AppFile enumerateDir(AppFile.EnumerateListener pl)
    {
        // The listener is stored in a static field and read again when the task finishes. A second
        // enumerateDir started before the first completes therefore receives both results.
        AppFile.enumerateListener = pl;

        authenticate(new AppFile.ProgressListener() {
            public void onProgress(int progress)
            {
                // A fresh list is built for each authentication callback, so results never pile up
                // across calls.
                final ArrayList<AppFile> entries = new ArrayList<AppFile>();
                if (progress == 0)
                {
                    new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        public Void enumerate(Void... object)
                        {
                            // Lists remotePath itself with no sub-folder name; each entry gets
                            // this instance as its rootPath.
                            listFolder(AppFileDropbox.this, getRemotePath(AppFileDropbox.this), null, entries);
                            // Always true, because collectEntries catches its own errors. A failed
                            // listing arrives as an empty list, and null reaches the listener only
                            // when authentication fails.
                            success = true;
                            return null;
                        }

                        public void finishEnumerate(Void object) {
                            super.onPostExecute(object);

                            // The static listener may have been cleared while the task ran; in
                            // that case the results are dropped.
                            if (AppFile.enumerateListener == null)
                                return;

                            AppFile.enumerateListener.onEnumerated(success ? entries : null);
                        }

                        public void reportProgress(String... vals) {
                            super.onProgressUpdate(vals);
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            return enumerate(voids);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            finishEnumerate(aVoid);
                        }

                        @Override
                        protected void onProgressUpdate(String... values) {
                            reportProgress(values);
                        }
                    }.execute();
                }
                else
                {
                    AppFile.logDebug("enumerateDir error, code = " + progress);
                    if (AppFile.enumerateListener != null)
                        AppFile.enumerateListener.onEnumerated(null);
                }
            }
        });
        // Returns at once; the entries arrive later through the listener.
        return this;
    }

    @Override
    public void exists(final AppFile.ExistsListener listener)
    {
        authenticate(new AppFile.ProgressListener() {
            @Override
            public void onProgress(final int progress) {

                // Asks the server for metadata at rootPath + docType. Any Dropbox error, including
                // a missing path, yields false, as does failed authentication.
                if (progress == 0) {
                    new AsyncTask<Void, String, Void>() {
                        boolean succeeded = false;

                        public Void check(Void... object) {
                            String remoteSourcePath = getRootPath(AppFileDropbox.this) + docType;

                            try {
                                // Returned metadata means the path exists, whether it is a file or
                                // a folder.
                                if (getClient().files().getMetadata(remoteSourcePath) != null)
                                    succeeded = true;
                            } catch (com.dropbox.core.DbxException dbe) {
                                dbe.printStackTrace();
                            }

                            return null;
                        }

                        public void finishCheck(Void object) {
                            super.onPostExecute(object);

                            listener.onExists(succeeded);
                        }

                        public void reportProgress(String... vals) {
                            super.onProgressUpdate(vals);
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            return check(voids);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            finishCheck(aVoid);
                        }

                        @Override
                        protected void onProgressUpdate(String... values) {
                            reportProgress(values);
                        }
                    }.execute();
                }
                else
                {
                    AppFile.logDebug("exists error, code = " + progress);
                    listener.onExists(false);
                }
            }
        });
    }

    /**
     * The root entry, whose remotePath is exactly "/", gets the cloud icon; every other folder
     * gets the plain folder icon.
     */
    @Override
    public int getFolderResourceId()
    {
        // different icon for the Dropbox root folder.
        if (remotePath.equalsIgnoreCase("/"))
            return com.bumptech.glide.ResourceIds.drawable("sodk_icon_cloud_dropbox");
        else
            return com.bumptech.glide.ResourceIds.drawable("sodk_editor_icon_folder");
    }

    @Override
    public String getDisplayPath()
    {
        // child() leaves name null; such an entry shows its docType.
        if (name == null)
            return docType;
        // Shows the part of name before the first "|", such as "Dropbox/a.docx" for a name built
        // by getName.
        String parts[] = name.split("\\|");
        if (parts.length >= 1)
            return parts[0];
        return docType;
    }

    @Override
    public boolean isCloud()
    {
        return true;
    }

    @Override
    public boolean serviceAvailable(){ return true; }

    @Override
    public String toString()
    {
        // Appends the three Dropbox fields, each encoded and followed by "|", after the base
        // serialization; fromString reads them back in this same order.
        String s = AppFile.serialize(this);
        s += AppFile.encode(remotePath) + "|";
        s += AppFile.encode(rootPath) + "|";
        s += AppFile.encode(revision) + "|";
        return s;
    }

    @Override
    public AppFile fromString(String s)
    {
        AppFileDropbox d = (AppFileDropbox) AppFile.deserialize(s);
        String a[] = s.split("\\|");
        // Fields 7, 8 and 9 of the "|"-split string are the remotePath, rootPath and revision that
        // toString appended after the base fields.
        d.remotePath = AppFile.decode(a[7]);
        d.rootPath = AppFile.decode(a[8]);
        d.revision = AppFile.decode(a[9]);
        return d;
    }

    @Override
    public boolean isSameAs(AppFile file)
    {
        if (file == null)
            return false;
        if (getType() != file.getType())
            return false;

        // The cast follows the type check. Two entries are the same when their remotePath strings
        // match exactly, whatever their other fields hold.
        AppFileDropbox test = (AppFileDropbox) file;
        if (remotePath.compareTo(test.remotePath) != 0)
            return false;

        return true;
    }

    @Override
    public void rename(String filename, Context context, final AppFileListener listener)
    {
        // keep the same (valid) extension on the new filename.
        final String oldExt = ExtensionUtils.getExtension(getDocType());
        // The extension must not change. For docType "report.docx": "final" becomes "final.docx",
        // "final.DOCX" is kept because case is ignored, and "final.pdf" shows an error and reports
        // Fail without any request to Dropbox.
        final String newExt = ExtensionUtils.getExtension(filename);
        final String newName;

        if (newExt == null || newExt.isEmpty()){
            newName = filename + "." + oldExt;
        }else if(!newExt.equalsIgnoreCase(oldExt)){
            // The string resource is used as a format taking the old extension first and the new
            // one second.
            String msg = String.format(context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cant_change_extension")), oldExt, newExt);
            Utilities.showMessage((Activity)context, context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), msg);
            if ( listener != null )
                listener.onComplete(AppFile.OperationResult.Fail);
            return;
        }else{
            newName = filename;
        }

        // Authentication starts only after the name has passed the extension check.
        authenticate(new AppFile.ProgressListener() {
            public void onProgress(int progress)
            {
                if (progress == 0) {

                    showProgressDialog(context, context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_renaming")), new CancelListener() {
                        public void onCancel() {
                            getTask(AppFileDropbox.this).cancel(true);
                        }
                    });

                    setTask(AppFileDropbox.this, new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        public Void move(Void... object) {

                            try {
                                // The renamed file stays in the same folder: rootPath + the new
                                // name, for example "/x/" + "final.docx".
                                String targetPath = getRootPath(AppFileDropbox.this) + newName;
                                // Moves remotePath to the new path. Relocation errors, such as an
                                // existing file at the target, are printed and report Fail.
                                getClient().files().move(getRemotePath(AppFileDropbox.this), targetPath);
                                success = true;

                            } catch (RelocationErrorException dbe) {
                                dbe.printStackTrace();
                            } catch (com.dropbox.core.DbxException dbe) {
                                dbe.printStackTrace();
                            }
                            return null;
                        }

                        public void finishMove(Void object) {
                            super.onPostExecute(object);

                            AppFileDropbox.this.hideProgressDialog();
                            listener.onComplete(success ? OperationResult.Success : OperationResult.Fail);
                        }

                        public void reportProgress(String... vals) {
                            super.onProgressUpdate(vals);
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            return move(voids);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            finishMove(aVoid);
                        }

                        @Override
                        protected void onProgressUpdate(String... values) {
                            reportProgress(values);
                        }

                        @Override
                        protected void onCancelled() {
                            // A cancelled move reports Cancel instead of the onPostExecute result.
                            listener.onComplete(OperationResult.Cancel);
                        }
                    }.execute());
                }
                else
                {
                    // A non-zero authentication code closes the dialog and reports Fail without
                    // attempting the move.
                    AppFile.logDebug("rename error, code = " + progress);
                    AppFileDropbox.this.hideProgressDialog();
                    listener.onComplete(OperationResult.Fail);
                }
            }
        });
    }
}
