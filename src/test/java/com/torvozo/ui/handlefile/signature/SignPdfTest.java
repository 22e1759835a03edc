/*
 * Tests signing a PDF through the same screens a returning user passes through, with openSigning
 * walking from a storage import to the viewer, the editor and the signing screen. One test draws a
 * stroke on the pad, saves it, confirms the prefilled file name and checks the copy in
 * Documents/SignaturePdf with iText: same page count, and an image only on page 1. The other tests
 * cover saving without a signature, saving an empty pad and a file name already taken by a listed
 * PDF. The images helper counts the image XObjects on one page.
 */
package com.torvozo.ui.handlefile.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.binding2.ActivityPdfSignBinding;
import app.binding2.EditTextBinding;
import app.util.AppUtils;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.pelvivik.alldocument.pdfreader.AppDriver;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing a PDF (J12) as a returning user does it: the PDF on storage opens in the viewer, its edit
 * button opens the editor, the editor's sign button the signing screen, which opens the pad; the
 * stroke drawn there is placed on page 1 and the signed copy is written with iText.
 */
@RunWith(RobolectricTestRunner.class)
public class SignPdfTest {
    /**
     * Written again before every test as a two-page Download/contract.pdf.
     */
    private File pdf;

    @Before
    public void returningUserWithAPdfOnStorage() throws Exception {
        File root = AppDriver.returningUserWithStorageAccess();
        pdf = AppDriver.putPdf(root, "Download/contract.pdf", "page one", "page two");
    }

    @Test
    public void aDrawnSignatureIsStampedOnPageOneOfTheSignedCopy() throws Exception {
        PdfSignViewActivity signer = openSigning();
        // The signing screen starts the pad by itself, so the next started activity is the pad.
        SignatureActivity pad = (SignatureActivity) AppDriver.startNext(signer);
        draw(pad.signatureView);
        pad.findViewById(app.R.id.clear_button).performClick(); // the pad's save (check) button
        // The condition never holds, so this serves only as a fixed 300 ms pause for posted work.
        AppDriver.idleUntil(() -> false, 300);
        assertTrue(pad.isFinishing());
        // The stroke becomes one element on page index 0, which is page 1.
        assertEquals(1, signer.pdfDocument.getPage(0).elements.size());

        // The bar's menu button asks for the file name, prefilled with the document's name.
        ActivityPdfSignBinding binding = (ActivityPdfSignBinding) signer.getViewBinding();
        binding.searchBar.menu.performClick();
        AppDriver.idleUntil(() -> false, 300);
        // Dialogs are looked up by a tag equal to their class's simple name.
        FileNameFragment prompt = (FileNameFragment) signer.getSupportFragmentManager().findFragmentByTag("FileNameFragment");
        EditTextBinding name = (EditTextBinding) prompt.getBinding();
        // The prompt is prefilled with the document's name without ".pdf".
        assertEquals("contract", name.input.getText().toString());
        // Clicking the binding's count view confirms the name.
        name.count.performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SignaturePdf");
        // Writing the copy ends with the signing screen finishing, which is awaited for up to 10
        // s.
        assertTrue(AppDriver.idleUntil(signer::isFinishing, 10000));
        File[] out = folder.listFiles();
        assertEquals(1, out.length);
        // The copy's name is the given name with "_signature.pdf" appended.
        assertEquals("contract_signature.pdf", out[0].getName());

        PdfReader original = new PdfReader(pdf.getPath());
        PdfReader signed = new PdfReader(out[0].getPath());
        assertEquals(original.getNumberOfPages(), signed.getNumberOfPages());
        // The original page 1 holds no image, so any image on the signed page 1 comes from the
        // signature.
        assertEquals(0, images(original, 1));
        assertTrue(images(signed, 1) > 0); // the signature (with its transparency mask)
        assertEquals(0, images(signed, 2));
    }

    @Test
    public void savedWithNoSignatureTheCopyHoldsTheDocument() throws Exception {
        PdfSignViewActivity signer = openSigning();
        ((ActivityPdfSignBinding) signer.getViewBinding()).searchBar.menu.performClick();
        AppDriver.idleUntil(() -> false, 300);
        FileNameFragment prompt = (FileNameFragment) signer.getSupportFragmentManager().findFragmentByTag("FileNameFragment");
        ((EditTextBinding) prompt.getBinding()).count.performClick();
        assertTrue(AppDriver.idleUntil(signer::isFinishing, 10000));
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SignaturePdf/contract_signature.pdf");
        // The copy keeps both pages of the document even with nothing stamped.
        assertEquals(2, new PdfReader(copy.getPath()).getNumberOfPages());
    }

    @Test
    public void savingAnEmptyPadSavesNothingAndSaysSo() throws Exception {
        SignatureActivity pad = (SignatureActivity) AppDriver.startNext(openSigning());
        pad.findViewById(app.R.id.clear_button).performClick();
        assertFalse(pad.isFinishing());
        assertEquals(pad.getString(app.R.string.signature_save_failed), ShadowToast.getTextOfLatestToast());
        // No SignatureData folder means the empty pad stored nothing.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SignatureData").exists());
    }

    @Test
    public void aNameTakenByAListedPdfIsRefused() throws Exception {
        PdfSignViewActivity signer = openSigning();
        // Adds a PDF to the shared, static list of PDFs so that the name "contract" is taken.
        app.docs2.DocTypes.PDF.getFiles().add(app.docs2.DocFileProvider.toDocFile(pdf)); // contract.pdf is listed
        try {
            ((ActivityPdfSignBinding) signer.getViewBinding()).searchBar.menu.performClick();
            AppDriver.idleUntil(() -> false, 300);
            FileNameFragment prompt = (FileNameFragment) signer.getSupportFragmentManager().findFragmentByTag("FileNameFragment");
            ((EditTextBinding) prompt.getBinding()).count.performClick();
            AppDriver.idleUntil(() -> false, 300);
            assertEquals(signer.getString(app.R.string.name_exists), ShadowToast.getTextOfLatestToast());
            assertTrue(prompt.isAdded());
            assertFalse(signer.isFinishing());
        } finally {
            // clear() empties the whole shared list, not just this entry, so later tests start
            // with no listed PDFs.
            app.docs2.DocTypes.PDF.getFiles().clear();
        }
    }

    /** The list opens the PDF in the viewer; edit, then the editor's sign button, lead to the signing screen. */
    private PdfSignViewActivity openSigning() throws Exception {
        // A plain activity serves only as the host for the import.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.importDocumentUri(host, Uri.fromFile(pdf), null);
        Activity viewer = AppDriver.startNext(host);
        viewer.findViewById(app.R.id.btn_edit).performClick();
        Activity editor = AppDriver.startNext(viewer);
        editor.findViewById(app.R.id.btnSignature).performClick();
        return (PdfSignViewActivity) AppDriver.startNext(editor);
    }

    /** A stroke across the pad, as a finger draws it. */
    private static void draw(SignatureView view) {
        // One stroke: down at (60, 100), moves to (150, 160) and (250, 110), then up, with events
        // 10 ms apart.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 160, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 110, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 250, 110, 0));
    }

    /**
     * Counts the entries in the XObject resources of the 1-based page whose Subtype is Image;
     * getPdfObject resolves indirect references, form XObjects are not counted, and a page with no
     * resources or no XObjects gives 0.
     */
    private static int images(PdfReader reader, int page) {
        PdfDictionary resources = reader.getPageN(page).getAsDict(PdfName.RESOURCES);
        PdfDictionary xobjects = resources == null ? null : resources.getAsDict(PdfName.XOBJECT);
        int count = 0;
        if (xobjects != null) {
            for (PdfName key : xobjects.getKeys()) {
                if (PdfName.IMAGE.equals(((PdfDictionary) PdfReader.getPdfObject(xobjects.get(key))).getAsName(PdfName.SUBTYPE))) count++;
            }
        }
        return count;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
