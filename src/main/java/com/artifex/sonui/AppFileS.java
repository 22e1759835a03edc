/*
 * Represents a file entry whose kind is a local file or one of three factory-built remote kinds.
 * It is an abstract base: subclasses supply the storage-specific operations such as copy, delete,
 * rename, enumerate and existence checks. The base class owns the shared metadata fields and turns
 * them into a pipe-separated string and back, where the leading type number chooses which subclass
 * deserialize builds; copy and parse both go through that round trip. Static helpers support
 * remote work: a cloud cache directory, a byte-counting output stream, a network probe, and a
 * GET_ACCOUNTS permission flow for Google Drive files whose pending callback and result live in
 * static fields.
 */
package com.artifex.sonui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.UtilitiesS;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

abstract class AppFileS
{
    static EnumerateListener enumerateListener;

    /**
     * These fields, with type_ and name_, are exactly what serialize writes; any other state an
     * instance holds is lost by copy or deserialize.
     */
    String path_;
    String docType_;
    boolean readOnly_;
    long modifiedTime_;
    long size_;

    String name_;

    // selected flag is per instance
    boolean selected_ = false;
    /**
     * Not part of the serialized form, so an instance from copy or deserialize starts unselected.
     */
    public boolean isSelected() { return selected_; }

    /**
     * Kind number stored first in the serialized form; createForType maps 1 to LocalAppFile and 2,
     * 3 and 4 to the Google Drive, Box and Dropbox factory methods.
     */
    int type_;
    public String getPath() { return path_; }
    public long getModifiedTime() { return modifiedTime_; }
    public long getSize() { return size_; }
    public int getColor(Context context) { return UtilitiesS.colorForDocType(context,getDocType()); }
    public String getName() { return name_; }
    public void setName( String s ) { name_ = s; }
    public String getDocType() { return docType_; }
    public boolean isDocTypeSupported(Context context) { return UtilitiesS.isDocTypeSupported(context, getDocType()); }
    public boolean isReadOnly() { return readOnly_; }
    public int getType() { return type_; }
    public abstract String getDisplayPath();
    public abstract boolean isSameAs(AppFileS f);


    // get icon for document type
    public int getIconResourceId() { return UtilitiesS.iconForDocType(docType_); }

    // get folder icon
    public abstract int getFolderResourceId();

    public static String getCloudCacheDir(Context context)
    {
        // Only builds the path string and creates nothing on disk; createTempPath and clearCache
        // both work under this same path.
        return context.getExternalCacheDir() + File.separator + "cloud";
    }

    public String createTempPath(Context context, String fileName)
    {
        // A fresh random UUID directory for each call keeps two temp paths for the same file name
        // apart, giving <cache>/cloud/<uuid>/<fileName>. The directories are not created here.
        return getCloudCacheDir(context) + File.separator + UUID.randomUUID() + File.separator + fileName;
    }

    public static void clearCache(Context context)
    {
        String cacheDirPath = getCloudCacheDir(context);
        File cacheDir = new File(cacheDirPath);
        // listFiles gives null when the cloud directory does not exist yet, and the next check
        // turns that into a no-op. The cloud directory itself is kept and only its contents are
        // removed.
        File[] files = cacheDir.listFiles();
        if (files == null)
            return;
        for (File file: files)
            deleteRecursive(file);
    }

    private static void deleteRecursive(File fileOrDirectory)
    {
        // Children go first because File.delete fails on a directory that still has entries; the
        // result of delete is ignored.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    // serialize to string for persistence

    public static String encodeField(String s)
    {
        // Null and empty get sentinel tokens because both would otherwise encode to nothing. Their
        // hyphens are outside the Base64 alphabet, so a sentinel cannot match real encoded text.
        if (s == null)
            return "--null--";
        if (s.isEmpty())
            return "--empty--";
        try {
            byte[] bytes = s.getBytes("UTF-8");
            // Base64 output never contains '|', which is what lets serialize use that character as
            // the field separator. With DEFAULT the text also ends in a line break, so "a" becomes
            // "YQ==" plus a newline.
            String b64 = Base64.encodeToString(bytes,Base64.DEFAULT);
            return b64;
        }
        catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String decodeField(String s)
    {
        // Reverses encodeField: the two sentinels map back to null and the empty string, and
        // anything else is Base64-decoded as UTF-8; s must not be null.
        if (s.equals("--null--"))
        {
            return null;
        }
        if (s.equals("--empty--"))
        {
            return "";
        }
        try {
            return new String(Base64.decode(s,Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String serialize(AppFileS file)
    {
        // Seven fields, each followed by '|': type, name, path, docType, readOnly as TRUE or
        // FALSE, modifiedTime and size. For type 1, name "a", null path and docType, writable,
        // time 0 and size 5 this gives 1|YQ==(newline)|--null--|--null--|FALSE|0|5|.
        return String.valueOf(file.type_) + "|"
                +encodeField(file.name_)+"|"
                +encodeField(file.path_)+"|"
                +encodeField(file.docType_)+"|"
                +(file.readOnly_ ?"TRUE":"FALSE")+"|"
                +String.valueOf(file.modifiedTime_)+"|"
                +String.valueOf(file.size_)+"|";
    }

    public static AppFileS deserialize(String data)
    {
        if (data == null)
            return null;
        if (data.isEmpty())
            return null;

        // split drops the trailing empty string after the final '|', leaving the seven fields; a
        // shorter or non-numeric string throws here or below instead of returning null.
        String[] fields = data.split("\\|");

        AppFileS appFile = null;
        // The first field chooses the concrete subclass, and an unknown type number ends the parse
        // with null before any other field is read.
        appFile = createForType(Integer.parseInt(fields[0]));
        if (appFile == null)
            return null;

        appFile.name_ = decodeField(fields[1]);
        appFile.path_ = decodeField(fields[2]);
        appFile.docType_ = decodeField(fields[3]);
        appFile.readOnly_ = fields[4].equals("TRUE");
        appFile.modifiedTime_ = Long.parseLong(fields[5],10);
        appFile.size_ = Long.parseLong(fields[6],10);
        return appFile;
    }

    public static AppFileS copy(AppFileS original)
    {
        // Copies through the serialized form, so only the seven serialized fields carry over and
        // the copy has no progress dialog and is not selected.
        String buffer = serialize(original);
        AppFileS file = deserialize(buffer);
        return file;
    }

    // get a duplicate of the file
    public abstract AppFileS duplicate();

    // make a file based on the contents of the serialized representation.
    public abstract AppFileS fromString(String str);

    public abstract String toString();
    public static AppFileS parse(String str)
    {
        // deserialize supplies an instance of the right subclass, whose fromString then builds the
        // returned object from the same string; str must be a string that deserialize accepts.
        AppFileS file = deserialize(str);
        AppFileS file2 = file.fromString(str);
        return file2;
    }

    public interface EnumerateListener
    {
        void onEnumerated(ArrayList<AppFileS> files);
    }

    public interface ExistsListener
    {
        void onExists(boolean exists);
    }

    public interface LogoutListener
    {
        void onComplete();
    }

    public interface AppFileListener
    {
        void onOperationDone(OperationResult res);
    }

    /**
     * Replaced by each showProgressDialog call and closed by dismissProgress, so an instance
     * tracks only its most recent dialog.
     */
    protected ProgressDialog progressDialog_;

    public interface CancelListener
    {
        void onCancel();
    }
    public void showProgress(Context context, String message, final CancelListener listener)
    {
        // Spinner style with a Cancel button.
        showProgressDialog(context,message,listener,ProgressDialog.STYLE_SPINNER,true);
    }

    public void showProgressDialog(Context context, String message, final CancelListener listener, int style, boolean cancellable)
    {
        // A new dialog is built on each call, styled from the sodk_dialog_style resource.
        progressDialog_ = new ProgressDialog(context, com.bumptech.glide.ResourceIds.style("sodk_dialog_style"));
        progressDialog_.setMessage(message);
        progressDialog_.setProgressStyle(style);
        // Not cancelable, so back or an outside touch cannot close it; only the Cancel button ends
        // it early, and that button dismisses the dialog before calling the listener.
        progressDialog_.setCancelable(false);
        // An empty number format hides the count text that the horizontal style would show.
        progressDialog_.setProgressNumberFormat("");

        if (cancellable) {
            progressDialog_.setButton(DialogInterface.BUTTON_NEGATIVE, progressDialog_.getContext().getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cancel")), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    listener.onCancel();
                }
            });
        }

        progressDialog_.show();
        // The button is looked up only after show() because an AlertDialog creates its buttons
        // while it is being shown.
        Button btn = progressDialog_.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn.setBackground(null);
        btn.setTextSize(16);
    }

    public void dismissProgress()
    {
        // Requires an earlier showProgress or showProgressDialog on this same instance.
        progressDialog_.dismiss();
    }

    public AppFileS()
    {
    }

    // create an AppFile for the given type; null if the type is not available

    private static AppFileS createForType(int type)
    {
        AppFile f = null;
        // Each kind number from 1 to 4 gets its own instance; any other value leaves f null, so
        // deserialize returns null.
        if (type == 1)
            f = new LocalAppFile();

        if (type == 2)
            f = AppFileFactory.createGoogleDrive();

        if (type == 3)
            f = AppFileFactory.createBox();

        if (type == 4)
            f = AppFileFactory.createDropbox();

        return (AppFileS) (Object) f;
    }

    public interface IntResultListener
    {
        void onResult(int res);
    }

    // deliver a result on the UI thread
    public static void postResult(Activity activity, final AppFileS.IntResultListener listener, final int value)
    {
        // Runs the listener on the activity's UI thread: at once if the caller is already there,
        // otherwise posted to it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(value);
            }
        });
    }

    public static void logDebug(String msg)
    {
        Log.d("sonui", msg);
    }

    public static void logError(Throwable ex)
    {
        String stack = Log.getStackTraceString(ex);
        Log.e("sonui", stack);
    }

    public enum OperationResult
    {
        SUCCESS,
        FAILURE,
        CANCELLED
    }

    public abstract void copyToRemote(Context context, AppFileListener listener);
    public abstract void copyFromRemote(Context context, AppFileListener listener);

    // check for existence
    public abstract void exists(ExistsListener listener);

    // output stream that reports write progress
    public static class ProgressOutputStream extends OutputStream
    {
        /**
         * written is the running byte count; total is only passed on to the listener and is never
         * compared with written.
         */
        private OutputStream target;
        private ProgressListener listener;
        private long written;
        private long total;

        /**
         * Each overload forwards to the matching overload of target, so a block write reaches
         * target as one call and its bytes are counted once.
         */
        public void write(int b) throws IOException {
            target.write(b);
            advance(1);
        }

        public void write(byte b[]) throws IOException {
            target.write(b);
            advance(b.length);
        }

        public void write(byte b[], int off, int len) throws IOException {
            target.write(b,off,len);
            advance(len);
        }

        public ProgressOutputStream(long total, OutputStream target, ProgressListener listener)
        {
            this.target = target;
            this.listener = listener;
            this.written = 0;
            this.total = total;
        }

        /**
         * Reports the cumulative count after every write, on the writing thread. For example, with
         * total 1000, writes of 400 and 600 bytes give onProgress(400, 1000) and then
         * onProgress(1000, 1000).
         */
        private void advance(int delta)
        {
            written += delta;
            listener.onProgress(written,total);
        }

        public interface ProgressListener
        {
            void onProgress(long position, long totalSize);
        }
    }

    public abstract void deleteFile(Context context, AppFileListener listener);
    public abstract void rename(String newName, Context context, AppFileListener listener);
    public abstract AppFileS child(String name);
    public abstract boolean isCloud();
    public abstract boolean serviceAvailable();
    public abstract void Logout(LogoutListener listener);
    public abstract AppFileS enumerateDir(EnumerateListener listener);

    /**
     * Process-wide state for the permission flow: the last recorded GET_ACCOUNTS result and the
     * callback waiting for it. A new request replaces any older pending callback.
     */
    private static boolean cloudPermissionGranted = false;
    private static CloudPermissionChecked cloudPermissionCallback = null;

    public interface CloudPermissionChecked
    {
        void onResult(boolean granted);
    }

    public static void checkCloudPermission(final BaseActivity activity, final AppFileS file, final CloudPermissionChecked callback)
    {
        // Only Google Drive files need the GET_ACCOUNTS check; every other kind gets true at once,
        // on the caller's thread.
        if (!AppFileFactory.isInstanceOf("AppFileGoogleDrive",file)) {
            callback.onResult(true);
            return;
        }

        // see if we need GET_ACCOUNTS permission
        // this is only relevant to google drive
        int deny = ContextCompat.checkSelfPermission(activity,Manifest.permission.GET_ACCOUNTS);
        // checkSelfPermission gives PERMISSION_GRANTED, which is 0, when the permission is held;
        // any other value means it must be requested.
        if (deny != 0)
        {
            // Runs on the next resume after the system permission prompt and reports the flag that
            // permHandler recorded.
            BaseActivity.ResumeHandler handler = new BaseActivity.ResumeHandler() {
                @Override
                public void handle() {
                    // de-register the handler
                    BaseActivity.setResumeHandler(null);

                    // shouldShowRequestPermissionRationale is true when the user denied but may
                    // still be asked. When it is false, asking again will not help, so false is
                    // reported straight away.
                    if (!isPermissionGranted()) {
                        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS)) {
                            // show a message explaining that we really need the permission
                            UtilitiesS.yesNoMessage(activity,
                                    activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_permission_denied")),
                                    activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_permission_google_why")),
                                    activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_yes")),
                                    activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_no")),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Yes restarts the whole flow, which registers fresh
                                            // handlers and requests the permission again.
                                            checkCloudPermission(activity, file, callback);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // the message we show when user has denied permission
                                            // and doesn't want to try again
                                            UtilitiesS.showMessageAndWait(activity,
                                                activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_permission_denied")),
                                                activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_permission_google_final")),
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The callback is read from the static field rather
                                                        // than the captured one, and it is cleared after use
                                                        // so it fires at most once.
                                                        if (getPendingPermissionCallback() != null) {
                                                            new Handler().post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getPendingPermissionCallback().onResult(false);
                                                                    clearPendingCallback();
                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                        }
                                    });
                        } else {
                            // Posting defers the report until the current resume handling has
                            // returned.
                            if (getPendingPermissionCallback() != null) {
                                // report the result through a Handler post
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPendingPermissionCallback().onResult(false);
                                        clearPendingCallback();
                                    }
                                });
                            }
                        }
                    } else {
                        // permission has been granted
                        if (getPendingPermissionCallback() != null) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // isPermissionGranted is read again when the posted runnable
                                    // runs.
                                    getPendingPermissionCallback().onResult(isPermissionGranted());
                                    clearPendingCallback();
                                }
                            });
                        }
                    }
                }
            };

            // Both handlers are registered before requestPermissions, so the result and the
            // following resume each have somewhere to go.
            BaseActivity.setResumeHandler(handler);

            BaseActivity.PermissionResultHandler permHandler =
                new BaseActivity.PermissionResultHandler() {
                    @Override
                    public boolean handle(int requestCode, String[] permissions,
                                          int[] grantResults) {
                        // deregister this
                        BaseActivity.setPermissionResultHandler(null);

                        // see if we got what we requested.
                        if (requestCode == 2) {
                            // Reset first so that a true left from an earlier request cannot carry
                            // over. An empty grantResults, as from an interrupted request, leaves
                            // the flag false.
                            setPermissionGranted(false);
                            if (grantResults.length > 0
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                setPermissionGranted(true);
                            }

                            // True marks request code 2 as consumed; other codes return false and
                            // are left to other handling.
                            return true;
                        }

                        return false;
                    }
                };
            BaseActivity.setPermissionResultHandler(permHandler);

            // Stored before the request so the resume handler can find it through
            // getPendingPermissionCallback.
            cloudPermissionCallback = callback;
            activity.requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS }, 2);
        }
        else
        {
            // The permission is already held, so true is answered synchronously and no handler is
            // registered.
            callback.onResult(true);
            return;
        }
    }

    public static boolean isPermissionGranted() {
        return cloudPermissionGranted;
    }

    public static void setPermissionGranted(boolean cloudPermissionGranted) {
        AppFileS.cloudPermissionGranted = cloudPermissionGranted;
    }

    public static CloudPermissionChecked getPendingPermissionCallback() {
        return cloudPermissionCallback;
    }

    public static void clearPendingCallback() {
        cloudPermissionCallback = null;
    }

    /**
     * Resolves a host name on a separate thread and waits at most 3000 ms, so the calling thread
     * blocks for up to about three seconds. A timeout, interruption or failed lookup leaves
     * regionalIP null and yields false.
     */
    public static boolean isNetworkAvailable() {
        boolean result = true;
        InetAddress regionalIP = null;
        try {
            // A new single-thread executor is made on each call; shutdown right after submit lets
            // its thread end once the lookup finishes.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Callable<InetAddress> handler = new Callable<InetAddress>() {
                @Override
                public InetAddress call() {
                    InetAddress IP = null;
                    try {
                        // An unresolvable name leaves IP null instead of throwing, which ends up
                        // as false.
                        IP = InetAddress.getByName("google.com");
                    } catch(UnknownHostException e) {
                    }
                    return IP;
                }
            };
            Future<InetAddress> futureRunnable = executorService.submit(handler);
            executorService.shutdown();
            regionalIP = futureRunnable.get(3000, TimeUnit.MILLISECONDS); // timeout of 3 seconds
            futureRunnable.cancel(true);
        } catch(Exception e) {
            e.printStackTrace();
        }
        if(regionalIP == null || regionalIP.equals(""))
            result = false;
        return result;
    }

}
