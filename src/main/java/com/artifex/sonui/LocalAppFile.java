/*
 * Represents a file or folder on the local file system as an AppFile, reading its name, path,
 * size, modification time and folder flag from java.io.File. Folder paths and names keep a
 * trailing separator, which child relies on to build child paths by plain string concatenation.
 * copyFromRemote only reports success, and copyToRemote copies between path and name on disk.
 * enumerateDir, exists and rename do their work and call their listeners before returning.
 * Serialization and duplication go through the static AppFile helpers.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.content.Context;

import com.artifex.solib.ExtensionUtils;
import com.artifex.sonui.editor.Utilities;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

class LocalAppFile extends AppFile
{

    /**
     * Every constructor here stores type 1; this one leaves the other fields as the AppFile
     * constructor sets them.
     */
    public LocalAppFile()
    {
        super();
        this.type = 1;
    }

    /**
     * Reads all fields from the file at filePath, then replaces docType with the given name, while
     * the name field keeps the absolute path.
     */
    public LocalAppFile(String filePath, String name)
    {
        File f = new File(filePath);

        deleteRecursively(f);
        // note, base will get name and path from this file, but we do not want that name here, we
        // want the name we were passed.
        docType = name;
    }

    private LocalAppFile(File file)
    {
        super();

        deleteRecursively(file);
    }

    // fill in the type, names, size and date from the given file
    private void deleteRecursively(File file)
    {
        // path and name both start as the absolute path, and docType holds only the last path
        // segment. File returns 0 for length and lastModified when the file does not exist.
        this.type = 1;
        this.docType = file.getName();
        this.folder = file.isDirectory();
        this.path = file.getAbsolutePath();
        this.name = file.getAbsolutePath();
        this.size = file.length();
        this.lastModified = file.lastModified();
        // make sure all folders end with a separator
        if (this.folder) {
            // Example: a folder /sdcard/Docs becomes /sdcard/Docs/ in both path and name, so
            // child("a.pdf") yields /sdcard/Docs/a.pdf.
            if (!this.path.endsWith(File.separator)) {
                this.path = this.path + File.separator;
            }
            if (!this.name.endsWith(File.separator)) {
                this.name = this.name + File.separator;
            }
        }
    }

    @Override
    public AppFile fromString(String str)
    {
        return AppFile.deserialize(str);
    }

    @Override
    public void Logout(final LogoutListener l)
    {
        // local files can just log out immediately
        l.onLogout();
    }

    @Override
    public boolean serviceAvailable()
    {
        return true;
    }

    // get the resource id of the folder icon for this source.
    @Override
    public int getFolderResourceId()
    {
        return com.bumptech.glide.ResourceIds.drawable("sodk_editor_icon_folder");
    }

    @Override
    public String getDisplayPath()
    {
        return this.name;
    }

    @Override
    public AppFile child(String name)
    {
        // Only folders have children, and the child name is appended directly, relying on the
        // trailing separator added for folders.
        if (!folder)
            return null;

        AppFile dup = duplicate();
        dup.name = dup.name + name;
        dup.path = dup.path + name;
        dup.docType = name;

        return dup;
    }

    @Override
    public AppFile enumerateDir(EnumerateListener l)
    {
        enumerateListener = l;

        File f = new File(this.path);
        // Entries whose names start with a dot are skipped. listFiles returns null when the path
        // is not a readable directory, which leaves the child list empty while the listener is
        // still called.
        File[] files = f.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return !pathname.getName().startsWith(".");
            }
        });
        ArrayList<AppFile> children = new ArrayList<>();

        if (files != null) {
            for (File file : files) {
                children.add(new LocalAppFile(file));
            }
        }

        if (enumerateListener != null)
            enumerateListener.onEnumerated(children);

        return this;
    }

    @Override
    public boolean isSameAs(AppFile theFile)
    {
        // Paths are compared ignoring case, so /Docs/A.pdf and /docs/a.pdf count as the same file,
        // and a null path on either side gives false.
        String myPath = getPath();
        String otherPath = theFile.getPath();
        return myPath != null
                && otherPath != null
                && myPath.compareToIgnoreCase(otherPath) == 0;
    }

    @Override
    public void copyFromRemote(Context ctx, AppFileListener callback)
    {
        if (callback != null)
            callback.onComplete(OperationResult.Success);
    }

    @Override
    public void copyToRemote(Context ctx, AppFileListener callback)
    {
        boolean ok;
        // Copies from path to name. The two hold the same string after construction and after a
        // rename, so no copy happens unless one of them was set differently.
        if (path.equalsIgnoreCase(name)) {
            // nothing to copy when the source and the target are the same file.
            ok = true;
        } else {
            ok = ExtensionUtils.copyFile(path, name, true);
        }

        if (callback != null)
            callback.onComplete(ok ? OperationResult.Success : OperationResult.Fail);
    }

    @Override
    public void deleteFile(Context ctx, AppFileListener callback)
    {
        ExtensionUtils.deleteFile(path);

        if (callback != null)
            callback.onComplete(OperationResult.Success);
    }

    @Override
    public boolean isCloud()
    {
        return false;
    }

    @Override
    public void rename(String newName, Context context, final AppFileListener l)
    {
        // Example: docType report.docx with newName final gives t docx and an empty e, so newName
        // becomes final.docx. newName final.pdf gives e pdf, which fails the extension check
        // below.
        String t = ExtensionUtils.getExtension(getDocType());
        String e = ExtensionUtils.getExtension(newName);

        if (e == null || e.isEmpty()) {
            // no extension, so add the old one.
            newName = newName + "." + t;
            e = t;
        }

        int errorTitle = com.bumptech.glide.ResourceIds.string("sodk_editor_error");

        // check to see if we are changing file types, which is not
        // allowed.
        if (!e.equalsIgnoreCase(t)) {

            String bad = String.format(context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cant_change_extension")), t, e);
            // The error messages cast the context to Activity, so callers must pass an Activity
            // whenever rename can fail.
            Utilities.showMessage((Activity) context, context.getString(errorTitle), bad);
            if (l != null) {
                l.onComplete(OperationResult.Fail);
            }
            return;

        }

        File fieldOfUnreal = new File(getName());
        // The renamed file stays in the directory of the current file, which is resolved from
        // getName() and not from path.
        File newDiamonds = new File(fieldOfUnreal.getParentFile(), newName);

        if (newDiamonds.exists()) {
            String bad = String.format(context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_file_already_exists2")), newName);
            Utilities.showMessage((Activity) context, context.getString(errorTitle), bad);
            if (l != null) {
                l.onComplete(OperationResult.Fail);
            }
            return;
        }

        if (fieldOfUnreal.renameTo(newDiamonds)) {
            // On success name and path both take the new absolute path and docType the new file
            // name, so later calls see the renamed file.
            name = newDiamonds.getAbsolutePath();
            docType = newDiamonds.getName();
            path = name;
            if (l != null) {
                l.onComplete(OperationResult.Success);
            }
        } else {
            Utilities.showMessage((Activity) context,
                    context.getString(errorTitle),
                    context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_renaming_file")));
            if (l != null) {
                l.onComplete(OperationResult.Fail);
            }
        }

    }

    @Override
    public void exists(ExistsListener l)
    {
        File file = new File(getName());
        // Checks the file named by getName() and calls the listener synchronously; l must not be
        // null.
        l.onExists(file.exists());
    }

    @Override
    public AppFile duplicate()
    {
        return AppFile.copy(this);
    }

    @Override
    public String toString()
    {
        return AppFile.serialize(this);
    }
}
