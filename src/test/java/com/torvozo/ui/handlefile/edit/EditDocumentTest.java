/*
 * Puts a .docx and a .txt on storage and opens each from the main list. The text file must show
 * its name and content. The Word file must open in ViewDocumentActivity with its name and
 * paragraph, and its edit button must start EditDocumentActivity. There the change flag is set,
 * and back must bring up the PromoDialog; its positive button saves, which shows as a newer
 * modification time. The docx helper builds the smallest zip that holds a single document.xml
 * paragraph.
 */
package com.torvozo.ui.handlefile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.binding2.PromoDialogBinding;
import app.dialog.PromoDialog;
import com.artifex.sonui.editor.NUIDocView;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.R;
import com.torvozo.ui.handlefile.MainScreenDocs;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.home.MainDocActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Office documents (J4): a tap in the main list opens the read-only viewer with the document's
 * name and text; its edit action opens the editor, where back with unsaved changes asks first and
 * "save" writes the document back to its file.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDocumentTest {
    @Test
    public void aTappedDocumentOpensForViewingThenEditingAndSaves() throws Exception {
        MainScreenDocs docs = new MainScreenDocs();
        File docx = docs.put("Documents/notes.docx", docx("Quarterly notes"));
        docs.put("Documents/readme.txt", "Hello from a text file".getBytes());
        MainDocActivity main = MainScreenDocs.startMain();

        Activity txt = MainScreenDocs.tap(main, "readme.txt");
        assertTrue(texts(txt).toString(), texts(txt).containsAll(List.of("readme.txt", "Hello from a text file")));
        Activity viewer = MainScreenDocs.tap(main, "notes.docx");
        assertEquals(ViewDocumentActivity.class, viewer.getClass());
        assertTrue(texts(viewer).toString(), texts(viewer).containsAll(List.of("notes.docx", "Quarterly notes")));

        viewer.findViewById(R.id.btnViewEdit).performClick();
        EditDocumentActivity editor = (EditDocumentActivity) AppDriver.startNext(viewer);
        assertTrue(texts(editor).toString(), texts(editor).containsAll(List.of("notes.docx", "Quarterly notes")));

        // The document view marks the document changed as the user types.
        NUIDocView.currentNUIDocView().setChange(true);
        // Sets the file's time back to 1000 ms, so any write leaves it later than 1000 and the
        // wait below can see the save.
        assertTrue(docx.setLastModified(1000));
        editor.findViewById(R.id.ivBack).performClick();
        AppDriver.idleUntil(() -> false, 300);
        // The 300 ms idle lets the dialog transaction commit before it is looked up by tag.
        PromoDialog ask = (PromoDialog) editor.getSupportFragmentManager().findFragmentByTag("PromoDialog");
        assertNotNull("back with unsaved changes does not ask", ask);
        ((PromoDialogBinding) ask.getBinding()).tvPositive.performClick();
        // The write may finish after the click returns, so the file time is polled for up to 3000
        // ms.
        AppDriver.idleUntil(() -> docx.lastModified() > 1000, 3000);
        assertTrue("the document was not written back", docx.lastModified() > 1000);
        // After the save the editor no longer reports the document as modified.
        assertFalse(editor.isDocModified());
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.visibleTexts(activity.getWindow().getDecorView());
    }

    /** A Word document whose body is one paragraph of text. */
    private static byte[] docx(String text) throws Exception {
        // The zip holds only word/document.xml, with one w:p run carrying text. The text is put in
        // without escaping, so it has to be plain characters.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body><w:p><w:r><w:t>"
                    + text + "</w:t></w:r></w:p></w:body></w:document>").getBytes());
        }
        return bytes.toByteArray();
    }
}
