package com.torvozo.ui.handlefile.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.binding2.ActivityPdfSignBinding;
import app.binding2.EditTextBinding;
import app.util.AppUtils;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelvivik.alldocument.pdfreader.AppDriver;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing a PDF (J12) as a returning user does it: the PDF on storage opens in the viewer, its edit
 * button opens the editor, the editor's sign button the signing screen, which opens the pad; the
 * stroke drawn there is placed on page 1 and the signed copy is written with iText.
 */
@RunWith(RobolectricTestRunner.class)
public class SignPdfTest {
    private File pdf;

    @Before
    public void returningUserWithAPdfOnStorage() throws Exception {
        app().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).edit().putBoolean("open_app", true).commit();
        shadowOf(app().getPackageManager()).setPackagesForUid(Process.myUid(), app().getPackageName());
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        File root = ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        pdf = new File(root, "Download/contract.pdf");
        pdf.getParentFile().mkdirs();
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(pdf));
        doc.open();
        doc.add(new Paragraph("page one"));
        doc.newPage();
        doc.add(new Paragraph("page two"));
        doc.close();
    }

    @Test
    public void aDrawnSignatureIsStampedOnPageOneOfTheSignedCopy() throws Exception {
        PdfSignViewActivity signer = openSigning();
        SignatureActivity pad = (SignatureActivity) next(signer);
        draw(pad.signatureView);
        pad.findViewById(app.R.id.clear_button).performClick(); // the pad's save (check) button
        AppDriver.idleUntil(() -> false, 300);
        assertTrue(pad.isFinishing());
        assertEquals(1, signer.pdfDocument.getPage(0).elements.size());

        // The bar's menu button asks for the file name, prefilled with the document's name.
        ActivityPdfSignBinding binding = (ActivityPdfSignBinding) signer.getViewBinding();
        binding.searchBar.menu.performClick();
        AppDriver.idleUntil(() -> false, 300);
        FileNameFragment prompt = null;
        for (androidx.fragment.app.Fragment f : signer.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileNameFragment) prompt = (FileNameFragment) f;
        }
        assertNotNull("no file name prompt", prompt);
        EditTextBinding name = (EditTextBinding) prompt.getBinding();
        assertEquals("contract", name.input.getText().toString());
        name.count.performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SignaturePdf");
        assertTrue(AppDriver.idleUntil(signer::isFinishing, 10000));
        File[] out = folder.listFiles();
        assertEquals(1, out.length);
        assertEquals("contract.pdf_signature.pdf", out[0].getName());

        PdfReader original = new PdfReader(pdf.getPath());
        PdfReader signed = new PdfReader(out[0].getPath());
        assertEquals(original.getNumberOfPages(), signed.getNumberOfPages());
        assertEquals(0, images(original, 1));
        assertTrue(images(signed, 1) > 0); // the signature (with its transparency mask)
        assertEquals(0, images(signed, 2));
    }

    @Test
    public void savingAnEmptyPadSavesNothingAndSaysSo() throws Exception {
        SignatureActivity pad = (SignatureActivity) next(openSigning());
        pad.findViewById(app.R.id.clear_button).performClick();
        assertFalse(pad.isFinishing());
        assertEquals(pad.getString(app.R.string.signature_save_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SignatureData").exists());
    }

    /** The list opens the PDF in the viewer; edit, then the editor's sign button, lead to the signing screen. */
    private PdfSignViewActivity openSigning() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.importDocumentUri(host, Uri.fromFile(pdf), null);
        Activity viewer = next(host);
        viewer.findViewById(app.R.id.btn_edit).performClick();
        Activity editor = next(viewer);
        editor.findViewById(app.R.id.btnSignature).performClick();
        return (PdfSignViewActivity) next(editor);
    }

    /** A stroke across the pad, as a finger draws it. */
    private static void draw(SignatureView view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 160, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 110, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 250, 110, 0));
    }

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

    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        AppDriver.idleUntil(() -> false, 300);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.idleUntil(() -> false, 300);
        return a;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
