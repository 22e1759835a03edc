/*
 * Holds two callbacks in one class, and the constructor used picks which one runs. The (result,
 * file, owner) form sets kind 0: it saves a list of page bitmaps as numbered PNG files in the
 * given directory and passes the directory path to the result. The (owner, result, file) form sets
 * kind 1: it receives a write outcome, forwards it, and deletes the output file when the write
 * failed. Both forms hide the owner's loading indicator, but in opposite order relative to the
 * callback.
 */
package app.convert;


import android.graphics.Bitmap;

import app.ui2.LoadingViewModel;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

//converted image to file and perform the callback
public final class PageExportCallback implements Function1 {

    public final int kind;
    public final File file;
    public final ConvertViewModel owner;
    public final Function1 result;

    /**
     * Only the argument order tells this kind 1 constructor apart from the kind 0 one below.
     */
    public PageExportCallback(ConvertViewModel owner, Function1 result, File file) {
        this.kind = 1;
        this.owner = owner;
        this.result = result;
        this.file = file;
    }

    public PageExportCallback(Function1 result, File file, ConvertViewModel owner) {
        this.kind = 0;
        this.result = result;
        this.file = file;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ArrayList bitmapList = (ArrayList) obj;
                Function1 result = this.result;
                File cacheDir = this.file;
                LoadingViewModel owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FileOutputStream out;
                Intrinsics.checkNotNullParameter(bitmapList, "list");
                // An empty list writes nothing and reports null instead of a path.
                if (bitmapList.size() > 0) {
                    int index = 0;
                    for (Object bitmap_obj : bitmapList) {
                        int position = index + 1;
                        // index can only go negative after int overflow, and the Kotlin helper
                        // then throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Bitmap bitmap = (Bitmap) bitmap_obj;
                        try {
                            // save each bitmap as "<index>.png" in the cache directory
                            out = new FileOutputStream(new File(cacheDir.getAbsolutePath(), index + ".png"));
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            } finally {
                                // The stream is closed even if compress throws. A failure is
                                // printed and the loop goes on, so if page 1 of 0, 1, 2 fails,
                                // only 0.png and 2.png exist.
                                out.close();
                            }
                        } catch (Exception e_1) {
                            e_1.printStackTrace();
                        }
                        index = position;
                    }
                    // bitmap img -> file
                    result.invoke(cacheDir.getPath());
                } else {
                    result.invoke(null);
                }
                // Loading is hidden only after the result callback returns, so an exception thrown
                // by that callback skips this step.
                owner.hideLoading();
                return Unit.INSTANCE;
            }
            default: {
                Boolean bool = (Boolean) obj;
                boolean writeDone = bool.booleanValue();
                LoadingViewModel owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Function1 callback = this.result;
                Intrinsics.checkNotNullParameter(callback, "$result");
                File outFile = this.file;
                Intrinsics.checkNotNullParameter(outFile, "$output");
                // Here loading is hidden before the callback runs, the reverse of kind 0.
                owner.hideLoading();
                callback.invoke(bool);
                if (!writeDone) {
                    // A failed write removes the output file only after the caller has already
                    // been told, and the result of delete is not checked.
                    outFile.delete();
                    //delete this file
                }
                //after this return unit
                return Unit.INSTANCE;
            }
        }
    }
}
