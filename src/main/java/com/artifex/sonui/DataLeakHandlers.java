/*
 * Routes the editor's export, share, print, save-as, image-insert and pause requests through steps
 * this app controls. Share and open-in first save the document, place a copy or PDF export under
 * the temp directory, record it with trackTempFile, and pass a FileProvider URI to a chooser built
 * by shareFile. initDataLeakHandlers must run first: it sets the activity, the optional secure
 * file system, both working directories and the temp-file list that finaliseDataLeakHandlers later
 * deletes. Image and photo insertion spans three calls: a handler starts an activity with request
 * code 10 or 11, onActivityResult fills pendingPath, and doInsert inserts into the saved view. The
 * actionInProgress and saveInProgress flags stop repeated taps from starting overlapping work, and
 * the package's listener classes clear the save flag through the static reset methods.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.FileUtils;
import com.artifex.solib.SODoc;
import com.artifex.solib.SODocSaveListener;
import com.artifex.solib.SOSecureFS;
import com.artifex.solib.SecureFsProvider;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.NUIDocViewS;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SOCustomSaveComplete;
import com.artifex.sonui.editor.SODataLeakHandlersS;
import com.artifex.sonui.editor.SODocSessionS;
import com.artifex.sonui.editor.SOFileDatabaseS;
import com.artifex.sonui.editor.SOFileStateS;
import com.artifex.sonui.editor.SOSaveAsComplete;
import com.artifex.sonui.editor.UtilitiesS;
import com.bumptech.glide.ResourceIds;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** @exclude */
public class DataLeakHandlers implements SODataLeakHandlersS {

    /**
     * Set by initDataLeakHandlers and used to resolve strings, show dialogs and start the intents
     * below.
     */
    protected Activity activity;
    /**
     * Optional secure file system from SecureFsProvider; it stays null when none is available, and
     * getRealPathFromUri rewrites paths only when it is set.
     */
    protected SOSecureFS secureFs;
    protected ConfigOptions config;
    /**
     * Cache-based working directory ending in a separator, so names can be appended directly;
     * saveAndUploadFile builds under it.
     */
    protected String dataLeakDir;
    /**
     * Real secure-storage path and the prefix form used for it in paths; getRealPathFromUri swaps
     * one for the other before and after writing a copy.
     */
    protected String securePath;
    protected String securePrefix;
    /**
     * Most recent dialog from showProgress; save and insert callbacks dismiss it, and doInsert
     * also clears the reference.
     */
    protected ProgressDialog progressDialog;
    private final String tag = "DataLeakHandlers";
    /**
     * Paths to delete in finaliseDataLeakHandlers; null until initDataLeakHandlers creates it, so
     * trackTempFile needs init to have run.
     */
    private ArrayList<String> tempFiles = null;
    /**
     * External-cache working directory ending in a separator; temp copies, photo captures and
     * copied picked images go here.
     */
    private String tempDir;
    /**
     * Image path awaiting insertion, set by insertPhotoHandler or onActivityResult and consumed
     * once by doInsert.
     */
    private String pendingPath;
    /**
     * View that asked for an insert; kept from the request until doInsert or a cancelled result
     * clears it.
     */
    private NUIDocViewS docView;
    /**
     * Guards chooseSavePath against reentry; cleared through resetSaveInProgress on cancel,
     * invalid name, declined overwrite or the end of an upload.
     */
    private boolean saveInProgress = false;
    /**
     * Guards share, open-in and open-PDF-in; set when one starts, and cleared 1000 ms after the
     * chooser launches or at once if the save fails.
     */
    private boolean actionInProgress = false;

    /**
     * Static so the package's listener and runnable classes, which hold only a reference to this
     * object, can clear the private flag.
     */
    public static void resetSaveInProgress(DataLeakHandlers handlers) {
        handlers.saveInProgress = false;
    }

    /**
     * Builds one share intent from the action code: 1 sends the URI as EXTRA_STREAM, while 2 and 3
     * view it. The MIME type comes from the URI string.
     */
    private Intent buildIntent(Uri uri, int action) {
        String mime = UtilitiesS.getMimeType(uri.toString());

        Intent intent = null;

        switch (action) {
        case 1: // share
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(mime);
            break;
        case 2: // open in
        case 3: // open pdf in
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime);
            break;
        default:
            break;
        }

        // The read grant lets the receiving app open the FileProvider content URI without a
        // storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    // return a display name for the file, as shown in the document explorer
    private String getDisplayName(Context context, File file) {
        // A file of the same name in the cache directory marks the document as coming from a
        // template, which enables the title lookup.
        File check = new File(FileUtils.getCacheDir(context), file.getName());
        boolean fromTemplateStorage = check.exists();
        String name = file.getName();
        int i;

        // New-document templates are searched before template items, and the first
        // case-insensitive name match wins, so a name that differs only in case still returns that
        // entry's title.
        if( fromTemplateStorage) {
            // find the name that matches the file name
            for (i = 0; i < ExplorerActivity.newDocTemplates.length; i++) {
                ExplorerEntry entry = ExplorerActivity.newDocTemplates[i];
                if (name.equalsIgnoreCase(entry.fileName)) {
                    return entry.title;
                }
            }
            for (i = 0; i < ExplorerActivity.templateItems.length; i++) {
                ExplorerEntry entry = ExplorerActivity.templateItems[i];
                if (name.equalsIgnoreCase(entry.fileName)) {
                    return entry.title;
                }
            }
        }

        // not found, so return the local file name
        return file.getName();
    }

    /**
     * Resolves a picked image URI to a local file path by three checks in order: a document URI is
     * copied into a new temp file, another content URI is looked up through its DATA column, and a
     * file URI yields its own path. Any other URI returns null.
     */
    private String getRealPathFromUri(Uri contentUri) {
        String result = null;

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(activity, contentUri)) {

            // Copy file for insertion
            ContentResolver cR = activity.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = cR.getType(contentUri);
            // The copy's extension comes from the provider's reported MIME type, so image/png
            // gives a .png file.
            String extension = mime.getExtensionFromMimeType(type);

            String dataRoot = tempDir;
            if (secureFs != null) {
                // With a secure file system the copy goes into the data-leak directory, with the
                // prefix replaced by the real secure path so FileOutputStream can open it.
                dataRoot = dataLeakDir.replace(securePrefix, securePath);
            }

            // dataRoot ends in a separator, so the random UUID becomes the file name directly
            // under it.
            String tempPath = dataRoot + UUID.randomUUID() + "." + extension;

            InputStream is = null;
            FileOutputStream os = null;
            try {
                byte[] buf = new byte[4096];
                is = activity.getContentResolver().openInputStream(contentUri);
                os = new FileOutputStream(tempPath);

                int readAmount;
                // Copies in 4 KB chunks until read returns -1; a zero-length read writes nothing.
                while((readAmount = is.read(buf)) != -1) {
                    if (readAmount > 0)
                        os.write(buf, 0, readAmount);
                }

                // Streams are closed here on success; the finally block closes them again and
                // ignores its own errors, so they cannot replace the returned result.
                is.close();
                os.flush();
                os.close();

                if (secureFs != null) {
                    // Converts back to the prefixed form, so the path that is returned and tracked
                    // follows the secure file system's naming.
                    tempPath = tempPath.replace(securePath, securePrefix);
                }
                // Tracked so finaliseDataLeakHandlers deletes the copy.
                trackTempFile(tempPath);
                return tempPath;
            } catch(Exception e) {
                // Any failure, including a stream that cannot be opened, returns null, which
                // leaves nothing pending for doInsert.
                Log.e(tag, "getRealPathFromURI(): Failed to copy image for insertion.");
                return null;
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                }
                try {
                    if (os != null)
                        os.close();
                } catch (IOException e) {
                }
            }
        }

        // MediaStore (and general)
        String scheme = contentUri.getScheme();
        if (scheme != null && scheme.equalsIgnoreCase("content")) {
            Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    // Only the first row is read; getColumnIndexOrThrow throws if the provider has
                    // no DATA column.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String filePath = cursor.getString(column_index);
                    if (filePath != null) {
                        // The stored value is parsed as a URI and only its path part is kept.
                        result = Uri.parse(filePath).getPath();
                    }
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
            return result;
        }

        // A file URI already names a local file, so its path is returned unchanged.
        if (scheme != null && scheme.equalsIgnoreCase("file")) {
            result = contentUri.getPath();
        }

        return result;
    }

    /**
     * Opens the folder chooser for save-as (action 1) or save-as-PDF (action 2), then builds the
     * target file from the chosen folder and name and checks whether it exists. firstTimeSaveBelow
     * is true when the document has never had a user path. The method returns at once while
     * saveInProgress is set.
     */
    private void chooseSavePath(int action, String pathIn, SOSaveAsComplete completeIn) {
        final int mode;
        final String inPath;

        if (saveInProgress)
            return;

        mode = action;
        inPath = pathIn;

        final NUIDocViewS nuiDocView = NUIDocViewS.currentNUIDocView();
        SODocSessionS session = nuiDocView.getSession();
        SOFileStateS fileState = session.getFileState();
        boolean firstTimeSaveBelow = fileState.getUserPath() == null;

        final String pdfextension = ".pdf";
        final String extension = FileUtils.getExtension(inPath);

        File inFile = new File(inPath);
        Context ctx = activity.getApplicationContext();
        // The chooser is seeded with the template title when the document came from a template,
        // otherwise with the file name.
        final String name = getDisplayName(ctx, inFile);

        // Set while the chooser is open so pauseHandler skips auto-saving; both listener paths
        // clear it first.
        SOFileStateS.mDontAutoOpen = true;

        ChoosePathActivity.open(activity, action, firstTimeSaveBelow, new ChoosePathActivity.Listener() {
            @Override
            public void onCancel() {
                SOFileStateS.mDontAutoOpen = false;
                resetSaveInProgress(DataLeakHandlers.this);
            }

            @Override
            public void onPathChosen(FileBrowser folder) {
                final AppFile file2;

                SOFileStateS.mDontAutoOpen = false;

                String newName = folder.getFileName();
                String fileName;

                // An invalid name shows a message and clears the save flag, so another save can be
                // started.
                if (!UtilitiesS.isValidFilename(newName)) {
                    String title = "";
                    String message = activity.getString(ResourceIds.string("sodk_editor_invalid_file_name"));
                    UtilitiesS.showMessage(activity, title, message);
                    resetSaveInProgress(DataLeakHandlers.this);
                    return;
                }

                // Mode 2 gets .pdf; otherwise FileUtils.getExtension's result is joined with a
                // dot, so name notes with extension docx gives notes.docx.
                if (mode == 2) {
                    // append pdf extension
                    fileName = newName + pdfextension;
                } else {
                    // append original extension
                    fileName = newName + "." + extension;
                }

                file2 = folder.getFolderAppFile().child(fileName);

                // Existence is reported through a listener, so the overwrite prompt runs
                // asynchronously.
                file2.exists(new AppFile.ExistsListener() {
                    @Override
                    public void onExists(boolean exists) {
                        if (exists) {
                            // An existing file prompts for replacement, and answering no clears
                            // the save flag.
                            UtilitiesS.yesNoMessage(
                                    activity,
                                    activity.getString(ResourceIds.string("sodk_editor_replace_file_title")),
                                    activity.getString(ResourceIds.string("sodk_editor_replace_file_body")),
                                    activity.getString(ResourceIds.string("sodk_editor_yes")),
                                    activity.getString(ResourceIds.string("sodk_editor_no")),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            int chosenMode = mode;
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            resetSaveInProgress(DataLeakHandlers.this);
                                        }
                                    }
                            );
                        } else {
                            int chosenMode = mode;
                        }
                    }
                });
            }
        }, name);
    }

    /**
     * Saves the current document as PDF into a fresh UUID-named directory under dataLeakDir, named
     * by the AppFileS doc type, then copies it to the file's remote location. On success the
     * database state for the remote path gets a thumbnail and the file's string form as foreign
     * data.
     */
    private void saveAndUploadFile(final AppFileS file) {
        final NUIDocViewS nuiDocView = NUIDocViewS.currentNUIDocView();
        final SODocSessionS session = nuiDocView.getSession();
        final SOFileStateS fileState = session.getFileState();

        final String path = dataLeakDir + UUID.randomUUID() + File.separator + file.getDocType();

        FileUtils.directoryExists(path);
        // Tracked so finaliseDataLeakHandlers deletes the export.
        trackTempFile(path);

        // show progress bar
        showProgress(activity.getString(ResourceIds.string("sodk_editor_please_wait")), "", false);

        SODocSaveListener sodsl = new SODocSaveListener() {
            @Override
            public void onComplete(int code, int i) {
                if (code == 0) {
                    // dismiss progress dialog
                    progressDialog.dismiss();

                    file.setName(path);

                    // publish file to remote
                    file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFileS.AppFileListener() {
                        @Override
                        public void onOperationDone(AppFileS.OperationResult operationResult) {
                            resetSaveInProgress(DataLeakHandlers.this);

                            String title = activity.getString(ResourceIds.string("sodk_editor_saved_body"));
                            String message = title;
                            UtilitiesS.showMessage(activity, title, message);

                            SOFileDatabaseS db = SOFileDatabaseS.getDatabase();
                            SOFileStateS fs = db.stateForPath(file.getPath(), false, true);

                            session.createThumbnail(fs);

                            // The name is reset to the remote path, and the string form is stored
                            // as foreign data; postSaveHandler parses it back with AppFileS.parse
                            // to republish.
                            file.setName(file.getPath());
                            fs.setForeignData(file.toString());
                        }
                    });
                }
                else {
                    // dismiss progress dialog
                    progressDialog.dismiss();
                    // On failure the save flag is cleared, and the listener's second argument is
                    // shown as the error code.
                    resetSaveInProgress(DataLeakHandlers.this);

                    String message = String.format(activity.getString(ResourceIds.string("sodk_editor_error_saving_document_code")),
                            i);

                    String title = activity.getString(ResourceIds.string("sodk_editor_error"));
                    UtilitiesS.showMessage(activity, title, message);
                }
            }
        };

        session.getDoc().saveToPDF(path, false, sodsl);
    }

    /**
     * Saves the document to its internal path and hands the rest to SaveCompleteListener, which
     * uploads the result and finally reports to completeIn. That listener also dismisses the
     * progress dialog shown here.
     */
    private void saveWithCallback(final AppFileS file, final SOSaveAsComplete completeIn) {
        final NUIDocViewS nuiDocView = NUIDocViewS.currentNUIDocView();
        final SODocSessionS session = nuiDocView.getSession();
        final SOFileStateS fileState = session.getFileState();

        // show progress bar
        showProgress(activity.getString(ResourceIds.string("sodk_editor_please_wait")), "", false);

        session.getDoc().saveToInternalStorage(fileState.getInternalPath(),
                new SaveCompleteListener(this, file, fileState, session, completeIn));
    }

    /**
     * Uses the share feature to launch a chooser and allow the user to select the app to share the
     * document with.  Regular share and open-in intents are similar, with a few small differences.
     *
     * @param path	the file to be opened.
     */
    private void shareFile(String path, int action, String label) {
        List<Intent> intentList;
        Intent chooser;
        Uri uri;

        File shareFile = new File(path);

        try {
            String authority = activity.getPackageName() + ".provider";
            // getUriForFile throws when the file lies outside the provider's configured paths, and
            // that case is reported as no documents found.
            uri = FileProvider.getUriForFile(activity, authority, shareFile);
        } catch (Exception e) {
            String title = activity.getString(ResourceIds.string("sodk_editor_share_error_title"));
            String message = activity.getString(ResourceIds.string("sodk_editor_no_documents_found"));
            UtilitiesS.showMessage(activity, title, message);
            return;
        }

        intentList = new ArrayList<Intent>();

        // build base intent for type
        Intent baseIntent = buildIntent(uri, action);

        // Each activity able to handle the base intent becomes one explicit target.
        List<ResolveInfo> resolveInfo = activity.getPackageManager().queryIntentActivities(baseIntent, 0);

        if (!resolveInfo.isEmpty()) {
            for (ResolveInfo info : resolveInfo) {

                Context ctx = activity.getApplicationContext();
                String ourPackageName = ctx.getPackageName();
                String packageName = info.activityInfo.packageName;

                // don't include ourselves
                if (packageName.compareToIgnoreCase(ourPackageName) == 0) continue;

                // start with a fresh intent
                Intent targetedIntent = buildIntent(uri, action);

                // Each target gets its own freshly built intent with an explicit component, so the
                // chooser lists exactly these apps and leaves this app out.
                targetedIntent.setComponent(new ComponentName(
                        packageName, info.activityInfo.name));
                targetedIntent.setPackage(packageName);
                intentList.add(targetedIntent);
            }
        }

        // if we found no targets, let the user know
        if (intentList.isEmpty()) {
            String message = activity.getString(ResourceIds.string("sodk_editor_no_apps_can_perform"));
            UtilitiesS.showMessage(activity, label, message);
            return;
        }

        // The first target becomes the chooser's main intent and the rest go into
        // EXTRA_INITIAL_INTENTS; since remove(0) runs first, three targets give one main intent
        // and two extras with no duplicate.
        chooser = Intent.createChooser(intentList.remove(0), label);
        chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toArray(new Parcelable[intentList.size()]));
        activity.startActivity(chooser);
    }

    /**
     * Returns a path inside a fresh UUID-named subdirectory of tempDir, so equal names from
     * different calls get different paths. The directory is not created here.
     */
    public String createTempPath(String name, String newExtension) {
        String path;
        // allows us to leave the original name and extension, or to change
        // the extension to the newExtension.
        if (newExtension == null)
            path = tempDir + UUID.randomUUID() + File.separator + name;
        else {
            name = com.google.android.gms.internal.mlkit_common.a_2.o("", name);
            // Everything from the last dot onward is replaced by newExtension, so "a.b.docx" with
            // ".pdf" becomes "a.b.pdf"; a name with no dot just has the extension appended.
            int i = name.lastIndexOf(".");
            if (i >= 0)
                name = name.substring(0, i);

            name = name + newExtension;
            path = tempDir + UUID.randomUUID() + File.separator + name;
        }
        return path;
    }

    /**
     * Requires initDataLeakHandlers to have created the list; a path added twice is stored twice.
     */
    public void trackTempFile(String name) {
        // used internally to track files. We will delete them all when finalise
        // is called.
        tempFiles.add(name);
    }

    /**
     * Creates a new indeterminate dialog in the editor's alert style and stores it, replacing any
     * earlier reference. Only image insertion passes cancelable as true.
     */
    public void showProgress( String title, String message, boolean cancelable ) {

        // Create the progress dialog.
        int sid = ResourceIds.style("sodk_editor_alert_dialog_style");
        progressDialog = new ProgressDialog(activity, sid);

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public DataLeakHandlers() {
    }

    /**
     * Static so package classes can clear the private action guard.
     */
    public static void resetActionInProgress(DataLeakHandlers handlers) {
        handlers.actionInProgress = false;
    }

    /**
     * Static entry that lets the package classes reach the private shareFile.
     */
    public static void launchShareFile(DataLeakHandlers handlers, String path, int action, String label) {
        handlers.shareFile(path, action, label);
    }

    @Override
    public void finaliseDataLeakHandlers() {
        // Deletes each tracked path and empties the list; it does nothing before init because of
        // the null check.
        if (tempFiles != null) {
            for (int i = 0; i < tempFiles.size(); i++) {
                String s = tempFiles.get(i);
                FileUtils.deleteFile(s);
            }
            tempFiles.clear();
        }
    }

    @Override
    public void initDataLeakHandlers(Activity activity) throws IOException {
        // Records the config and activity and drops any pending insert left from before.
        this.config = ConfigOptions.getInstance();
        this.activity = activity;
        docView = null;
        pendingPath = null;

        try {
            secureFs = SecureFsProvider.get();
            // A missing secure file system is signalled as ClassNotFoundException and only logged;
            // linkage and security errors are also only logged, and init continues either way.
            if (secureFs == null) throw new ClassNotFoundException();
            securePath = secureFs.getSecurePath();
            securePrefix = secureFs.getSecurePrefix();
        } catch (ExceptionInInitializerError e) {
            Log.e(tag, "DataLeakHandlers experienced unexpected exception [ExceptionInInitializerError]");
        } catch (LinkageError e) {
            Log.e(tag, "DataLeakHandlers experienced unexpected exception [LinkageError]");
        } catch (SecurityException e) {
            Log.e(tag, "DataLeakHandlers experienced unexpected exception [SecurityException]");
        } catch (ClassNotFoundException e) {
            Log.i(tag, "SecureFS implementation unavailable");
        }

        // ensure the data leak dir exists and is usable
        String cacheDir = FileUtils.getCacheDir(this.activity);
        dataLeakDir = cacheDir + File.separator + "dataleak" + File.separator;
        // A false result from createDirectory is accepted if the directory exists; otherwise init
        // fails with IOException.
        boolean rc = FileUtils.createDirectory(dataLeakDir);
        if (!rc) {
            rc = FileUtils.directoryExists(dataLeakDir);
            if (!rc)
                throw new IOException();
        }

        // ensure the temp dir exists
        tempDir = this.activity.getExternalCacheDir() + File.separator + "dataleak" + File.separator;
        // The external-cache directory is created if absent, and a failure to create it aborts
        // init.
        File temp = new File(tempDir);
        if (!temp.exists()) {
            rc = temp.mkdirs();
            if (!rc)
                throw new IOException();
        }

        // Created last, so an init that throws leaves tempFiles null.
        tempFiles = new ArrayList<String>();
    }

    @Override
    public void insertImageHandler(NUIDocViewS nuiDocView) {
        // Throws UnsupportedOperationException when the config disables image insertion.
        if (!config.isImageInsertEnabled())
            throw new UnsupportedOperationException();

        // The view is kept for doInsert, and the picked image comes back in onActivityResult with
        // request code 10.
        docView = nuiDocView;
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select Image"), 10);
    }

    @Override
    public void insertPhotoHandler(NUIDocViewS nuiDocView) {
        if (!config.isPhotoInsertEnabled())
            throw new UnsupportedOperationException();

        docView = nuiDocView;

        // work out a filename
        pendingPath = tempDir + UUID.randomUUID() + ".jpg";
        // The capture target is chosen and tracked before the camera runs, so the code-11 result
        // needs no data and finaliseDataLeakHandlers deletes the photo.
        trackTempFile(pendingPath);
        File file = new File(pendingPath);
        Context context = activity.getApplicationContext();
        String authority = context.getPackageName() + ".provider";
        final Uri uri = FileProvider.getUriForFile(activity, authority, file);

        // allow access
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Grant flags cover the intent's data and ClipData but not extras, so the output URI is
        // also put in ClipData to let the camera app write to it.
        ClipData clip = ClipData.newRawUri(null, uri);
        intent.setClipData(clip);

        // launch the photo capture
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 11);
    }

    @Override
    public void launchUrlHandler(String url) {
        try {
            if (config.isLaunchUrlEnabled()) {
                // Opens the URL only when the config allows it; any exception, such as no app
                // handling the URL, is ignored.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(i);
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles request codes 10 and 11 and ignores any other code. A non-OK result drops the
        // pending insert; success shows a cancelable progress dialog and leaves the insert to
        // doInsert.
        int sid = ResourceIds.string("sodk_editor_please_wait");

        if (requestCode  == 10) { // Image Insert

            // Take action based on the result
            if (resultCode != Activity.RESULT_OK) {
                // user cancelled or error
                docView = null;
                pendingPath = null;
                return;
            }

            showProgress(activity.getString(sid), "", true);
            Uri uri = data.getData();
            // The picked image is resolved to a local path, which is null if the copy or the
            // lookup fails.
            pendingPath = getRealPathFromUri(uri);
        }
        else if (requestCode  == 11) { // Take Photo

            if (resultCode != Activity.RESULT_OK) {
                // user cancelled or error
                docView = null;
                pendingPath = null;
                return;
            }

            // For photos, insertPhotoHandler already set pendingPath.
            showProgress(activity.getString(sid), "", true);
        }
    }

    @Override
    public void doInsert()  {

        // Does nothing unless both a view and a path are pending.
        if (pendingPath != null && docView != null) {

            final NUIDocViewS view = docView;
            final String path = pendingPath;
            // The fields are cleared before posting, so a second doInsert cannot insert the same
            // image again.
            docView = null;
            pendingPath = null;

            // insert after a short delay
            Handler h = new Handler();
            // The insert runs 50 ms later on the calling thread's looper, and the progress dialog
            // from onActivityResult is dismissed afterwards.
            h.postDelayed(new Runnable() {
                public void run() {
                    // a pending picture or photo
                    view.doInsertImage(path);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
            }, 50);
        }
    }

    @Override
    public void customSaveHandler(final String path, final SODoc doc, String ext, final SOCustomSaveComplete complete) {
    }

    /**
     * Saves the document to its internal path, copies it to a temp path named after its user or
     * opened file, and offers it to other apps in an open-in chooser (action 2). Further calls
     * return at once while actionInProgress is set.
     */
    @Override
    public void openInHandler(final String path, SODoc doc) {
        if (!config.isOpenInEnabled())
            throw new UnsupportedOperationException();

        if (actionInProgress)
            return;

        actionInProgress = true;

        final NUIDocViewS nuiDocView = NUIDocViewS.currentNUIDocView();
        final SODocSessionS session = nuiDocView.getSession();
        final SOFileStateS fileState = session.getFileState();
        // Read before saving so it can be put back on the file state afterwards.
        final boolean modified = session.getDoc().getHasBeenModified();

        String name;

        // Once set, the user path takes precedence over the path the document was opened from.
        if (fileState.getUserPath() != null)
            name = new File(fileState.getUserPath()).getName();
        else
            name = new File(fileState.getOpenedPath()).getName();

        // need to save before share/export.
        final String targetPath = createTempPath(name, null);
        File tempFile = new File(targetPath);
        tempFile.mkdirs();  // create the path

        session.getDoc().saveToInternalStorage(fileState.getInternalPath(), new SODocSaveListener() {
            @Override
            public void onComplete(int i, int i2) {
                if (i == 0) {
                    File tempFile = new File(targetPath);
                    tempFile.mkdirs();  // create the path

                    // copy to specified name in target dir
                    FileUtils.copyFile(fileState.getInternalPath(), targetPath, true);

                    // we must delete these when done.
                    trackTempFile(targetPath);

                    // restore the modified flag
                    fileState.setHasChanges(modified);

                    DataLeakHandlers.launchShareFile(DataLeakHandlers.this, targetPath,
                            2,
                            activity.getString(ResourceIds.string("sodk_editor_open_in")));

                    // allow another action after a short wait
                    Handler h = new Handler();
                    // The guard stays set for 1000 ms after the chooser launches, which absorbs
                    // repeated taps.
                    h.postDelayed(new Runnable() {
                        public void run() {
                            actionInProgress = false;
                        }
                    }, 1000);
                } else {
                    // On a failed save the listener's second argument is shown as the error code,
                    // and the guard clears at once.
                    String message = String.format(activity.getString(ResourceIds.string("sodk_editor_error_saving_document_code")), i2);
                    String title = activity.getString(ResourceIds.string("sodk_editor_error"));
                    UtilitiesS.showMessage(activity, title, message);
                    actionInProgress = false;
                }

            }});
    }

    /**
     * Same flow as openInHandler, except the document is exported with saveToPDF straight to a
     * temp path ending in .pdf and the chooser uses action 3.
     */
    @Override
    public void openPdfInHandler(final String path, SODoc doc) {
        if (!config.isOpenPdfInEnabled())
            throw new UnsupportedOperationException();

        if (actionInProgress)
            return;

        actionInProgress = true;

        final NUIDocViewS nuiDocView = NUIDocViewS.currentNUIDocView();
        final SODocSessionS session = nuiDocView.getSession();
        final SOFileStateS fileState = session.getFileState();

        String name;

        if (fileState.getUserPath() != null)
            name = new File(fileState.getUserPath()).getName();
        else
            name = new File(fileState.getOpenedPath()).getName();

        // need to save before share/export.
        final String targetPath = createTempPath(name, ".pdf");
        File tempFile = new File(targetPath);
        tempFile.mkdirs();  // create the path
        // we must delete these when done.
        trackTempFile(targetPath);

        // The path was tracked before the export started, so it is deleted at finalise even if the
        // export fails.
        session.getDoc().saveToPDF(targetPath, false, new SODocSaveListener() {
            @Override
            public void onComplete(int i, int i2) {
                if (i == 0) {

                    DataLeakHandlers.launchShareFile(DataLeakHandlers.this, targetPath,
                            3,
                            activity.getString(ResourceIds.string("sodk_editor_open_pdf_in")));

                    // allow another action after a short wait
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            actionInProgress = false;
                        }
                    }, 1000);

                } else {
                    String message = String.format(activity.getString(ResourceIds.string("sodk_editor_error_saving_document_code")), i2);
                    String title = activity.getString(ResourceIds.string("sodk_editor_error"));
                    UtilitiesS.showMessage(activity, title, message);
                    actionInProgress = false;
                }
            }});
    }

    /**
     * Auto-saves to the internal path on pause and records that state for auto-open. Each early
     * return skips the save: an open child intent, a document with no pages, an open save-path
     * chooser, auto-open disabled, or a document that cannot auto-save.
     */
    @Override
    public void pauseHandler(SODoc doc, boolean fileInfoExists) {
        // If the Activity is an instance of NUIActivity, and NUIActivity has a child intent, ignore the pause event.
        if(activity instanceof NUIActivity && ((NUIActivity)activity).childIntent() != null){
            return;
        }

        // if the doc has no pages, don't save it on pause.
        if (doc.getNumPages() == 0)
            return;

        if (SOFileStateS.mDontAutoOpen)
            return;

        if(!config.isAutoOpenEnabled())
            return;

        if(!doc.canAutoSave())
            return;

        final NUIDocViewS nuiDocView = NUIDocViewS.currentNUIDocView();
        final SODocSessionS session = nuiDocView.getSession();
        final SOFileStateS fileState = session.getFileState();
        // Both flags are captured before saving so their combination survives it; modified false
        // with changed true still leaves hasChanges true.
        final boolean modified = doc.getHasBeenModified();
        final boolean changed = fileState.hasChanges();

        SODocSaveListener completion = new SODocSaveListener() {
            @Override
            public void onComplete(int i, int i2) {
                if (i == 0) {
                    fileState.setHasChanges( modified || changed);
                    // A copy of the state, after updateAccess, is stored as the auto-open entry.
                    SOFileStateS newState = new SOFileStateS(fileState);
                    newState.updateAccess();
                    newState.setHasChanges( modified || changed);
                    SOFileStateS.setAutoOpen(activity.getApplicationContext(), newState);
                    // The session and document then point at the internal copy, and the view
                    // reloads from it.
                    fileState.setOpenedPath(fileState.getInternalPath());
                    doc.setFilePath(fileState.getInternalPath());
                    NUIDocViewS.currentNUIDocView().forceReload();
                }
            }
        };

        doc.saveToInternalStorage(fileState.getInternalPath(), completion);
    }

    /**
     * Runs after a save. It makes a thumbnail and, when the state carries foreign data from an
     * earlier upload, republishes the internal file to that remote location before reporting
     * completion. A missing session or file state returns without calling complete.
     */
    @Override
    public void postSaveHandler(final SOSaveAsComplete complete) {

        final NUIDocViewS nuiDocView = NUIDocViewS.currentNUIDocView();
        final SODocSessionS session = nuiDocView.getSession();
        if (session == null) return;

        final SOFileStateS fileState = session.getFileState();
        if (fileState == null) return;

        session.createThumbnail(fileState);

        // if there is foreign data, re-publish the file.
        String foreign = fileState.getForeignData();
        if (foreign != null) {

            final AppFileS file = AppFileS.parse(foreign);
            // The parsed file's name is pointed at the internal copy before the remote copy
            // starts.
            file.setName(fileState.getInternalPath());

            // publish file to remote
            file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFileS.AppFileListener() {
                @Override
                public void onOperationDone(AppFileS.OperationResult operationResult) {
                    // The callback receives code 0 and a null path once the copy returns.
                    complete.onComplete(0, null);
                }
            });
        } else {
            complete.onComplete(0, null);
        }
    }

    @Override
    public void printHandler(SODoc doc) {
        if (!config.isPrintingEnabled())
            throw new UnsupportedOperationException();

        // Printing goes through PrintHelperPdf with the current activity.
        PrintHelperPdf helper = new PrintHelperPdf();
        helper.print(activity, doc);
    }

    @Override
    public void saveAsHandler(String path, SODoc doc, SOSaveAsComplete complete) {
        if (!config.isSaveAsEnabled())
            throw new UnsupportedOperationException();

        // Action 1 keeps the original extension and passes complete on to chooseSavePath.
        chooseSavePath(1, path, complete);
    }

    @Override
    public void saveAsPdfHandler(String path, SODoc doc) {
        if (!config.isSaveAsPdfEnabled())
            throw new UnsupportedOperationException();

        // Action 2 saves as PDF without a completion callback.
        chooseSavePath(2, path, null);
    }

    /**
     * Same save-copy-share flow as openInHandler, but with action 1, so the chooser offers
     * ACTION_SEND targets with the file as EXTRA_STREAM.
     */
    @Override
    public void shareHandler(final String path, SODoc doc) {
        if (!config.isShareEnabled())
            throw new UnsupportedOperationException();

        if (actionInProgress)
            return;

        actionInProgress = true;

        final NUIDocViewS nuiDocView = NUIDocViewS.currentNUIDocView();
        final SODocSessionS session = nuiDocView.getSession();
        final SOFileStateS fileState = session.getFileState();
        final boolean modified = session.getDoc().getHasBeenModified();

        String name;

        if (fileState.getUserPath() != null)
            name = new File(fileState.getUserPath()).getName();
        else
            name = new File(fileState.getOpenedPath()).getName();

        // need to save before share/export.
        final String targetPath = createTempPath(name, null);
        File tempFile = new File(targetPath);
        tempFile.mkdirs();  // create the path

        session.getDoc().saveToInternalStorage(fileState.getInternalPath(), new SODocSaveListener() {
            @Override
            public void onComplete(int i, int i2) {
                if (i == 0) {
                    // copy to specified name in target dir
                    FileUtils.copyFile(fileState.getInternalPath(), targetPath, true);

                    // we must delete these when done.
                    trackTempFile(targetPath);

                    // restore the modified flag
                    fileState.setHasChanges(modified);

                    DataLeakHandlers.launchShareFile(DataLeakHandlers.this, targetPath,
                            1,
                            activity.getString(ResourceIds.string("sodk_editor_share_with")));

                    // allow another action after a short wait
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            actionInProgress = false;
                        }
                    }, 1000);

                } else {
                    String message = String.format(activity.getString(ResourceIds.string("sodk_editor_error_saving_document_code")), i2);
                    String title = activity.getString(ResourceIds.string("sodk_editor_error"));
                    UtilitiesS.showMessage(activity, title, message);
                    actionInProgress = false;
                }
            }});
    }
}
