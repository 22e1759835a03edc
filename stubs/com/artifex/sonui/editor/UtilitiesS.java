// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.artifex.solib.ExtensionUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Dialogs, keyboard, sizes and document-type helpers for the editor. */
public class UtilitiesS
{
    /**
     * Static helpers with no per-call state; the one stored value is the object kept by
     * setPersistentStorage. The message and yes/no dialogs do nothing for a null or finishing
     * activity, cannot be cancelled, and dismiss themselves before running the optional callback
     * of the pressed button. Type helpers pass the result of ExtensionUtils.getExtension to the
     * extension list, MimeTypeMap, the icon choice or the colour table, with octet-stream or grey
     * as fallbacks. getPreferencesObject returns SharedPreferences typed as Object, and the two
     * preference accessors cast it back, so any other object passed to them throws
     * ClassCastException.
     */
    private static final List<String> SUPPORTED = Arrays.asList(
            "doc", "docx", "dot", "dotx", "xls", "xlsx", "csv", "ppt", "pptx", "pdf", "txt", "hwp", "hwpx");

    private static Object persistentStorage;

    /** The app's storage for editor settings. */
    public static void setPersistentStorage(Object storage) { persistentStorage = storage; }

    public static Object getPersistentStorage() { return persistentStorage; }

    public static void showMessage(Activity activity, String title, String body)
    {
        showMessageAndWait(activity, title, body, null);
    }

    /** Shows the message; whenDone runs once it is dismissed. */
    public static void showMessageAndWait(Activity activity, String title, String body, final Runnable whenDone)
    {
        if (activity == null || activity.isFinishing())
            return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (whenDone != null)
                            whenDone.run();
                    }
                })
                .show();
    }

    public static void yesNoMessage(Activity activity, String title, String body, String yes, String no,
                                    final Runnable yesRunnable, final Runnable noRunnable)
    {
        if (activity == null || activity.isFinishing())
            return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (yesRunnable != null)
                            yesRunnable.run();
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (noRunnable != null)
                            noRunnable.run();
                    }
                })
                .show();
    }

    public static void hideKeyboard(Context context)
    {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null)
                hideKeyboard(context, focus);
        }
    }

    public static void hideKeyboard(Context context, View view)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean isPhoneDevice(Context context)
    {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    public static boolean isChromebook(Context context)
    {
        return context.getPackageManager().hasSystemFeature("org.chromium.arc.device_management");
    }

    public static Point getScreenSize(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int convertDpToPixel(float dp)
    {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static String getOpenErrorDescription(Context context, int code)
    {
        return "The document could not be opened (error " + code + ").";
    }

    public static boolean isValidFilename(String name)
    {
        return name != null && !name.trim().isEmpty() && !name.matches(".*[\\\\/:*?\"<>|].*");
    }

    public static String getMimeType(String path)
    {
        String ext = ExtensionUtils.getExtension(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : "application/octet-stream";
    }

    public static boolean isDocTypeSupported(Context context, String name)
    {
        return SUPPORTED.contains(ExtensionUtils.getExtension(name));
    }

    public static int iconForDocType(String name)
    {
        return iconForDocExt(ExtensionUtils.getExtension(name));
    }

    public static int iconForDocExt(String ext)
    {
        return "pdf".equals(ext) ? android.R.drawable.ic_menu_view : android.R.drawable.ic_menu_edit;
    }

    public static int colorForDocType(Context context, String name)
    {
        return colorForDocExt(context, ExtensionUtils.getExtension(name));
    }

    public static int colorForDocExt(Context context, String ext)
    {
        if (ext == null)
            return Color.GRAY;
        switch (ext) {
            case "doc": case "docx": case "dot": case "dotx": return Color.rgb(0x2b, 0x57, 0x9a);
            case "xls": case "xlsx": case "csv": return Color.rgb(0x21, 0x73, 0x46);
            case "ppt": case "pptx": return Color.rgb(0xd2, 0x47, 0x26);
            case "pdf": return Color.rgb(0xc6, 0x28, 0x28);
            default: return Color.GRAY;
        }
    }

    public static Object getPreferencesObject(Context context, String name)
    {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setStringPreference(Object prefs, String key, String value)
    {
        ((SharedPreferences) prefs).edit().putString(key, value).apply();
    }

    public static String getStringPreference(Object prefs, String key, String defaultValue)
    {
        return ((SharedPreferences) prefs).getString(key, defaultValue);
    }

    public static File getRootDirectory(Context context)
    {
        return Environment.getExternalStorageDirectory();
    }

    public static File getDownloadDirectory(Context context)
    {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** A removable card's path; the stand-in knows of none. */
    public static String getSDCardPath(Context context)
    {
        return null;
    }
}
