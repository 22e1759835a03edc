package com.artifex.sonui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;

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

/**
 * Serialized form: type|path|name|docType|TRUE or FALSE|size|lastModified|, with text fields
 * Base64-encoded.
 */
public abstract class AppFile
{
    public static void logError(final Throwable e)
    {
        Log.e("sonui", Log.getStackTraceString(e));
    }

    public static void logDebug(final String str)
    {
        Log.d("sonui", str);
    }

    /**
     * This class should be sub-classed if your app supports navigation of cloud resources.
     * Instances of sub-classes of AppFile represent files both in local and cloud storage.
     * For example, for Google Drive, there is a class called AppFileGoogleDrive, which
     * inherits from AppFile.
     */

     private static CloudPermissionChecked cloudPermissionChecked;
     private static boolean cloudPermissionGranted;
    protected ProgressDialog progressDialog;
    String path;
    /** This is a label with the type of the document, such as "Presentation" or "Document" */
    String docType;
    /** A flag indicating whether the file represents a folder (or directory) */
    boolean folder;
    /** A label with the display name of the file, such as "My File.pptx" */
    String name;
    /** a label with the last modification date */
    long lastModified;
    /** a size in bytes */
    long size;
    /** must all transfers go through the cache? if so, set this to true. */
    boolean cached = false;
    /** the integer type of this file */
    int type;

    static EnumerateListener enumerateListener;

    /**
     * Round-trips through serialize, so only the seven serialized fields carry over to the new
     * instance.
     */
    public static AppFile copy(AppFile f)
    {
        return AppFile.deserialize(AppFile.serialize(f));
    }

    /**
     * create an AppFile from serialized form, then let it parse the same string
     */

    public static AppFile fromSerialized(String s)
    {
        // Fills the base fields, then lets the subclass parse the same string for anything it
        // adds.
        return AppFile.deserialize(s).fromString(s);
    }

    public static CloudPermissionChecked setCloudPermissionChecked(CloudPermissionChecked checked)
    {
        cloudPermissionChecked = checked;
        return cloudPermissionChecked;
    }

    /**
     * return the cache path for this application, given a context
     */

    public static String getCacheDir(Context context)
    {
        String cachePath = context.getExternalCacheDir() + File.separator + "cloud";
        return cachePath;
    }

    /**
     * delete everything in the cache directory
     */

    public static void clearCache(Context context)
    {
        // listFiles returns null when the directory does not exist, which is treated as an empty
        // cache.
        File[] files = new File(getCacheDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                deleteRecursive(file);
            }
        }
    }

    private static void deleteRecursive(File file)
    {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    public static void checkCloudPermission(final BaseActivity activity, final AppFile file, final CloudPermissionChecked checked)
    {
        // Only Google Drive files need GET_ACCOUNTS. Everything else reports granted at once,
        // before this method returns.
        if (AppFileFactory.isInstanceOf("AppFileGoogleDrive", file)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS)
                    != PackageManager.PERMISSION_GRANTED) {

                // Installed before the request so the outcome is reported when the activity
                // resumes after the system dialog.
                BaseActivity.setResumeHandler(new PermissionResumeHandler(activity, file, checked));
                BaseActivity.setPermissionResultHandler(new BaseActivity.PermissionResultHandler() {
                    @Override
                    public boolean handle(int requestCode, String[] permissions, int[] grantResults) {
                        BaseActivity.setPermissionResultHandler(null);
                        // 2 is the request code passed to requestPermissions below, and it ties
                        // the result to this request.
                        if (requestCode == 2) {
                            // Starts from false so an empty grantResults, as for an interrupted
                            // request, counts as denied.
                            setCloudPermissionGranted(false);
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                setCloudPermissionGranted(true);
                            }
                            return true;
                        }
                        return false;
                    }
                });

                // Stored statically because the resume handler delivers the result later, outside
                // this call.
                cloudPermissionChecked = checked;
                activity.requestPermissions(
                        new String[]{
                                Manifest.permission.GET_ACCOUNTS
                        },
                        2);
            } else {
                checked.onResult(true);
            }
        }
        else {
            // other file types don't need the permission, just continue
            checked.onResult(true);
        }
    }

    // return the color associated with this file, as determined by its doctype

    public int getColor(Context context)
    {
        return Utilities.colorForDocType(context, getDocType());
    }

    // return the document type for this file

    public String getDocType()
    {
        return docType;
    }

    public int getIcon()
    {
        return Utilities.iconForDocType(getDocType());
    }

    /** return the current id of the folder resource; overridden by the children */

    public abstract int getFolderResourceId();

    // return the name of the file.
    public String getName()
    {
        return name;
    }

    /** return the integer type of this AppFile */

    public int getType()
    {
        return type;
    }

    /** return the size in bytes */

    public long getSize()
    {
        return size;
    }

    /**
     * return the date of the last modification of the document.
     */

    public long getLastModified()
    {
        return lastModified;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String newPath)
    {
        path = newPath;
    }

    /** return a flag indicating whether the object represents a directory */

    public boolean isFolder()
    {
        return folder;
    }

    /**
     *  return whether this document type is supported.
     */

    public boolean isSupported(Context context)
    {
        return Utilities.isDocTypeSupported(context, getDocType());
    }

    /**
     * Return a full path to a temp file or directory in local storage.
     */

    public String createTempPath(Context context, String fileName)
    {
        // A fresh random directory per call keeps equal file names apart. It sits under the cache
        // directory, so clearCache removes it.
        return AppFile.getCacheDir(context) + File.separator + UUID.randomUUID() + File.separator + fileName;
    }

    /** perform a logout */

    public abstract void Logout(LogoutListener listener);

    /**
     * To be allowed to cache this AppFile, return true.
     */

    public boolean getCached()
    {
        return cached;
    }

    /**
     * return an AppFile representing a child of this AppFile.
     *
     * @param filename - the file name of the child.
     */

    public abstract AppFile child(String filename);

    /**
     * This must be the same document viewed by the other AppFile.
     */

    public abstract boolean isSameAs(AppFile other);

    /**
     * Return a duplicate of this AppFile. The clone should represent exactly the same document,
     * but point to a different instance of the AppFile object.
     * */

    public abstract AppFile duplicate();

    /**
     * create an AppFile from its String form.
     */

    public abstract AppFile fromString(String str);

    /**
     * Copy the file from the remote location to local storage; the listener is notified
     * when the operation is complete.
     */

    public abstract void copyFromRemote(Context context, AppFileListener listener);

    /**
     * Copy a file from a local path on the device to the AppFile's name on the remote device.
     */

    public abstract void copyToRemote(Context context, AppFileListener listener);

    /**
     * delete this file
     */

    public abstract void deleteFile(Context context, AppFileListener listener);

    /**
     * Rename the file. The path of this file is the original path of the file, and the new name
     * should be applied to complete the path in some way.
     */

    public abstract void rename(String newName, Context context, AppFileListener listener);

    /**
     * Enumerate the child files/dirs; the result is passed to the listener.
     */

    public abstract AppFile enumerateDir(EnumerateListener listener);

    /**
     * determine whether the file exists; the result is passed to the listener.
     */

    public abstract void exists(ExistsListener listener);

    /**
     * return a String that describes the path, for display in the UI
     */

    public abstract String getDisplayPath();

    /**
     * return true if this AppFile represents a cloud document, ie., not local.
     */

    public abstract boolean isCloud();

    public void showProgressDialog(Context context, String msg, CancelListener cancelListener)
    {
        showProgressDialog(context, msg, cancelListener, ProgressDialog.STYLE_SPINNER, true);
    }

    public void showProgressDialog(Context context, String msg, final CancelListener cancelListener, int style, boolean showCancel)
    {
        // Not cancelable, so the back key cannot dismiss it; the Cancel button is the only way
        // out.
        progressDialog = new ProgressDialog(context, com.bumptech.glide.ResourceIds.style("sodk_dialog_style"));
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(style);
        progressDialog.setCancelable(false);
        // An empty format hides the count text next to the progress bar.
        progressDialog.setProgressNumberFormat("");
        if (showCancel) {
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    progressDialog.getContext().getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cancel")),
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            cancelListener.onCancel();
                        }
                    }
            );
        }
        progressDialog.show();

        // this makes the buttons look a little better
        final Button b = progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        b.setBackground(null);
        b.setTextSize(16); //XXX need to scale this factor based on screen dpi
    }

    public void hideProgressDialog()
    {
        // Requires a prior showProgressDialog, since progressDialog is only assigned there.
        progressDialog.dismiss();
    }

    public interface ProgressListener
    {
        void onProgress(int percent);
    }

    public interface CancelListener
    {
        void onCancel();
    }

    public interface CloudPermissionChecked
    {
        void onResult(boolean granted);
    }

    /**
     * helper to report progress on the activity's UI thread
     */

    public static void postProgress(Activity activity, final ProgressListener listener, final int progress)
    {
        // Lets background transfer code update views, which Android only allows on the UI thread.
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                listener.onProgress(progress);
            }
        });
    }

    /**
     * OutputStream wrapper to allow counting of bytes and reporting the progress
     * during transfers.
     */

    public static class ProgressOutputStream extends OutputStream
    {
        public ProgressOutputStream(long totalBytes, OutputStream delegate, ByteCountListener listener)
        {
            this.delegate = delegate;
            this.listener = listener;
            bytesWritten = 0;
            this.totalBytes = totalBytes;
        }

        public interface ByteCountListener {
            void onBytes(long totalBytesWritten, long totalBytes);
        }

        @Override
        public void write(int b) throws IOException {
            delegate.write(b);
            reportBytes(1);
        }

        @Override
        public void write(byte b[]) throws IOException {
            delegate.write(b);
            reportBytes(b.length);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            delegate.write(b, off, len);
            reportBytes(len);
        }

        private void reportBytes(int increment)
        {
            // The listener always gets running totals. Three writes of 1024 bytes report 1024,
            // 2048 and 3072, each with the unchanged totalBytes.
            bytesWritten += increment;
            listener.onBytes(bytesWritten, totalBytes);
        }

        private OutputStream delegate;
        private ByteCountListener listener;
        private long bytesWritten;
        private long totalBytes;
    }

    /**
     * serialize this AppFile into a string
     */

    public static String serialize(AppFile app)
    {
        String str = "";

        str += String.valueOf(app.type) + "|";
        // Base64 never produces '|', so encoded fields cannot break the field split.
        str += AppFile.encode(app.path) + "|";
        str += AppFile.encode(app.name) + "|";
        str += AppFile.encode(app.docType) + "|";
        str += app.folder ? "TRUE" : "FALSE";
        str += "|";
        str += String.valueOf(app.size);
        str += "|";
        str += String.valueOf(app.lastModified);
        // The trailing separator is dropped by split, which leaves seven fields.
        str += "|";

        return str;
    }

    /**
     * create an AppFile from serialized form
     */

    public static AppFile deserialize(String s)
    {
        if (s == null)
            return null;

        if (s.isEmpty())
            return null;

        // Expects at least seven fields. A non-numeric type, size or date throws
        // NumberFormatException.
        String fields[] = s.split("\\|");
        String t = fields[0];
        int type = Integer.parseInt(t);

        AppFile appFile = createForType(type);

        // Unknown type codes give no AppFile, and the whole result is null.
        if (appFile == null) {
            return null;
        }

        appFile.path = AppFile.decode(fields[1]);
        appFile.name = AppFile.decode(fields[2]);
        appFile.docType = AppFile.decode(fields[3]);
        appFile.folder = fields[4].equals("TRUE");
        appFile.size = Long.parseLong(fields[5], 10);
        appFile.lastModified = Long.parseLong(fields[6], 10);

        return appFile;
    }

    // convert this AppFile to a String

    public abstract String toString();

    /**
     * Helper to create an AppFile from the int type constant
     */

    private static AppFile createForType(int type)
    {
        AppFile appFile = null;

        // Type codes: 1 local, 2 Google Drive, 3 Box, 4 Dropbox.
        if (type == 1)
            appFile = new LocalAppFile();

        if (type == 2)
            appFile = AppFileFactory.createGoogleDrive();

        if (type == 3)
            appFile = AppFileFactory.createBox();

        if (type == 4)
            appFile = AppFileFactory.createDropbox();

        return appFile;
    }

    public static String encode(final String str)
    {
        // Marker strings contain '-', which is outside the standard Base64 alphabet, so they
        // cannot match an encoded value.
        if (str == null)
            return "--null--";

        if (str.isEmpty())
            return "--empty--";

        try
        {
            // DEFAULT mode inserts line breaks, and decode with the same mode accepts them.
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT);
        }
        catch(UnsupportedEncodingException e) {}

        return "";
    }

    public static String decode(final String str)
    {
        // Must be given non-null input; the markers written by encode are checked first.
        if (str.equals("--null--"))
            return null;

        if (str.equals("--empty--"))
            return "";

        try {
            return new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
        }
        catch(UnsupportedEncodingException e) {
            return "";
        }
    }

    static public boolean hasInternet() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        InetAddress ina = null;

        class GetDNS implements Callable<InetAddress> {

            @Override
            public InetAddress call() {
                InetAddress inetAddress = null;

                try {
                    // A name lookup stands in for connectivity. It fails without DNS.
                    inetAddress = InetAddress.getByName("google.com");

                } catch (UnknownHostException e) {
                    return inetAddress;
                }

                return inetAddress;
            }

        }

        try {

            Future<InetAddress> future = executor.submit(new GetDNS());
            // Waits at most 3000 ms. A timeout or any other exception leaves ina null, and the
            // result is false.
            ina = future.get(3000, TimeUnit.MILLISECONDS);
            future.cancel(true);



        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            executor.shutdownNow();
        }


        if (ina == null || ina.equals("")) {
            return false;
        } else {
            return true;
        }

    }

    public static boolean getCloudPermissionGranted()
    {
        return cloudPermissionGranted;
    }

    public static boolean setCloudPermissionGranted(boolean cloudPermissionGranted)
    {
        AppFile.cloudPermissionGranted = cloudPermissionGranted;
        return cloudPermissionGranted;
    }

    public static CloudPermissionChecked getCloudPermissionChecked()
    {
        return cloudPermissionChecked;
    }

    public interface ExistsListener
    {
        void onExists(boolean exists);
    }

    public interface AppFileListener {
        void onComplete(OperationResult operationResult);
    }

    public interface LogoutListener {
        void onLogout();
    }

    /**
     * EnumerateListener interface
     */

    public interface EnumerateListener {
        void onEnumerated(ArrayList<AppFile> result);
    }

    public enum OperationResult
    {
        Success,
        Fail,
        Cancel
    }

    public abstract boolean serviceAvailable();
}
