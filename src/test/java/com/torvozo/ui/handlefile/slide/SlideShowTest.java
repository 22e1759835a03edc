package com.torvozo.ui.handlefile.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.binding2.SettingsBinding;
import app.dialog.OptionFileDialog;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.R;
import com.torvozo.ui.handlefile.MainScreenDocs;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Slide show (J5): a presentation opened from the main list starts its slide show from the viewing options. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowTest {
    @Test
    public void theViewingOptionsOfAPresentationStartItsSlideShow() throws Exception {
        MainScreenDocs docs = new MainScreenDocs();
        docs.put("slides.pptx", "a deck".getBytes());
        ViewDocumentActivity viewer = (ViewDocumentActivity) MainScreenDocs.tap(MainScreenDocs.startMain(), "slides.pptx");
        // The options sheet needs the document's entry, resolved from its address in the background.
        AppDriver.idleUntil(() -> viewer.docFile != null, 3000);
        viewer.findViewById(R.id.btnViewMore).performClick();
        AppDriver.idleUntil(() -> false, 300);
        OptionFileDialog sheet = (OptionFileDialog) viewer.getSupportFragmentManager().findFragmentByTag("OptionFileDialog");
        ((SettingsBinding) sheet.getBinding()).rowThirteen.performClick();

        Activity slide = AppDriver.startNext(viewer);
        assertEquals(SlideActivity.class, slide.getClass());
        assertTrue(AppDriver.visibleTexts(slide.getWindow().getDecorView()).contains("slides.pptx"));
    }
}
