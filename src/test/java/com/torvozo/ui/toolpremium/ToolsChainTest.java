package com.torvozo.ui.toolpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentToolFileBinding;
import app.binding2.FragmentToolsBinding;
import app.binding2.RecyclerBinding;
import app.docs2.DocFileProvider;
import app.fragment.ToolsFragment;
import app.tool.ToolFileFragment;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import ui.tools.ToolSelectFragment;

/** The PDF tools as a returning user reaches them: the main screen's Tools page, a tool, its files. */
@RunWith(RobolectricTestRunner.class)
public class ToolsChainTest {
    private File root;

    @Before
    public void returningUserWithStorageAccess() throws Exception {
        // Animations off, as in a device's developer settings: the progress dialog's spinner runs forever.
        ValueAnimator.setDurationScale(0f);
        DocFileProvider.clearLists();
        DocFileProvider.loadState = 0;
        EventBus.getDefault().removeAllStickyEvents();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).edit().putBoolean("open_app", true).commit();
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE");
        root = ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
    }

    @Test
    public void mergeTwoPdfsFromTheToolsPage() throws Exception {
        pdf("Download/first.pdf", "alpha one", "alpha two");
        pdf("Documents/second.pdf", "beta one", "beta two", "beta three");
        ToolFileActivity tool = openTool("Merge PDFs");
        pick(tool, "first.pdf", "second.pdf");
        System.out.println("[t] before docs=" + tool.getViewModel().selectedDocs.size() + " scanning=" + DocFileProvider.scanning + " btn=" + ((FragmentToolFileBinding) toolFragment(tool).getBinding()).btnConvert.getVisibility() + " type=" + tool.getViewModel().toolFile.getType());
        convert(tool);
        System.out.println("[t] after out=" + tool.getViewModel().outputFile + " scanning=" + DocFileProvider.scanning);
        AppDriver.idleUntil(() -> outputs("ConvertedD/PdfFiles").length > 0, 15000);
        System.out.println("[t] pdf outputs " + java.util.Arrays.toString(outputs("ConvertedD/PdfFiles")));
        System.out.println("[t] texts " + AppDriver.visibleTexts(tool.getWindow().getDecorView()));
        System.out.println("[t] next " + shadowOf(tool).peekNextStartedActivity());
    }

    // --- driving the screens ---------------------------------------------------------------------

    /** Starts the main screen, waits for the scan, opens the Tools page and taps the tool's row. */
    private ToolFileActivity openTool(String name) throws Exception {
        MainDocActivity main = Robolectric.buildActivity(MainDocActivity.class).setup().get();
        AppDriver.idleUntil(() -> DocFileProvider.loadState == 2, 30000);
        main.findViewById(app.R.id.btn_tools).performClick();
        AppDriver.idleUntil(() -> false, 300);
        ToolsFragment tools = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolsFragment) tools = (ToolsFragment) f;
        }
        assertNotNull("the Tools page is not shown", tools);
        TextView row = null;
        android.widget.LinearLayout list = ((FragmentToolsBinding) tools.getBinding()).toolList;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i);
            if (t.getText().toString().equals(name)) row = t;
        }
        assertNotNull("no row " + name, row);
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ToolFileActivity.class.getName(), next.getComponent().getClassName());
        ToolFileActivity tool = Robolectric.buildActivity(ToolFileActivity.class, next).setup().get();
        layOut(tool);
        AppDriver.idleUntil(() -> false, 500);
        return tool;
    }

    private static ToolFileFragment toolFragment(ToolFileActivity tool) {
        return (ToolFileFragment) tool.getSupportFragmentManager().findFragmentByTag("ToolFileFragment");
    }

    /** Taps the named files in the "all files" tab of the tool's picker. */
    private static void pick(ToolFileActivity tool, String... names) throws Exception {
        ToolFileFragment fragment = toolFragment(tool);
        ((FragmentToolFileBinding) fragment.getBinding()).viewPager.setCurrentItem(1, false);
        AppDriver.idleUntil(() -> false, 300);
        layOut(tool);
        ToolSelectFragment select = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ToolSelectFragment) select = (ToolSelectFragment) f;
        }
        assertNotNull(select);
        RecyclerView list = ((RecyclerBinding) select.getBinding()).recyclerView;
        ToolSelectFragment shown = select;
        AppDriver.idleUntil(() -> shown.toolAdapter.items.size() > 0, 5000);
        for (String name : names) {
            layOut(tool);
            int position = -1;
            for (int i = 0; i < shown.toolAdapter.items.size(); i++) {
                if (((com.torvozo.data.model.DocFile) shown.toolAdapter.items.get(i)).getFileName().equals(name)) position = i;
            }
            assertTrue(name + " is not listed", position >= 0);
            System.out.println("[t] list h=" + list.getHeight() + " children=" + list.getChildCount() + " pager h=" + ((FragmentToolFileBinding) fragment.getBinding()).viewPager.getHeight());
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            AppDriver.idleUntil(() -> false, 1000);
        }
    }

    private static void convert(ToolFileActivity tool) throws Exception {
        layOut(tool);
        TextView button = ((FragmentToolFileBinding) toolFragment(tool).getBinding()).btnConvert;
        assertEquals("the tool's button is not shown", View.VISIBLE, button.getVisibility());
        button.performClick();
        AppDriver.idleUntil(() -> false, 300);
    }

    static void dump(View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("[t] " + ind + v.getClass().getSimpleName() + " " + id + " h=" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private File[] outputs(String folder) {
        File[] files = new File(root, folder).listFiles();
        return files == null ? new File[0] : files;
    }

    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PDF with one page per text. */
    private File pdf(String path, String... pages) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int i = 0; i < pages.length; i++) {
            if (i > 0) document.newPage();
            document.add(new Paragraph(pages[i]));
        }
        document.close();
        return file;
    }
}
