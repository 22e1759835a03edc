/*
 * Tests the PDF viewer for a returning user, with put, startMain, row, page and root inherited
 * from ReturningUserScreen. The first test opens a listed PDF, jumps pages, turns on
 * keep-screen-on, destroys the viewer, waits for the page read in the recent table and reopens the
 * file from the recent list at that page and with that option. The other tests cover an encrypted
 * PDF that opens only after its password and the page-jump dialog's range. viewer and open build
 * start intents, start waits until the pages or the password prompt appear, dialog waits for a
 * dialog by tag and lays it out.
 */
package com.torvozo.ui.handlefile.view;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static com.pelvivik.alldocument.pdfreader.AppDriver.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.binding2.PageJumpBinding;
import app.binding2.RenameDialogBinding;
import app.binding2.ViewPdfBinding;
import app.dialog.OptionFileDialog;
import app.dialog.PageJumpDialog;
import app.dialog.RenameDialogFragment;
import app.dialog.WelcomeDialogFragment;
import app.documents.ReturningUserScreen;
import app.docs2.DocFileProvider;
import app.dorletor.DocListFragment;
import app.file.FileSlice;

import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J3: a PDF tapped in a list opens in the viewer, pages by the page-jump dialog, keeps its view
 * options and its last page (recent list), and asks for the password of a protected PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewPdfTest extends ReturningUserScreen {

    @Test
    public void aListTapOpensThePdfWhichReopensFromRecentAtThePageReadWithItsOptions() throws Exception {
        // Puts a three-page PDF at Download/three.pdf.
        put("Download/three.pdf", 3);
        MainDocActivity main = startMain();
        click(row(page(main, "PAGE_ALL").getBinding().recyclerView, "three.pdf"));
        // viewer checks the intent that the main screen started before starting the viewer with
        // it.
        ActivityController<ViewPdfActivity> viewer = viewer(main);
        ViewPdfBinding b = (ViewPdfBinding) viewer.get().getViewBinding();
        assertEquals("three.pdf", b.controls.fileNameText.getText().toString());
        assertEquals(3, b.pdfViewer.getPageCount());
        // The banner's placeholder is in the banner slot, never over the pages.
        android.graphics.Rect pages = new android.graphics.Rect(), cover = new android.graphics.Rect();
        // getGlobalVisibleRect returns false for a view that shows nothing, so the placeholder
        // passes if it is hidden or does not overlap the pages.
        assertTrue(b.pdfViewer.getGlobalVisibleRect(pages));
        assertFalse(b.shimmerLayout.getGlobalVisibleRect(cover) && android.graphics.Rect.intersects(pages, cover));

        // This control opens the page-jump dialog.
        click(b.controls.controlFrame2);
        PageJumpBinding jump = dialog(viewer.get(), PageJumpDialog.class).getBinding();
        jump.pageInput.setText("3");
        click(jump.nextButton);
        // The input is 1-based and the viewer's page 0-based: entering "3" lands on page 2.
        assertEquals(2, b.pdfViewer.getCurrentPage());
        // The options sheet: keep the screen on.
        click(b.themeOption2);
        OptionFileDialog options = dialog(viewer.get(), OptionFileDialog.class);
        options.getBinding().firstSwitch.setChecked(true);
        options.dismiss();
        // Ending the viewer's life records its page read, which is stored in the background, so
        // the recent table is polled for up to 5 s.
        viewer.pause().stop().destroy();
        AppDriver.idleUntil(() -> pageRead("three.pdf") == 2, 5000);

        click(main.findViewById(app.R.id.btn_pdf));
        DocListFragment recent = null;
        // The last DocListFragment found is the recent list; if there were none, recent stays null
        // and the next click fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocListFragment) recent = (DocListFragment) f;
        }
        click(row(recent.getBinding().recyclerView, "three.pdf"));
        ViewPdfActivity again = viewer(main).get();
        // The reopening intent carries the page read as START_PAGE; an absent extra would give 0.
        assertEquals(2, again.getIntent().getIntExtra("START_PAGE", 0));
        assertEquals(2, ((ViewPdfBinding) again.getViewBinding()).pdfViewer.getCurrentPage());
        assertTrue(again.viewOptions.isKeepScreen());
        // The saved option is applied to the window as FLAG_KEEP_SCREEN_ON.
        assertTrue((again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The second file viewed asks for a rating; back first offers to make the app the default viewer.
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("RateDialog"));
        // Back does not finish the viewer; it shows the welcome dialog first.
        again.onBackPressed();
        dialog(again, WelcomeDialogFragment.class);
        assertFalse(again.isFinishing());
    }

    @Test
    public void aProtectedPdfOpensOnlyWithItsPassword() throws Exception {
        File file = new File(root, "Download/locked.pdf");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Document doc = new Document();
            PdfWriter writer = PdfWriter.getInstance(doc, out);
            // The user password is "secret" and the owner password "owner", with 128-bit standard
            // encryption that allows printing; opening the file needs the user password.
            writer.setEncryption("secret".getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
            doc.open();
            doc.add(new Paragraph("locked"));
            doc.newPage();
            doc.add(new Paragraph("page 2"));
            doc.close();
        }
        ActivityController<ViewPdfActivity> viewer = open(file);
        // The password is typed into the name field of the prompt shown as a RenameDialogFragment.
        RenameDialogFragment prompt = dialog(viewer.get(), RenameDialogFragment.class);
        RenameDialogBinding b = prompt.getBinding();
        b.nameInput.setText("wrong");
        click(b.confirmButton);
        // A wrong password shows this toast and leaves the prompt open.
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isAdded());
        b.nameInput.setText("secret");
        click(b.confirmButton);
        PDFView pdf = ((ViewPdfBinding) viewer.get().getViewBinding()).pdfViewer;
        // With the right password both pages load, and the prompt goes away.
        AppDriver.idleUntil(() -> pdf.getPageCount() == 2, 5000);
        assertEquals(2, pdf.getPageCount());
        assertNull(viewer.get().getSupportFragmentManager().findFragmentByTag("RenameDialogFragment"));
    }

    @Test
    public void thePageJumpTakesOnlyPagesOfTheDocument() throws Exception {
        ActivityController<ViewPdfActivity> viewer = open(put("Download/three.pdf", 3));
        click(((ViewPdfBinding) viewer.get().getViewBinding()).controls.controlFrame2);
        PageJumpBinding jump = dialog(viewer.get(), PageJumpDialog.class).getBinding();
        // The label shows the allowed range, 1 to the page count.
        assertEquals("Page (1 - 3)", jump.pageCountLabel.getText().toString());
        // Both 0 and 4 fall outside 1 to 3, so the button stays disabled for each.
        for (String refused : new String[] {"0", "4"}) {
            jump.pageInput.setText(refused);
            assertFalse(refused, jump.nextButton.isEnabled());
        }
        // 99999999999 is beyond the int maximum of 2147483647, and the field ends up empty.
        jump.pageInput.setText("99999999999");
        assertEquals("", jump.pageInput.getText().toString());
        jump.pageInput.setText("2");
        assertTrue(jump.nextButton.isEnabled());
    }

    /** The recent row's page read of the document called name (-1 without a row). */
    private static int pageRead(String name) {
        // Room refuses the main thread.
        return CompletableFuture.supplyAsync(() -> {
            // The first recent row whose path ends in "/" + name wins; the slash keeps "three.pdf"
            // from matching "xthree.pdf".
            for (Object row : DocFileProvider.getRecentDao().getAll()) {
                if (((FileSlice) row).path.endsWith("/" + name)) return ((FileSlice) row).pageRead;
            }
            return -1;
        }).join();
    }

    /** Starts, as the system would, the viewer that main asked for, and waits for its pages. */
    private static ActivityController<ViewPdfActivity> viewer(MainDocActivity main) throws Exception {
        // peek leaves the intent in place while waiting; getNextStartedActivity then takes it.
        AppDriver.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        assertEquals(ViewPdfActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("DOC_FILE_BUNDLE"));
        // The default of true makes this fail when the extra is missing as well as when it is
        // true.
        assertFalse(next.getBooleanExtra("intent_start_open", true));
        return start(next);
    }

    /** The viewer on a file handed in without a list entry. */
    private static ActivityController<ViewPdfActivity> open(File file) throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), ViewPdfActivity.class).setData(Uri.fromFile(file)));
    }

    private static ActivityController<ViewPdfActivity> start(Intent intent) throws Exception {
        // Laid out by its window alone: a second size would move the viewer to the page at the old centre.
        ActivityController<ViewPdfActivity> controller = Robolectric.buildActivity(ViewPdfActivity.class, intent).setup();
        PDFView pdf = ((ViewPdfBinding) controller.get().getViewBinding()).pdfViewer;
        // Waits up to 5 s for pages or for the password prompt, and returns the controller even if
        // neither appears.
        AppDriver.idleUntil(() -> pdf.getPageCount() > 0
                || controller.get().getSupportFragmentManager().findFragmentByTag("RenameDialogFragment") != null, 5000);
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(ViewPdfActivity activity, Class<T> type) throws InterruptedException {
        AppDriver.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null, 3000);
        T d = (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        assertNotNull(type.getSimpleName() + " is not shown", d);
        // The dialog's window is laid out so that its views have sizes before they are clicked.
        layOut(d.requireDialog().getWindow().getDecorView());
        return d;
    }
}
