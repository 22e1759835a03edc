package com.torvozo.ui.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding2.FileNameDialogBinding;
import app.binding2.ViewPdfBinding;
import app.dialog.FileNameDialogFragment;
import app.util.AppUtils;
import com.pelvivik.alldocument.pdfreader.AppDriver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import databinding.ActivitySnapBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Snapshot of a PDF page (J13) from the viewer: the snapshot action opens the snap screen on the
 * page's image; cropping and saving under a name stores the JPEG in the pictures of the media
 * store and opens the result screen, which offers the image to share (a store that refuses it
 * gives a message instead).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapDocTest {
    private File pdf;

    /** The system's media store, as far as the app uses it: a row per image, its file under Pictures. */
    public static class MediaStoreProvider extends ContentProvider {
        final List<File> files = new ArrayList<>();
        /** Set when the store has no room: no row can be made. */
        static boolean refuses;

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            if (refuses) return null;
            File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)),
                    ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void returningUserWithAPdfOnStorage() throws Exception {
        File root = AppDriver.returningUserWithStorageAccess();
        MediaStoreProvider.refuses = false;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        AppDriver.forgetFileProviderRoots();
        pdf = AppDriver.putPdf(root, "Download/report.pdf", "page one");
    }

    @Test
    public void aCroppedSnapshotIsSavedToPicturesAndOfferedToShare() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.importDocumentUri(host, Uri.fromFile(pdf), null);
        Activity viewer = AppDriver.startNext(host);
        ((ViewPdfBinding) ((com.torvozo.ui.handlefile.view.ViewPdfActivity) viewer).getViewBinding()).themeOption5.performClick();
        AppDriver.idleUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null, 5000);
        SnapDocActivity snap = (SnapDocActivity) AppDriver.startNext(viewer);
        ActivitySnapBinding binding = (ActivitySnapBinding) snap.getViewBinding();
        assertNotNull("the page's image is shown", binding.cropImageView.getCurrentImage());
        // The image fills the middle; the header (share, save), the crop action and the tools sit apart from it.
        assertBesideImage(binding, binding.imgCloseEdit, binding.tvActionErase, binding.tvActionCut,
                binding.btnCrop, binding.btnErase, binding.btnRestore);
        // The restore brush shows its options (undo, redo, restore, delete) and the stroke bar beside the image.
        binding.btnRestore.performClick();
        AppDriver.layOut(snap);
        assertBesideImage(binding, binding.doneFrame, binding.actionFrame, binding.tvActionRestore, binding.btnRestoreOption,
                binding.strokeSeekBar);
        assertEquals(View.GONE, binding.cropLayout.getVisibility());
        binding.btnCrop.performClick();
        AppDriver.layOut(snap);

        Bitmap page = binding.cropImageView.getCurrentImage();
        // The user drags the crop frame to the top left quarter, then crops.
        binding.cropImageView.setCropRect(new android.graphics.Rect(0, 0, page.getWidth() / 2, page.getHeight() / 2));
        binding.tvActionCut.performClick();
        Bitmap cropped = binding.cropImageView.getCurrentImage();
        assertEquals(page.getWidth() / 2, cropped.getWidth());
        // A store that cannot take the image: the user is told, nothing opens.
        MediaStoreProvider.refuses = true;
        saveAs(snap, binding, "Snap report");
        AppDriver.idleUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(snap).peekNextStartedActivity());
        MediaStoreProvider.refuses = false;
        saveAs(snap, binding, "Snap report");
        assertTrue(AppDriver.idleUntil(() -> shadowOf(snap).peekNextStartedActivity() != null, 10000));

        File saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/Snap report");
        assertTrue(saved.exists());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        assertEquals(cropped.getWidth(), size.outWidth);
        assertEquals(cropped.getHeight(), size.outHeight);

        SnapResultActivity result = (SnapResultActivity) AppDriver.startNext(snap);
        ((databinding.ActivitySnapResultBinding) result.getViewBinding()).btnBack.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
    }

    /** The save action, then the name prompt's confirm with name. */
    private static void saveAs(SnapDocActivity snap, ActivitySnapBinding binding, String text) throws Exception {
        binding.tvActionErase.performClick(); // save: asks for a name
        AppDriver.idleUntil(() -> false, 300);
        FileNameDialogFragment prompt = null;
        for (Fragment f : ((FragmentActivity) snap).getSupportFragmentManager().getFragments()) {
            if (f instanceof FileNameDialogFragment) prompt = (FileNameDialogFragment) f;
        }
        assertNotNull("no name prompt", prompt);
        FileNameDialogBinding name = (FileNameDialogBinding) prompt.getBinding();
        name.nameInput.setText(text);
        name.confirmButton.performClick();
    }

    /** The snapshot is drawn, over 100 px each way, and it and each of views are shown apart. */
    private static void assertBesideImage(ActivitySnapBinding binding, View... views) {
        Rect image = AppDriver.rect(binding.cropImageView);
        assertTrue("the snapshot has no size: " + image, image.width() > 100 && image.height() > 100);
        assertNotNull("the snapshot is not drawn", binding.cropImageView.getImageView().getDrawable());
        View[] all = java.util.Arrays.copyOf(views, views.length + 1);
        all[views.length] = binding.cropImageView;
        AppDriver.assertApart(all);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
