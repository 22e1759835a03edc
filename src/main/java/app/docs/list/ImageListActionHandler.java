/*
 * Handles the actions of ImageListFragment's image list, choosing the branch by actionId. Id 0
 * shares the selected images in one send-multiple intent. Id 1 copies the selected images into a
 * new folder and swaps the screen for a DocListFragment that shows that folder. Any other id opens
 * SnapResultActivity for the tapped image. Both button actions read the selection from the
 * fragment's adapter, and if nothing is selected they show a toast instead.
 */
package app.docs.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.media.session.FragmentNavigation;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.docs2.DocFileProvider;
import app.range.FileAndImageAdapter;
import app.storage.FileCreationKt;
import app.util2.CommonUtils;

import kotlin.io.FilesKt;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.Image;
import com.torvozo.ui.snap.SnapResultActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.os.BundleKt;

public final class ImageListActionHandler implements Function1 {
    public final ImageListFragment owner;
    /**
     * Ids 0 and 1 take a View, the clicked button; any other id takes the tapped Image.
     */
    public final int actionId;

    public ImageListActionHandler(ImageListFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object rawArgument) {
        Unit unit = Unit.INSTANCE;
        ImageListFragment owner = this.owner;
        switch (this.actionId) {
            case 0:
                View it = (View) rawArgument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                FileAndImageAdapter fileAndImageAdapter = owner.adapter;
                if (fileAndImageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // With an empty selection neither sharing nor saving runs; the else branch shows
                // only the toast.
                if (fileAndImageAdapter.getSelectedItems().size() > 0) {
                    Context context = owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    FileAndImageAdapter fileAndImageAdapter2 = owner.adapter;
                    if (fileAndImageAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList selectedItems = fileAndImageAdapter2.getSelectedItems();
                    // Every failure in building or starting the share is caught and printed, so a
                    // failed share leaves the screen unchanged with no message to the user.
                    try {
                        ArrayList uris = new ArrayList();
                        Iterator it2 = selectedItems.iterator(); 
                        while (it2.hasNext()) {
                            Object obj = it2.next();
                            Image image = (Image) obj;
                            // Content URIs use the authority "<package name>.provider".
                            // FileProvider.getUriForFile throws IllegalArgumentException for a
                            // file outside the provider's configured paths, and the catch below
                            // handles that.
                            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(image.getUrl()));
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        String extension = MimeTypeMap.getFileExtensionFromUrl(((Uri) uris.get(0)).toString());
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        String type = mime.getMimeTypeFromExtension(extension);
                        if (type != null) {
                            intent.setType(type);
                        } else {
                            intent.setType("*/*");
                        }
                        // The send intent is wrapped in a chooser so the user picks the target
                        // app, and it is started from the fragment's context.
                        context.startActivity(Intent.createChooser(intent, "share_via"));
                        uris.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonUtils.showToast(owner, 2131886556);
                }
                return unit;
            case 1:
                View it3 = (View) rawArgument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                FileAndImageAdapter fileAndImageAdapter3 = owner.adapter;
                if (fileAndImageAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                if (fileAndImageAdapter3.getSelectedItems().size() > 0) {
                    FileAndImageAdapter fileAndImageAdapter4 = owner.adapter;
                    if (fileAndImageAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList selectedItems2 = fileAndImageAdapter4.getSelectedItems();
                    // nameFile is the base name for the new folder; reaching this point before
                    // restoreState has set it throws UninitializedPropertyAccessException.
                    String str = owner.nameFile;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nameFile");
                        throw null;
                    }
                    // The parent folder is fixed at "ConvertedD/ImageFiles" under external storage
                    // and is created first if it does not exist.
                    File file = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ImageFiles");
                    FileCreationKt.ensureDirectory(file);
                    File file2 = FileCreationKt.createUniqueFileDefaultExtension(file, str, null, 12);
                    // The returned File is used as a folder, so it is created here when missing
                    // before the images are copied into it.
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    Iterator it4 = selectedItems2.iterator();
                    while (it4.hasNext()) {
                        Image image = (Image) it4.next();
                        try {
                            // Each copy is named after the Image id with ".png" whatever the
                            // source format. Ids assigned in ImageListFragment.restoreState are
                            // sorted positions, giving 0.png, 1.png and so on.
                            File file3 = new File(file2, image.getId() + ".png");
                            // With overwrite set to false, copyTo throws if the target exists; the
                            // empty catch skips that image and the loop continues with the rest.
                            FilesKt.copyTo(new File(image.getUrl()), file3, false, 8192);
                        } catch (Exception unused) {}
                    }
                    Pair[] pairs = new Pair[2];
                    String path = file2.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    // The two keys are the same ones ImageListFragment.restoreState reads from its
                    // own arguments, here holding the new folder's path and name.
                    pairs[0] = new Pair("bundle_image_file", path);
                    String name = file2.getName();
                    pairs[1] = new Pair("bundle_name_file", name);
                    DocListFragment docListFragment = new DocListFragment();
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    docListFragment.setArguments(bundle);
                    // The copies are finished before this fragment is removed;
                    // ImageListFragment.onDestroy deletes the source folder dirFile.
                    FragmentNavigation.showOver(owner, docListFragment);
                    FragmentNavigation.remove(owner);
                    // A scan is started after the new folder has been written.
                    DocFileProvider.startScan();
                } else {
                    CommonUtils.showToast(owner, 2131886556);
                }
                return unit;
            default:
                Image it5 = (Image) rawArgument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(it5, "it");
                int i = SnapResultActivity.defaultValue;
                FragmentActivity activity = owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // The intent is built from the image's url, the file path set in restoreState,
                // together with a fixed resource id, and then started from the fragment.
                Intent intent2 = AppHelpers.snapResultIntent(activity, 2131099875, it5.getUrl());
                owner.startActivity(intent2);
                return unit;
        }
    }
}
