package com.torvozo.ui.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import databinding.ActivitySnapResultBinding;
import com.pelvivik.alldocument.pdfreader.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Snapshot of a PDF page (J13), last step: the saved image shows on the result screen under its
 * name, and sharing it to an app hands the image over through the app's own file provider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapResultActivityTest {

    @Test
    public void savedSnapshotIsShownAndSharedThroughTheAppsProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.forgetFileProviderRoots();
        File image = new File(app.getFilesDir(), "Snap page 3.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(app, SnapResultActivity.class).putExtra("path_save", image.getPath());
        SnapResultActivity activity = Robolectric.buildActivity(SnapResultActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ActivitySnapResultBinding binding = (ActivitySnapResultBinding) activity.getViewBinding();
        assertEquals("Snap page 3", binding.tvFileName.getText().toString());
        // The image fills the middle; the name with back and share in the header and the share-to-app buttons
        // below are shown apart from it and from each other.
        AppDriver.layOut(activity);
        assertTrue("the saved image is not shown", AppDriver.idleUntil(() -> binding.imgResult.getDrawable() != null, 3000));
        Rect shown = AppDriver.rect(binding.imgResult);
        assertTrue("the image has no size: " + shown, shown.width() > 100 && shown.height() > 100);
        AppDriver.assertApart(binding.imgResult, binding.imgAction, binding.tvFileName, binding.btnDelete, binding.btnBack, binding.btnHome, binding.btnShare);

        // The first share button offers the image to one app by package name (Facebook).
        binding.btnBack.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals(app.getPackageName() + ".provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("Snap%20page%203.jpg") || shared.getPath().endsWith("Snap page 3.jpg"));

        // The close button ends the screen.
        binding.imgAction.performClick();
        assertTrue(activity.isFinishing());
    }

}
