package com.torvozo.ui.handlefile.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.binding2.SettingsBinding;
import app.dialog.OptionFileDialog;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.R;
import com.torvozo.ui.handlefile.MainScreenDocs;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.home.MainDocActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Slide show (J5): a presentation opened from the main list starts its slide show from the viewing options; a Word file is offered none. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowTest {
    @Test
    public void theViewingOptionsOfAPresentationStartItsSlideShow() throws Exception {
        MainScreenDocs docs = new MainScreenDocs();
        docs.put("slides.pptx", "a deck".getBytes());
        docs.put("notes.docx", "a letter".getBytes());
        MainDocActivity main = MainScreenDocs.startMain();
        // A Word document's options offer no slide show.
        assertEquals(View.GONE, options((ViewDocumentActivity) MainScreenDocs.tap(main, "notes.docx")).rowThirteen.getVisibility());
        ViewDocumentActivity viewer = (ViewDocumentActivity) MainScreenDocs.tap(main, "slides.pptx");
        SettingsBinding sheet = options(viewer);
        assertEquals(View.VISIBLE, sheet.rowThirteen.getVisibility());
        sheet.rowThirteen.performClick();

        Activity slide = AppDriver.startNext(viewer);
        assertEquals(SlideActivity.class, slide.getClass());
        assertTrue(AppDriver.visibleTexts(slide.getWindow().getDecorView()).contains("slides.pptx"));
    }

    /** Opens the viewer's options sheet. */
    private static SettingsBinding options(ViewDocumentActivity viewer) throws Exception {
        // The options sheet needs the document's entry, resolved from its address in the background.
        AppDriver.idleUntil(() -> viewer.docFile != null, 3000);
        viewer.findViewById(R.id.btnViewMore).performClick();
        AppDriver.idleUntil(() -> false, 300);
        OptionFileDialog sheet = (OptionFileDialog) viewer.getSupportFragmentManager().findFragmentByTag("OptionFileDialog");
        return (SettingsBinding) sheet.getBinding();
    }
}
