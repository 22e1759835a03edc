/*
 * Implements the editor's data-leak hooks: share, open in, open PDF in, save as, save as PDF,
 * print, launch URL, image and photo insertion, and auto-save on pause. Share and open-in save the
 * document to its internal path, copy it into a fresh UUID folder under tempDir, record it in
 * tempFiles, and offer a FileProvider URI to other apps through a chooser. Save-as picks a
 * destination through ChoosePathActivity, checks whether the AppFile exists, saves, and uploads
 * with AppFile.copyToRemote. The busy and saving flags stop a second request from starting while
 * one is in progress. initDataLeakHandlers must run before any handler, because it sets config,
 * the directories and tempFiles; image insertion spans startActivityForResult, onActivityResult
 * and doInsert, which share docView and pendingImagePath.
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
import com.artifex.solib.ExtensionUtils;
import com.artifex.solib.SODoc;
import com.artifex.solib.SODocSaveListener;
import com.artifex.solib.SOSecureFS;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.NUIDocView;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SOCustomSaveComplete;
import com.artifex.sonui.editor.SODataLeakHandlers;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOSaveAsComplete;
import com.artifex.sonui.editor.Utilities;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the activity, config and directory state that initDataLeakHandlers sets up. The static
 * delegate methods at the end give the anonymous listeners a way to reach the private methods and
 * flags through an explicit instance.
 */
public class DataLeakHandlersImpl implements SODataLeakHandlers
{
    protected Activity activity;
    protected ConfigOptions config;
    /**
     * Stays null when SecureFSLoader supplies no implementation. In that case getRealPathFromUri
     * writes to tempDir rather than to dataLeakDir.
     */
    protected SOSecureFS secureFs;
    protected String securePath;
    protected String securePrefix;
    /**
     * Ends with a separator and lives under the app storage directory. saveToRemote writes PDF
     * exports here, and picked images are copied here when a secure FS is present.
     */
    protected String dataLeakDir;
    /**
     * Each showProgress call replaces this reference. doInsert, saveToRemote and saveToRemoteAs
     * dismiss whichever dialog was shown last.
     */
    protected ProgressDialog progressDialog;
    /**
     * Set by insertImageHandler or insertPhotoHandler. It is cleared when the picker or camera is
     * cancelled, or when doInsert consumes it.
     */
    private NUIDocView docView;
    /**
     * Photo requests fill this before the camera starts, and gallery requests fill it in
     * onActivityResult. doInsert only acts when both this and docView are non-null.
     */
    private String pendingImagePath;
    /**
     * Ends with a separator, so buildTempPath and insertPhotoHandler can append a UUID directly.
     */
    private String tempDir;
    private final String logTag = "DataLeakHandlers";
    /**
     * Stays null until initDataLeakHandlers runs, so addTempFile depends on that call having
     * happened first.
     */
    private ArrayList<String> tempFiles = null;
    /**
     * Set by startSaveAs. It is cleared through delegateSetSaving on cancel, on an invalid name,
     * on a "No" answer to replace, or when the save or upload finishes.
     */
    private boolean saving = false;

    /**
     * Maps the file to a content URI through the "<package>.provider" FileProvider authority and
     * asks the package manager which activities handle the verb's intent. It builds one explicit
     * intent for each activity that belongs to another package. If the provider cannot map the
     * path, a share error message is shown and nothing is launched.
     */
    private void launchChooser(final String path, final int verb, String title) {
        Uri tempUri= null;
        File file = new File(path);

        try {
            // getUriForFile throws when the file lies outside the paths the provider is configured
            // to serve; the catch turns that into the error message.
            tempUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",file);
        }catch (Exception ex){
            Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_share_error_title")), activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_no_documents_found")));
            return;
        }

        final Uri finalTempUri = tempUri;
        // get list of apps
        ArrayList<Intent> intentList = new ArrayList<Intent>();
        // This intent only serves the package query. Each candidate gets its own fresh intent, so
        // the component and package set on one do not carry over to the others.
        Intent chooser = createIntent(finalTempUri, verb);
        List<ResolveInfo> infoList = activity.getPackageManager().queryIntentActivities(chooser, 0);
        if (!infoList.isEmpty()) {
            for(ResolveInfo info : infoList) {
                String packageName = activity.getApplicationContext().getPackageName();
                // The case-insensitive comparison drops this app's own activities. For example, if
                // three activities match and one is ours, two intents remain.
                if (info.activityInfo.packageName.compareToIgnoreCase(packageName) != 0) {
                    String infoPackageName = info.activityInfo.packageName;
                    Intent share = createIntent(finalTempUri, verb);
                    share.setComponent(new ComponentName(infoPackageName, info.activityInfo.name));
                    share.setPackage(infoPackageName);
                    intentList.add(share);
                }
            }
        }

        if (!intentList.isEmpty()) {
            // The first candidate becomes the chooser's main target and the rest go into
            // EXTRA_INITIAL_INTENTS. With a single candidate, that array is empty.
            Intent finalChooser = Intent.createChooser(intentList.remove(0), title);
            finalChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
            activity.startActivity(finalChooser);
        } else {
            // Reached when no other app handles the intent, including the case where only this
            // app's own activities matched.
            Utilities.showMessage(activity, title, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_no_apps_can_perform")));
        }
    }

    /**
     * Verb 1 builds an ACTION_SEND intent that carries the URI as EXTRA_STREAM. Verbs 2 and 3
     * build an ACTION_VIEW intent with the URI as its data. Both take the MIME type from the URI
     * string and add a read grant, so the receiving app can open the provider URI.
     */
    private Intent createIntent(Uri uri, int verb)  {
        Intent intent = null;
        String mimeType = Utilities.getMimeType(uri.toString());
        switch (verb) {
            case 1 // share
                    :
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType(mimeType);
                break;
            case 2: // open in
            case 3: // open pdf in
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mimeType);
                break;
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return intent;
    }

    /**
     * A file is treated as a template when a file with the same name exists in the app storage
     * directory. Its name is then matched case-insensitively, first against newDocTemplates and
     * then against templateItems, and the first matching displayName is returned. A file that is
     * not a template, or that has no matching entry, keeps its plain name.
     */
    private String getFileDisplayName(Context context, File file) {
        File assets = new File(ExtensionUtils.getAppStorageDir(context), file.getName());
        boolean bIsTemplate = assets.exists();
        String fileName = file.getName();
        if (bIsTemplate) {
            for (int i = 0; i < ExplorerActivity.newDocTemplates.length; i++) {
                ExplorerEntry entry = ExplorerActivity.newDocTemplates[i];
                if (fileName.equalsIgnoreCase(entry.fileName))
                    return entry.displayName;
            }
            for (int i = 0; i < ExplorerActivity.templateItems.length; i++) {
                ExplorerEntry entry = ExplorerActivity.templateItems[i];
                if (fileName.equalsIgnoreCase(entry.fileName))
                    return entry.displayName;
            }
        }
        return file.getName();
    }

    /**
     * Returns tempDir plus a random UUID folder plus the name, so exports with the same name never
     * collide. With a null ext the name is kept unchanged. Otherwise, after a_2.o, the text from
     * the last dot onward is replaced by ext, which callers pass with its leading dot, such as
     * ".pdf".
     */
    public String buildTempPath(String name, String ext) {
        if (ext == null)
            return tempDir + UUID.randomUUID() + File.separator + name;

        name = com.google.android.gms.internal.mlkit_common.a_2.o("", name);
        // Only the last dot counts: "a.b.docx" with ".pdf" becomes "a.b.pdf", and a name without a
        // dot simply gets ext appended.
        int i = name.lastIndexOf(".");
        if (i >= 0)
            name = name.substring(0, i);

        name = name + ext;
        return tempDir + UUID.randomUUID() + File.separator + name;
    }

    /**
     * Shows an indeterminate dialog styled with the editor alert style. The cancelable flag
     * decides whether the user can dismiss it with back.
     */
    public void showProgress(String title, String msg, boolean cancelable) {
        progressDialog = new ProgressDialog(activity, com.bumptech.glide.ResourceIds.style("sodk_editor_alert_dialog_style"));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);

        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Turns a picked URI into a file path the editor can open. The content of a document-provider
     * URI is copied to a new UUID file, which is recorded as a temp file. For other content URIs
     * the "_data" column of the first row is used, and for file URIs the URI's path. Any other
     * scheme, a failed copy, or an empty cursor gives null.
     */
    private String getRealPathFromUri(final Uri contentUri) {
        String uristring;
        Uri      uri;
        String      ret;
        uri = contentUri;
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            final ContentResolver resolver = activity.getContentResolver();
            String[] fileType = new String[1];
            String extension;
            fileType[0] = resolver.getType(uri);
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType[0]);
            // With a secure FS, dataLeakDir's secure prefix is swapped for the real secure path so
            // that FileOutputStream can write there; otherwise tempDir is used. The extension
            // comes from the MIME type, and a null extension is appended as the text "null".
            final String fileName = new StringBuilder(secureFs != null ? dataLeakDir.replace(securePrefix, securePath) : tempDir).append(UUID.randomUUID()).append(".").append(extension).toString();
            try {
                InputStream in = null;
                FileOutputStream out;
                int size = 0;
                byte[] buffer = new byte[4096];

                in = activity.getContentResolver().openInputStream(uri);
                try {
                    out = new FileOutputStream(fileName);
                    try {
                        // Copies in 4096-byte chunks until read reports end of stream.
                        while ((size = in.read(buffer)) > 0) {
                            out.write(buffer, 0, size);
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }

                // The path is converted back to its prefixed form so that later users reach the
                // file through the secure FS.
                if (secureFs != null)
                    uristring = fileName.replace(securePath, securePrefix);
                else
                    uristring = fileName;

                // Recorded so that finaliseDataLeakHandlers deletes the copy.
                addTempFile(uristring);
                ret = uristring;

            }
            catch (Exception excp) {
                // Any failure, whether opening the input or writing the copy, returns null and
                // records nothing in tempFiles.
                uristring = null;
                ret = uristring;
                Log.e(logTag, "getRealPathFromURI(): Failed to copy image for insertion.");
            }
        } else {
            String scheme = uri.getScheme();
            if (scheme != null && scheme.equalsIgnoreCase("content")) {
                Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                // Only the first row is read, and the "_data" column must exist or
                // getColumnIndexOrThrow throws.
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndexOrThrow("_data");
                    String path = cursor.getString(idx);
                    // A row with no stored path returns null after closing the cursor.
                    if (path == null) {
                        cursor.close();
                        return null;
                    }
                    uristring = Uri.parse(path).getPath();
                } else
                    uristring = null;
                cursor.close();
            } else if (scheme != null && scheme.equalsIgnoreCase("file")) {
                uristring = uri.getPath();
            } else {
                uristring = null;
            }
            ret = uristring;
        }
        return ret;
    }

    /**
     * Format 1 saves in the document's own format, and format 2 saves as PDF. docFilePath supplies
     * both the extension and the display name; the handlers pass their format argument here.
     */
    private void startSaveAs(final int format, String docFilePath, final SOSaveAsComplete completion)  {
        // Ignores the request while an earlier save-as is still running.
        if (saving)
            return;

        saving = true;

        // The user is asked for a name only when the document has no user path yet, meaning it has
        // not yet been saved to a chosen location.
        final boolean promptForName = NUIDocView.currentNUIDocView().getSession().getFileState().getUserPath() == null;
        final String extension = ExtensionUtils.getExtension(docFilePath);
        final String displayName = getFileDisplayName(activity.getApplicationContext(), new File(docFilePath));

        // Setting mDontAutoOpen makes pauseHandler skip its auto-save while the path chooser
        // covers the editor. Both the onCancel and onOK paths reset it.
        SOFileState.mDontAutoOpen = true;

        ChoosePathActivity.choosePath(activity, format, promptForName, new ChoosePathActivity.ChoosePathListener() {
            @Override
            public void onCancel() {
                SOFileState.mDontAutoOpen = false;
                delegateSetSaving(DataLeakHandlersImpl.this, false);
            }

            @Override
            public void onOK(FileBrowser fb) {
                SOFileState.mDontAutoOpen = false;
                String saveFileName = fb.getFileName();
                // An invalid name clears the saving flag and stops without saving.
                if (!Utilities.isValidFilename(saveFileName)) {
                    Utilities.showMessage(activity, "",  activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_invalid_file_name")));
                    delegateSetSaving(DataLeakHandlersImpl.this, false);
                    return;
                }

                // PDF exports always get ".pdf". Other formats get the document's own extension,
                // so "Budget" with extension "xlsx" becomes "Budget.xlsx".
                if (format == 2)
                    saveFileName = saveFileName + ".pdf";
                else
                    saveFileName = new StringBuilder(saveFileName).append(".").append(extension).toString();
                // The target is a child of the folder the user picked in the file browser.
                AppFile file = fb.getFolderAppFile().child(saveFileName);

                // do we need confirmation for replace?
                file.exists(new AppFile.ExistsListener() {
                    @Override
                    public void onExists(boolean alreadyExists) {
                        // An existing file triggers a yes/no prompt. "Yes" goes on to save, and
                        // "No" only clears the saving flag.
                        if (alreadyExists) {
                            Utilities.yesNoMessage(activity,
                                    activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_replace_file_title")),
                                    activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_replace_file_body")),
                                    activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_yes")),
                                    activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_no")),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // PDF exports go to saveToRemote, which takes no
                                            // completion. Other formats go to saveToRemoteAs,
                                            // which reports back through completion.
                                            if (format == 2)
                                                delegateSaveToRemote(DataLeakHandlersImpl.this, file);
                                            else
                                                delegateSaveToRemoteAs(DataLeakHandlersImpl.this, file, completion);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            delegateSetSaving(DataLeakHandlersImpl.this, false);
                                        }
                            });
                        }
                        else {
                            // Same dispatch as above, used when no file of that name exists yet.
                            if (format == 2)
                                delegateSaveToRemote(DataLeakHandlersImpl.this, file);
                            else
                                delegateSaveToRemoteAs(DataLeakHandlersImpl.this, file, completion);
                        }
                    }
                });
            }
        }, displayName);
    }

    @Override
    public void customSaveHandler(final String path, final SODoc doc, String extension, final SOCustomSaveComplete completion) {

    }

    /**
     * Must run before any other handler. The secure FS is looked up first; failures to load it are
     * logged and not rethrown. Then dataLeakDir and tempDir are created if absent, and an
     * IOException is thrown if either directory cannot be made.
     */
    @Override
    public void initDataLeakHandlers(Activity activity) throws IOException {
        config = com.artifex.solib.ConfigOptions.getInstance();
        this.activity = activity;

        docView = null;
        pendingImagePath = null;

        try {
            secureFs = com.artifex.solib.SecureFSLoader.getSecureFS();
            // A null loader result is routed into the same catch branch as a missing class, so
            // both are logged as "unavailable".
            if (secureFs == null) {
                throw new ClassNotFoundException();
            }
            securePath = secureFs.getSecurePath();
            securePrefix = secureFs.getSecurePrefix();
        } catch (ExceptionInInitializerError e) {
            Log.e(logTag,"DataLeakHandlers experienced unexpected exception [ExceptionInInitializerError]");
        } catch (LinkageError e) {
            Log.e(logTag,"DataLeakHandlers experienced unexpected exception [LinkageError]");
        } catch (SecurityException e) {
            Log.e(logTag,"DataLeakHandlers experienced unexpected exception [SecurityException]");
        } catch (ClassNotFoundException e) {
            Log.i(logTag,"SecureFS implementation unavailable");
        }

        dataLeakDir = ExtensionUtils.getAppStorageDir(this.activity) + File.separator + "dataleak" + File.separator;
        if (!ExtensionUtils.fileExists(dataLeakDir)
                && !ExtensionUtils.createDirectory(dataLeakDir))
            throw new IOException();

        // tempDir sits under the external cache directory, in a "dataleak" subfolder.
        tempDir = this.activity.getExternalCacheDir() + File.separator + "dataleak" + File.separator;
        File f = new File(tempDir);
        if (!f.exists() && !f.mkdirs())
            throw new IOException();

        // Replaces any earlier list, so paths recorded before a second init are no longer tracked.
        tempFiles = new ArrayList<String>();
    }

    @Override
    public void finaliseDataLeakHandlers() {
        if (tempFiles != null) {
            // clean up all the files we created temporarily
            for (int i = 0; i < tempFiles.size(); i++)
                ExtensionUtils.deleteFile(tempFiles.get(i));
            tempFiles.clear();
        }
    }

    /**
     * Duplicate paths are accepted, and the list must already exist, which means init has run.
     */
    public void addTempFile(String s) {
        tempFiles.add(s);
    }

    /**
     * Throws UnsupportedOperationException when configuration disables image insertion. Otherwise
     * it remembers the view and starts the gallery picker with request code 10, which
     * onActivityResult matches.
     */
    @Override
    public void insertImageHandler(NUIDocView docview) {
        if (!config.isImageInsertEnabled())
            throw new UnsupportedOperationException();

        docView = docview;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "Select Image");
        activity.startActivityForResult(chooser, 10);
    }

    /**
     * Reserves a UUID .jpg path in tempDir before the camera runs and records it for cleanup. It
     * then launches the camera with request code 11.
     */
    @Override
    public void insertPhotoHandler(NUIDocView docview) {
        if (!config.isPhotoInsertEnabled())
            throw new UnsupportedOperationException();

        docView = docview;
        pendingImagePath = tempDir + UUID.randomUUID() + ".jpg";
        addTempFile(pendingImagePath);

        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",new File(pendingImagePath));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Placing the URI in ClipData as well makes the read and write grant flags apply to it;
        // grant flags do not apply to a URI that appears only in EXTRA_OUTPUT.
        intent.setClipData(ClipData.newRawUri(null, uri));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * Throws UnsupportedOperationException when configuration disables URL launching; otherwise
     * the URL goes unchanged into an ACTION_VIEW intent.
     */
    @Override
    public void launchUrlHandler(String url) {
        if (!config.isLaunchUrlEnabled())
            throw new UnsupportedOperationException();

        Intent browse = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
        activity.startActivity( browse );
    }

    /**
     * Handles only request codes 10 and 11. A cancelled or failed result clears docView and
     * pendingImagePath, so a later doInsert does nothing. On success a cancelable "please wait"
     * dialog is shown, and doInsert dismisses it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int message = com.bumptech.glide.ResourceIds.string("sodk_editor_please_wait");

        switch (requestCode) {
            case 10:	// return from picking from gallery
                if (resultCode != Activity.RESULT_OK) {
                    docView = null;
                    pendingImagePath = null;
                }
                else {
                    showProgress(activity.getString(message), "", true);
                    // The gallery result is copied or resolved to a local path. A null path makes
                    // doInsert return early.
                    pendingImagePath = getRealPathFromUri(data.getData());
                }
                break;
            case 11:	// return from taking a photo
            {
                if (resultCode != Activity.RESULT_OK) {
                    docView = null;
                    pendingImagePath = null;
                }
                else {
                    // The camera has already written the photo to pendingImagePath, so only the
                    // progress dialog is needed here.
                    showProgress(activity.getString(message), "", true);
                }
            }
            break;
        }
    }

    /**
     * Saves the document to its internal path and copies it into a UUID temp folder, using the
     * user path's file name or, failing that, the opened path's. It then offers the copy with
     * ACTION_VIEW (verb 2). The busy flag blocks repeat requests until a second after launch, or
     * until an error is shown.
     */
    @Override
    public void openInHandler(final String format, final SODoc doc) {
        if (!config.isOpenInEnabled())
            throw new UnsupportedOperationException();

        if (busy)
            return;
        busy = true;

        SODocSession ds = NUIDocView.currentNUIDocView().getSession();
        final SOFileState state = ds.getFileState();
        // The modified flag is read before saving, and that earlier value is what setHasChanges
        // receives once the copy is made.
        final boolean modified = ds.getDoc().getHasBeenModified();
        // With a null extension the name is kept, so a user path ending in "Notes.docx" gives
        // tempDir/<uuid>/Notes.docx.
        final String path = buildTempPath(
                state.getUserPath() != null ?
                        new File(state.getUserPath()).getName() :
                        new File(state.getOpenedPath()).getName(),
                null);
        (new File(path)).mkdirs();

        ds.getDoc().saveTo(state.getInternalPath(), new SODocSaveListener() {
            @Override
            public void onComplete(int errorType, int errorCode) {
                if (errorType == 0) {
                    (new File(path)).mkdirs();
                    ExtensionUtils.copyFile(state.getInternalPath(), path, true);
                    addTempFile(path);
                    state.setHasChanges(modified);
                    // Verb 2 builds an ACTION_VIEW intent with the "open in" chooser title.
                    delegateLaunchChooser(DataLeakHandlersImpl.this, path, 2, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_open_in")));


                    // clear the busy flag after a short delay
                    new Handler().postDelayed(new Runnable(){@Override
                    public void run() {DataLeakHandlersImpl.delegateSetBusy(DataLeakHandlersImpl.this,false);}}
                                    , 1000);

                }
                else {
                    // The save error code is formatted into the localized error message.
                    String msg =
                        String.format(activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document_code")), errorCode);
                    Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), msg);
                    delegateSetBusy(DataLeakHandlersImpl.this, false);
                }
            }
        });
    }

    /**
     * Exports a PDF straight to a UUID temp path whose extension is swapped for ".pdf", then
     * offers it with verb 3. Unlike openInHandler, it does not write the internal path or change
     * the changes flag. The path is recorded before exporting, so even a failed export is covered
     * by cleanup.
     */
    @Override
    public void openPdfInHandler(final String format, final SODoc doc) {
        if (!config.isOpenPdfInEnabled())
            throw new UnsupportedOperationException();

        if (busy)
            return;
        busy = true;

        SODocSession ds = NUIDocView.currentNUIDocView().getSession();
        SOFileState state = ds.getFileState();
        final String path = buildTempPath(
                state.getUserPath() != null ?
                        new File(state.getUserPath()).getName() :
                        new File(state.getOpenedPath()).getName(),
                ".pdf");
        (new File(path)).mkdirs();
        addTempFile(path);
        ds.getDoc().saveToPDF(path, false, new SODocSaveListener() {
            @Override
            public void onComplete(int error, int subType) {
                if (error == 0) {
                    // The busy flag stays set for another 1000 ms after the chooser launches,
                    // which ignores repeated taps in that window.
                    delegateLaunchChooser(DataLeakHandlersImpl.this, path, 3, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_open_pdf_in")));

                    // clear the busy flag after a short delay
                    new Handler().postDelayed(new Runnable(){@Override
                    public void run() {DataLeakHandlersImpl.delegateSetBusy(DataLeakHandlersImpl.this,false);}}
                            , 1000);

                }
                else {
                    String msg =
                        String.format(activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document_code")), subType);
                    Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), msg);
                    delegateSetBusy(DataLeakHandlersImpl.this, false);
                }
            }
        });
    }

    /**
     * Auto-saves the document to its internal path when the activity pauses. It is skipped while
     * an NUIActivity has a child intent, when the document has no pages, while mDontAutoOpen is
     * set, when auto-open is disabled, or when the document cannot be saved. On success the editor
     * is switched over to the saved internal copy and reloaded.
     */
    @Override
    public void pauseHandler(final SODoc doc, boolean closing) {
        final Activity act = activity;
        if (act instanceof NUIActivity) {
            // A pending child intent means the activity is leaving for its own child screen, so no
            // save is done.
            if (((NUIActivity) act).childIntent() != null) {
                return;
            }
        }

        if (doc.getNumPages() == 0) {
            return;
        }

        if (SOFileState.mDontAutoOpen)
            return;

        if (!config.isAutoOpenEnabled())
            return;


        if (!doc.canSave())
            return;

        SODocSession ds = NUIDocView.currentNUIDocView().getSession();
        final SOFileState state = ds.getFileState();
        // Both flags are read before the save and combined with OR. For example, modified false
        // with hadChanges true still records true, so changes from an earlier pause-save are not
        // lost.
        final boolean modified = doc.getHasBeenModified();
        final boolean hadChanges = state.hasChanges();
        doc.saveTo(state.getInternalPath(), new SODocSaveListener() {
            @Override
            public void onComplete(int error, int subType) {
                if (error == 0) {
                    state.setHasChanges(modified || hadChanges);
                    // newLatest, built from state, receives the access update and the combined
                    // flag and is stored as the auto-open record.
                    SOFileState newLatest = new SOFileState(state);
                    newLatest.updateAccess();
                    newLatest.setHasChanges(modified || hadChanges);
                    SOFileState.setAutoOpen(activity.getApplicationContext(), newLatest);

                    // then make the new 'saved document' the one we are now editing.
                    state.setOpenedPath(state.getInternalPath());
                    doc.setDocPath(state.getInternalPath());
                    NUIDocView.currentNUIDocView().forceReload();
                }
                else {
                    String msg =
                            String.format(activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document_code")), subType);
                    Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), msg);
                }
            }
        });
    }

    /**
     * Runs after an ordinary save. It makes a thumbnail and, when the file state holds serialized
     * AppFile data, rebuilds that AppFile, points it at the internal path, and uploads it. It
     * returns without calling completion when there is no session, no file state or no foreign
     * data.
     */
    @Override
    public void postSaveHandler(final SOSaveAsComplete completion) {
        final SODocSession ds = NUIDocView.currentNUIDocView().getSession();
        if (ds == null) {
            return;
        }

        final SOFileState fs = ds.getFileState();
        if (fs == null) {
            return;
        }

        ds.createThumbnail(fs);

        final String foreignData = fs.getForeignData();
        if (foreignData == null)
            return;

        final AppFile file = AppFile.fromSerialized(foreignData);
        // The AppFile is pointed at the internal path so that the upload sends the bytes the save
        // just wrote.
        file.setPath(fs.getInternalPath());

        file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener() {
            @Override
            public void onComplete(AppFile.OperationResult result) {
                // completion gets (0, null) for every upload result. A failure additionally shows
                // an "Upload failed" message.
                completion.onComplete(0, null);
                if (result == AppFile.OperationResult.Fail)
                    Utilities.showMessage(BaseActivity.getCurrentActivity(), "Upload failed", "Upload failed");
            }
        });
    }

    @Override
    public void printHandler(SODoc doc) {
        // Throws UnsupportedOperationException when configuration disables printing; otherwise
        // printing goes through PrintHelperPdf.
        if (!config.isPrintingEnabled())
            throw new UnsupportedOperationException();

        PrintHelperPdf ph = new PrintHelperPdf();
        ph.print(activity, doc);
    }

    @Override
    public void saveAsHandler(String format, SODoc doc, final SOSaveAsComplete completion) {
        if (!config.isSaveAsEnabled())
            throw new UnsupportedOperationException();

        // Format 1 keeps the document's own format and passes completion through to
        // saveToRemoteAs.
        startSaveAs(1, format, completion);
    }

    @Override
    public void saveAsPdfHandler(String format, SODoc doc) {
        if (!config.isSaveAsPdfEnabled())
            throw new UnsupportedOperationException();

        // The PDF path ends in saveToRemote, which never calls a completion, so null is passed.
        startSaveAs(2, format, null);
    }

    /**
     * Shared guard for share, open in and open PDF in. delegateSetBusy returns the value it
     * assigns.
     */
    private boolean busy = false;
    public static boolean delegateSetBusy(DataLeakHandlersImpl dataLeakHandlersImpl, boolean busy) {
        return dataLeakHandlersImpl.busy = busy;
    }

    @Override
    public void shareHandler(final String format, final SODoc doc) {
        if (!config.isShareEnabled())
            throw new UnsupportedOperationException();

        if (busy)
            return;
        busy = true;

        SODocSession ds = NUIDocView.currentNUIDocView().getSession();
        final SOFileState state = ds.getFileState();
        final boolean modified = ds.getDoc().getHasBeenModified();
        final String path = buildTempPath(
                state.getUserPath() != null ?
                        new File(state.getUserPath()).getName() :
                        new File(state.getOpenedPath()).getName(),
                null);
        (new File(path)).mkdirs();
        ds.getDoc().saveTo(state.getInternalPath(), new SODocSaveListener() {
            @Override
            public void onComplete(int error, int subType) {
                if (error == 0) {
                    ExtensionUtils.copyFile(state.getInternalPath(), path, true);
                    addTempFile(path);
                    state.setHasChanges(modified);
                    delegateLaunchChooser(DataLeakHandlersImpl.this, path, 1, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_share_with")));

                    // clear the busy flag after a short delay
                    new Handler().postDelayed(new Runnable(){@Override
                    public void run() {DataLeakHandlersImpl.delegateSetBusy(DataLeakHandlersImpl.this,false);}}
                            , 1000);
                }
                else {
                    String msg =
                        String.format(activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document_code")), subType);
                    Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), msg);
                    delegateSetBusy(DataLeakHandlersImpl.this,false);
                }
            }
        });
    }

    /**
     * Both fields are copied into locals and cleared before the post, so a second call cannot
     * insert the same image twice. After 50 ms the view inserts the image and any progress dialog
     * is dismissed.
     */
    @Override
    public void doInsert() {
        if (pendingImagePath == null)
            return;

        if (docView == null)
            return;

        final NUIDocView view = docView;
        final String path = pendingImagePath;
        docView = null;
        pendingImagePath = null;

        // insert the image after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.doInsertImage(path);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }, 50);
    }

    /**
     * Lets the anonymous listeners in startSaveAs and the save methods reset the private saving
     * flag; it returns the assigned value.
     */
    public static boolean delegateSetSaving(DataLeakHandlersImpl dataLeakHandlersImpl, boolean saving) {
        return dataLeakHandlersImpl.saving = saving;
    }

    /**
     * Exports a PDF into a UUID folder under dataLeakDir, records the path for cleanup, and shows
     * a wait dialog that cannot be cancelled. It then uploads the PDF through the AppFile. On
     * success it makes a thumbnail for the file state found under the remote name and stores the
     * serialized AppFile as that state's foreign data.
     */
    private void saveToRemote(final AppFile file) {
        SODocSession session = NUIDocView.currentNUIDocView().getSession();
        session.getFileState();


        final String path = dataLeakDir + UUID.randomUUID() + File.separator + file.getDocType();
        ExtensionUtils.createDirectory(path);
        addTempFile(path);

        showProgress(activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_please_wait")), "", false);

        session.getDoc().saveToPDF(path, false, new SODocSaveListener() {
            @Override
            public void onComplete(int error, int subtype) {
                if (error == 0) {
                    progressDialog.dismiss();
                    file.setPath(path);

                    file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener() {
                        @Override
                        public void onComplete(final AppFile.OperationResult result) {

                            // The saving flag is cleared as soon as the upload reports back,
                            // whatever the result.
                            delegateSetSaving(DataLeakHandlersImpl.this, false);

                            if (result != AppFile.OperationResult.Success) {
                                Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document")));
                                return;
                            }

                            Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_saved_body")), activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_saved_body")));

                            final SOFileState fsUpdated = SOFileDatabase.getDatabase().stateForPath(file.getName(), false, true);
                            session.createThumbnail(fsUpdated);

                            // The path is switched to the remote name before serializing, so the
                            // stored entry refers to the remote file rather than the temp PDF.
                            file.setPath(file.getName());
                            String docEntry = file.toString();
                            fsUpdated.setForeignData(docEntry);
                        }
                    });
                }
                else {
                    progressDialog.dismiss();
                    delegateSetSaving(DataLeakHandlersImpl.this, false);
                    String msg = String.format(activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document_code")), subtype);
                    Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), msg);
                }
            }
        });
    }

    /**
     * Saves the document to its internal path and uploads it to the chosen AppFile. A successful
     * upload sets the user path and foreign data and calls completion(0, name) after the message
     * is dismissed. A failed upload calls completion(1, name) after its message. A failed save
     * clears the user path and calls completion(1, name) at once.
     */
    private void saveToRemoteAs(final AppFile file, final SOSaveAsComplete completion) {
        // save the file through the sodocsession layer
        final SODocSession session = NUIDocView.currentNUIDocView().getSession();
        final SOFileState fileState = session.getFileState();

        showProgress(activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_please_wait")), "", false);

        session.getDoc().saveTo(fileState.getInternalPath(),
            new SODocSaveListener() {
                @Override
                public void onComplete(int error, int errorCode) {
                    // Dismissed before branching, so both the success and the error outcome close
                    // the wait dialog.
                    progressDialog.dismiss();

                    if (error == 0) {
                        file.setPath(fileState.getInternalPath());
                        file.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener() {
                            @Override
                            public void onComplete(AppFile.OperationResult result) {
                                delegateSetSaving(DataLeakHandlersImpl.this, false);
                                if (result == AppFile.OperationResult.Success) {
                                    // Once a user path is set, a later startSaveAs no longer asks
                                    // for a name.
                                    fileState.setUserPath(file.getName());
                                    session.createThumbnail(fileState);
                                    file.setPath(file.getName());
                                    String docEntry = file.toString();
                                    fileState.setForeignData(docEntry);

                                    Utilities.showMessageAndWait(activity,
                                            activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_saved_body")),
                                            activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_saved_body")),
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    completion.onComplete(0, file.getName());
                                                }
                                            });
                                } else {
                                    Utilities.showMessageAndWait(activity,
                                            activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document")),
                                            activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document")),
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    completion.onComplete(1, file.getName());
                                                }
                                            });
                                }
                            }
                        });
                    } else {
                        // The user path is cleared after a failed save, so the next save-as
                        // prompts for a name again.
                        fileState.setUserPath(null);
                        String msg =
                                String.format(activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_saving_document_code")), errorCode);
                        Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), msg);
                        delegateSetSaving(DataLeakHandlersImpl.this, false);
                        completion.onComplete(1, file.getName());
                    }
                }
            }
        );
    }

    /**
     * Gives the replace-confirmation callbacks in startSaveAs a way to reach the private
     * saveToRemote.
     */
    public static void delegateSaveToRemote(DataLeakHandlersImpl dataLeakHandlersImpl, AppFile file) {
        dataLeakHandlersImpl.saveToRemote(file);
    }

    /**
     * Gives the callbacks in startSaveAs a way to reach the private saveToRemoteAs.
     */
    public static void delegateSaveToRemoteAs(DataLeakHandlersImpl dataLeakHandlersImpl, AppFile file, SOSaveAsComplete completion) {
        dataLeakHandlersImpl.saveToRemoteAs(file, completion);
    }

    /**
     * pid is the verb passed on to createIntent: 1 for share, 2 for open in, 3 for open PDF in.
     */
    public static void delegateLaunchChooser(DataLeakHandlersImpl dataLeakHandlersImpl, String path, int pid, String string) {
        dataLeakHandlersImpl.launchChooser(path, pid, string);
    }
}
