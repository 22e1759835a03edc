package app.convert;

import S9.m_2;

import android.graphics.Bitmap;

import app.ui2.LoadingViewModel;

import ea.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

//converted image to file and perform the callback
public final class PageExportCallback implements l_2 {

    /**
     * The constructor used sets kind. (owner, result, file) gives 1, which reports a write result
     * and deletes the file on failure. (result, file, owner) gives 0, which saves a bitmap list
     * into a directory.
     */
    public final int kind;
    public final File file;
    public final ConvertViewModel owner;
    public final l_2 result;

    public PageExportCallback(ConvertViewModel owner, l_2 result, File file) {
        this.kind = 1;
        this.owner = owner;
        this.result = result;
        this.file = file;
    }

    public PageExportCallback(l_2 result, File file, ConvertViewModel owner) {
        this.kind = 0;
        this.result = result;
        this.file = file;
        this.owner = owner;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0: {
                ArrayList bitmapList = (ArrayList) obj;
                l_2 result = this.result;
                File cacheDir = this.file;
                LoadingViewModel owner = this.owner;
                fa.i.f(owner, "this$0");
                FileOutputStream out;
                fa.i.f(bitmapList, "list");
                // An empty list writes nothing and reports null instead of a directory path.
                if (bitmapList.size() > 0) {
                    int index = 0;
                    for (Object bitmap_obj : bitmapList) {
                        int position = index + 1;
                        // The index only goes negative after wrapping past Integer.MAX_VALUE, and
                        // that path throws.
                        if (index < 0) {
                            T9.k_2.u();
                            throw null;
                        }
                        Bitmap bitmap = (Bitmap) bitmap_obj;
                        try {
                            // save each bitmap as "<index>.png" in the cache directory
                            File fileToWrite = new File(cacheDir.getAbsolutePath(), index + ".png");
                            File imagePath = fileToWrite;
                            out = new FileOutputStream(imagePath);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();
                        } catch (Exception e_1) {
                            e_1.printStackTrace();
                        }
                        index = position;
                    }
                    // bitmap img -> file
                    result.f(cacheDir.getPath());
                } else {
                    result.f(null);
                }
                // The loading state is hidden in both outcomes, after the result has been
                // delivered.
                owner.hideLoading();
                return m_2.a;
            }
            default: {
                Boolean bool = (Boolean) obj;
                boolean writeDone = bool.booleanValue();
                LoadingViewModel owner = this.owner;
                fa.i.f(owner, "this$0");
                l_2 callback = this.result;
                fa.i.f(callback, "$result");
                File outFile = this.file;
                fa.i.f(outFile, "$output");
                owner.hideLoading();
                callback.f(bool);
                // The callback runs before the delete, so it sees the file while it still exists.
                if (!writeDone) {
                    outFile.delete();
                    //delete this file
                }
                //after this return unit
                return m_2.a;
            }
        }
    }
}
