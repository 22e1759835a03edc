package com.torvozo.ui.handlefile.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import app.util.AppUtils;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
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

@RunWith(RobolectricTestRunner.class)
public class SignPdfTest {
    private File root;

    @Before
    public void returningUserWithAPdfOnStorage() throws Exception {
        app().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).edit().putBoolean("open_app", true).commit();
        shadowOf(app().getPackageManager()).setPackagesForUid(Process.myUid(), app().getPackageName());
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        root = ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
    }

    @Test
    public void explore() throws Exception {
        File pdf = new File(root, "Download/contract.pdf");
        pdf.getParentFile().mkdirs();
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(pdf));
        doc.open();
        doc.add(new Paragraph("page one"));
        doc.newPage();
        doc.add(new Paragraph("page two"));
        doc.close();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.importDocumentUri(host, Uri.fromFile(pdf), null);
        Activity viewer = next(host);
        System.out.println("VIEWER " + viewer);
        viewer.findViewById(2131362014).performClick();
        AppDriver.idleUntil(() -> false, 500);
        Activity editor = next(viewer);
        System.out.println("EDITOR " + editor);
        View sign = editor.findViewById(app.R.id.btnSignature);
        System.out.println("SIGN " + sign + " " + (sign == null ? "" : sign.getVisibility()));
        sign.performClick();
        AppDriver.idleUntil(() -> false, 500);
        Activity signer = next(editor);
        System.out.println("SIGNER " + signer + " focus " + signer.getCurrentFocus() + " touch " + signer.getWindow().getDecorView().isInTouchMode());
        Activity pad = next(signer);
        System.out.println("PAD " + pad);
        SignatureView padView = ((SignatureActivity) pad).signatureView;
        System.out.println("PADVIEW " + padView.getWidth() + "x" + padView.getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        padView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        padView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 200, 150, 0));
        padView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 300, 120, 0));
        padView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 300, 120, 0));
        System.out.println("STROKES " + padView.strokes.size());
        pad.findViewById(app.R.id.clear_button).performClick();
        AppDriver.idleUntil(() -> false, 500);
        System.out.println("PADFIN " + pad.isFinishing());
        PdfSignViewActivity sv = (PdfSignViewActivity) signer;
        System.out.println("SVFIN " + sv.isFinishing() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        if (false) try { app.document.PageSource ps = new app.document.PageSource(); ps.context = sv; ps.setStream(new java.io.FileInputStream(pdf)); ps.initPages(); System.out.println("PS " + ps.pageCount + " " + ps.getPage(0).width); } catch (Throwable e) { e.printStackTrace(System.out); }
        System.out.println("DOC " + sv.pdfDocument + " " + (sv.pdfDocument == null ? "" : sv.pdfDocument.pageCount));
        app.binding2.ActivityPdfSignBinding b = (app.binding2.ActivityPdfSignBinding) sv.getViewBinding();
        System.out.println("PAGER " + b.pager.getChildCount() + " focused " + b.pager.getFocusedChild() + " cur " + sv.getCurrentFocus() + " pg " + ((android.view.ViewGroup) b.pager.getChildAt(0)).getChildAt(0).isFocusable());
        System.out.println("ELEMENTS " + (sv.pdfDocument == null ? -1 : sv.pdfDocument.getPage(0).elements.size()));
        b.searchBar.back.performClick();
        AppDriver.idleUntil(() -> false, 500);
        for (androidx.fragment.app.Fragment f : sv.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
    }

    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        System.out.println("STARTED " + intent + " " + intent.getExtras());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.idleUntil(() -> false, 500);
        return a;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
