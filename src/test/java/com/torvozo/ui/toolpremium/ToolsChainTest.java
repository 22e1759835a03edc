/*
 * Drives the PDF tools through the real screens. Each test writes input files under the storage
 * root, starts the main screen, waits for the document scan, and may buy premium through a queued
 * test purchase. It then uses run, openTool, pick and convert to tap a tool row, tap files in the
 * picker and press the convert button. Results are read from the ConvertedD folders or the cache.
 * Every ActivityController goes into a static list so closeScreens can destroy them all, and the
 * cloud tools use a local CloudConvertServer that is started once per process.
 */
package com.torvozo.ui.toolpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.pelvivik.alldocument.pdfreader.AppDriver.layOut;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import app.billing2.LoadState;
import app.folder.FolderFragment;
import cloudserver.CloudConvertServer;
import com.App;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import config.ApiConfig;
import java.util.zip.ZipFile;
import org.junit.After;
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
import app.documents.ReturningUserScreen;
import app.files.ToolDefaults;
import app.tool.HomeFragment;
import com.torvozo.data.model.Option;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ui.tools.ToolSelectFragment;

/** The PDF tools as a returning user reaches them: the main screen's Tools page, a tool, its files. */
@RunWith(RobolectricTestRunner.class)
public class ToolsChainTest {
    /**
     * Static so that one server serves every test in the process; startTheService starts it on
     * first use.
     */
    private static CloudConvertServer server;
    /**
     * Holds each controller a test creates, so openTool and closeScreens can destroy them; it is
     * static, so it is cleared at the start of each test.
     */
    private static final List<ActivityController<?>> controllers = new ArrayList<>();
    private File root;

    @Before
    public void returningUserWithStorageAccess() throws Exception {
        // Animations off, as in a device's developer settings: the progress dialog's spinner runs forever.
        ValueAnimator.setDurationScale(0f);
        // The previous test's controllers were already destroyed in closeScreens; only the list
        // entries remain to be dropped.
        controllers.clear();
        root = AppDriver.returningUserWithStorageAccess();
    }

    /** The screens close as at the end of a process; their background work ends before the next test. */
    @After
    public void closeScreens() throws Exception {
        // Test purchases live in static billing state; clearing them keeps premium from leaking
        // into the test that expects a free user.
        BillingClient.clearTestPurchases();
        for (ActivityController<?> controller : controllers) {
            // Live screens go through pause, stop and destroy in that order; screens a test has
            // already destroyed are skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // Waits up to 10 s while loadState is 1, so that loading started by a destroyed screen
        // does not run into the next test; the fixed 1500 ms idle then drains any posted work that
        // is left.
        AppDriver.idleUntil(() -> DocFileProvider.loadState != 1, 10000);
        AppDriver.idleUntil(() -> false, 1500);
    }

    @Test
    public void mergeTwoPdfsFromTheToolsPage() throws Exception {
        // Two pages plus three pages, so a correct merge has 2 + 3 = 5 pages.
        pdf("Download/first.pdf", "alpha one", "alpha two");
        pdf("Documents/second.pdf", "beta one", "beta two", "beta three");
        MainDocActivity main = startMain();
        ToolFileActivity tool = run(main, "Merge PDFs", "ConvertedD/PdfFiles", "first.pdf", "second.pdf");
        File[] merged = outputs("ConvertedD/PdfFiles");
        assertEquals(1, merged.length);
        PdfReader reader = new PdfReader(merged[0].getPath());
        assertEquals(5, reader.getNumberOfPages());
        String text = "";
        // Each page's text is followed by "|", so the contains checks also prove the page breaks
        // and the page order within each source file.
        for (int page = 1; page <= 5; page++) text += PdfTextExtractor.getTextFromPage(reader, page) + "|";
        assertTrue(text, text.contains("alpha one|alpha two|") && text.contains("beta one|beta two|beta three|"));
        // The result opens in the viewer.
        assertEquals(merged[0].getPath(), resultOpened(tool).getData().getPath());
        // Images to PDF is the new-file screen on its images page, without a template.
        Intent images = tapTool(main, "Images to PDF");
        assertEquals(com.torvozo.ui.handlefile.create.CreateFileActivity.class.getName(), images.getComponent().getClassName());
        // An intent without the extra reads as true, so the check fails unless it is really false.
        assertTrue(!images.getBooleanExtra("BUNDLE_USE_TEMPLATE", true));
    }

    @Test
    public void withoutPremiumAPaidToolOpensTheRewardPrompt() throws Exception {
        pdf("Download/report.pdf", "some text");
        MainDocActivity main = startMain();
        ToolFileActivity tool = openTool(main, "Compress PDF");
        pick(tool, "report.pdf");
        // Without premium, pressing convert must show the reward prompt instead of running the
        // tool.
        convert(tool);
        assertNotNull("no reward prompt", tool.getSupportFragmentManager().findFragmentByTag("RewardDialogFragment"));
        // The 1 s idle gives any conversion that did start time to write, so an empty PdfFiles
        // folder means something; the failure message lists ConvertedD.
        AppDriver.idleUntil(() -> false, 1000);
        assertEquals(java.util.Arrays.toString(outputs("ConvertedD")), 0, outputs("ConvertedD/PdfFiles").length);
    }

    @Test
    public void theCloudToolsWorkThroughTheServiceWithPremium() throws Exception {
        // Must come before any screen is built, so that the API client points at the local server.
        startTheService();
        String[] lines = new String[40];
        // Forty identical lines make the first page highly repetitive; pdf() writes with
        // compression level 0, so the input is large and compressing it should clearly shrink it.
        java.util.Arrays.fill(lines, "A line of the report that repeats, to be compressed well.");
        File report = pdf("Download/report.pdf", String.join("\n", lines), "second page of the report");
        // Puts the file under root; the block below rewrites it as a zip holding a single
        // word/document.xml entry, a minimal .docx.
        put("Documents/letter.docx", "");
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(new FileOutputStream(new File(root, "Documents/letter.docx")))) {
            z.putNextEntry(new java.util.zip.ZipEntry("word/document.xml"));
            z.write("<w:document><w:body><w:p><w:r><w:t>Dear reader, the letter</w:t></w:r></w:p></w:body></w:document>".getBytes());
        }
        MainDocActivity main = startMain();
        // Premium must be bought before any paid tool runs, or convert would show the reward
        // prompt.
        buyPremium(main);

        ToolFileActivity tool = run(main, "Compress PDF", "ConvertedD/PdfFiles", "report.pdf");
        File compressed = outputs("ConvertedD/PdfFiles")[0];
        // Compressing must shrink the file and keep its 2 pages.
        assertTrue(compressed.length() < report.length());
        assertEquals(2, new PdfReader(compressed.getPath()).getNumberOfPages());
        app.dialog.CompressResultFragment result = (app.dialog.CompressResultFragment) tool.getSupportFragmentManager().findFragmentByTag("CompressResultFragment");
        assertNotNull("no compress result", result);
        // The sizes shown are the files' kilobytes.
        app.binding2.CompressResultBinding shown = (app.binding2.CompressResultBinding) result.getBinding();
        String kb = String.valueOf(app.util3.FileUtils2.fileSizeKb(compressed));
        // Only the first four characters of the figure are shown: if String.valueOf gives
        // "12.3456" the label reads "12.3 Kb", and a figure like "8.0" is shown whole.
        assertEquals(kb.substring(0, Math.min(4, kb.length())) + " Kb", shown.compressedSizeText.getText().toString());

        run(main, "PDF to Word", "ConvertedD/WordFiles", "report.pdf");
        File docx = outputs("ConvertedD/WordFiles")[0];
        assertTrue(docx.getName().endsWith(".docx"));
        // A .docx is a zip; text from the second page must reach word/document.xml, which shows
        // that every page was converted.
        assertTrue(zipEntry(docx, "word/document.xml").contains("second page of the report"));

        // The office library cannot lay out the document, so the app sends it to the service.
        run(main, "File to PDF", "ConvertedD/PdfFiles", "letter.docx");
        File letter = null;
        // PdfFiles already holds the compressed report, so the letter's output is found by its
        // name prefix.
        for (File f : outputs("ConvertedD/PdfFiles")) if (f.getName().startsWith("letter")) letter = f;
        assertNotNull(tree(new File(root, "ConvertedD")), letter);
        assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(letter.getPath()), 1).contains("Dear reader, the letter"));
    }

    /** A .txt's options sheet offers Convert: the tools open on it, and File to PDF gives a PDF of its text. */
    @Test
    public void aTextFileBecomesAPdfFromItsOptionsWithPremium() throws Exception {
        startTheService();
        put("Documents/notes.txt", "Plain notes, sent to be converted");
        MainDocActivity main = startMain();
        buyPremium(main);
        // The TXT page of the main screen appears only after the scan, so this waits for it before
        // choosing the file's Convert option.
        AppDriver.idleUntil(() -> ReturningUserScreen.page(main, "PAGE_TXT") != null, 3000);
        ReturningUserScreen.choose(ReturningUserScreen.page(main, "PAGE_TXT"), "notes.txt", Option.Type.CONVERT_FILE);
        // The options sheet started the tools screen from main; its intent is taken from main's
        // shadow and built here.
        ActivityController<ToolFileActivity> controller = Robolectric.buildActivity(ToolFileActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        controllers.add(controller);
        ToolFileActivity tool = controller.get();
        // The tools screen must see a network before it uses the service.
        online(tool);
        layOut(tool);
        HomeFragment home = (HomeFragment) shown(tool, HomeFragment.class);
        // indexOf compares with equals, so the File to PDF entry must be in the adapter's list; -1
        // fails the next line.
        int row = home.toolAdapter.items.indexOf(ToolDefaults.fileToPdf);
        assertTrue(row >= 0);
        ((RecyclerBinding) home.getBinding()).recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Gives the row's tap time to switch the screen to the File to PDF tool before convert is
        // pressed.
        AppDriver.idleUntil(() -> false, 500);
        convert(tool);
        // The service round trip can be slow, so this waits up to 20 s for the first PDF.
        assertTrue(tree(new File(root, "ConvertedD")), AppDriver.idleUntil(() -> outputs("ConvertedD/PdfFiles").length > 0, 20000));
        File notes = outputs("ConvertedD/PdfFiles")[0];
        assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(notes.getPath()), 1).contains("Plain notes, sent to be converted"));

        // Converted again, the same file gives a second PDF beside the first.
        convert(tool);
        // Waiting for exactly 2 shows the second run added a file beside the first rather than
        // replacing it.
        assertTrue(tree(new File(root, "ConvertedD")), AppDriver.idleUntil(() -> outputs("ConvertedD/PdfFiles").length == 2, 20000));
    }

    @Test
    public void pdfToTextAndToImagesWithPremium() throws Exception {
        pdf("Download/report.pdf", "first page words", "second page words", "third page words");
        MainDocActivity main = startMain();
        buyPremium(main);
        run(main, "PDF to text", "ConvertedD/TxtFiles", "report.pdf");
        String text = new String(java.nio.file.Files.readAllBytes(outputs("ConvertedD/TxtFiles")[0].toPath()), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(text, text.contains("first page words") && text.contains("third page words"));

        // PDF to images writes into a directory in the cache, so run watches the cache itself for
        // a new entry.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        ToolFileActivity images = run(main, "PDF to images", cache, "report.pdf");
        // The lexicographically last directory is taken, and it must fill with one image per page,
        // 3 here.
        File[] exports = cache.listFiles(File::isDirectory);
        java.util.Arrays.sort(exports);
        // The directory exists as soon as run returns, but its images may still be written, so
        // this waits up to 10 s.
        assertTrue(AppDriver.idleUntil(() -> exports[exports.length - 1].listFiles().length == 3, 10000));
        app.docs.list.ImageListFragment list = (app.docs.list.ImageListFragment) shown(images, app.docs.list.ImageListFragment.class);
        assertNotNull("no image list", list);
        // The page images are drawn on screen; saved, their folder lists them.
        AppDriver.layOut(images);
        app.binding2.ImageListBinding pages = (app.binding2.ImageListBinding) list.getBinding();
        assertTrue(pages.rcv.getChildCount() > 0 && pages.rcv.getChildAt(0).getHeight() > 0);
        // Selects every page image and saves them; the saved list then shows as a DocListFragment.
        AppDriver.click(pages.txtSelectAll);
        AppDriver.click(pages.txtSave);
        app.docs.list.DocListFragment saved = (app.docs.list.DocListFragment) shown(images, app.docs.list.DocListFragment.class);
        assertNotNull("the saved images are not shown", saved);
        AppDriver.layOut(images);
        app.binding2.CardListBinding cards = (app.binding2.CardListBinding) saved.getBinding();
        // Whichever of the two recyclers is visible holds the list; its first child must be laid
        // out with a height.
        RecyclerView shownList = cards.firstRecycler.getVisibility() == View.VISIBLE ? cards.firstRecycler : cards.secondRecycler;
        assertTrue(shownList.getChildCount() > 0 && shownList.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void zipGivesAnArchiveOfTheChosenFilesWithPremium() throws Exception {
        pdf("Download/report.pdf", "first page text");
        put("Documents/notes.txt", "some notes");
        MainDocActivity main = startMain();
        buyPremium(main);
        ToolFileActivity zip = run(main, "Zip files", "ConvertedD/ZipFiles", "report.pdf", "notes.txt");
        assertNotNull("the zip folder is not shown", shown(zip, FolderFragment.class));
        List<String> names = new ArrayList<>();
        try (ZipFile z = new ZipFile(outputs("ConvertedD/ZipFiles")[0])) {
            // Collects each entry's name; the sort below makes the check independent of the order
            // in the archive.
            z.stream().forEach(e -> names.add(e.getName()));
        }
        java.util.Collections.sort(names);
        assertEquals(List.of("notes.txt", "report.pdf"), names);
    }

    // --- driving the screens ---------------------------------------------------------------------

    private static void startTheService() throws Exception {
        // Started only once per process; later tests reuse the running server and its URL.
        if (server == null) {
            server = CloudConvertServer.start();
            System.setProperty("cloud.api.url", server.getUrl());
        }
        // The client of an earlier test in this process was made before the property was set.
        ApiConfig.defaultClient.basePath = System.getProperty("cloud.api.url");
    }

    /** The service is reached while the device is online. */
    private static void online(Activity tool) {
        ConnectivityManager cm = (ConnectivityManager) tool.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each callback registered with the shadowed manager is told the active network is
        // available, so a screen waiting for a connection goes on.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
    }

    private static MainDocActivity startMain() throws Exception {
        ActivityController<MainDocActivity> controller = Robolectric.buildActivity(MainDocActivity.class).setup();
        controllers.add(controller);
        MainDocActivity main = controller.get();
        // Waits up to 30 s for loadState to reach 2, so the file lists are filled before any
        // picker opens.
        AppDriver.idleUntil(() -> DocFileProvider.loadState == 2, 30000);
        return main;
    }

    /** The store sells the subscription: the app's own billing flow buys it and makes the user premium. */
    private static void buyPremium(MainDocActivity main) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Queues a purchase of premium_user_annual with purchaseState 1 in the test billing
        // client.
        BillingClient.addTestPurchase("subs", new Purchase("{\"productId\":\"premium_user_annual\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", ""));
        // The flow is launched only once product details are LOADED; then isVip must turn true
        // within 3 s.
        AppDriver.idleUntil(() -> app.billingManager.productDetailsState == LoadState.LOADED, 3000);
        app.billingManager.launchBillingFlow(main);
        assertTrue("not premium", AppDriver.idleUntil(() -> app.getSharedPref().isVip(), 3000));
    }

    /** Opens the tool, picks the files, runs it and waits for its output folder to fill. */
    private ToolFileActivity run(MainDocActivity main, String name, String folder, String... files) throws Exception {
        // The folder is relative to the storage root, as in "ConvertedD/PdfFiles".
        return run(main, name, new File(root, folder), files);
    }

    private ToolFileActivity run(MainDocActivity main, String name, File folder, String... files) throws Exception {
        ToolFileActivity tool = openTool(main, name);
        online(tool);
        pick(tool, files);
        // The count is taken before converting, so a folder that already holds output still shows
        // growth: one PDF from compress means File to PDF must reach 2.
        int before = outputs(folder).length;
        convert(tool);
        boolean wrote = AppDriver.idleUntil(() -> outputs(folder).length > before, 20000);
        assertTrue(name + " wrote nothing: " + tree(new File(root, "ConvertedD")), wrote);
        // After the output appears, waits for any rescan of the files to end, then idles 500 ms,
        // so the next tool sees the new files.
        AppDriver.idleUntil(() -> !DocFileProvider.scanning, 20000);
        AppDriver.idleUntil(() -> false, 500);
        return tool;
    }

    /** Opens the main screen's Tools page and taps the tool's row. */
    private static ToolFileActivity openTool(MainDocActivity main, String name) throws Exception {
        // Back from an earlier tool to the main screen: that tool's screen closes.
        for (ActivityController<?> controller : controllers) {
            // Closes any earlier tool screen, as going back to the main screen would; other
            // screens stay open.
            if (controller.get() instanceof ToolFileActivity && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        Intent next = tapTool(main, name);
        assertEquals(ToolFileActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ToolFileActivity> controller = Robolectric.buildActivity(ToolFileActivity.class, next).setup();
        controllers.add(controller);
        ToolFileActivity tool = controller.get();
        // Laid out and idled so that the tool's fragments and picker exist before pick or convert
        // use them.
        layOut(tool);
        AppDriver.idleUntil(() -> false, 500);
        return tool;
    }

    /** Taps the tool's row on the main screen's Tools page; gives the screen it starts. */
    private static Intent tapTool(MainDocActivity main, String name) throws Exception {
        // Taps the Tools button and idles 300 ms so the Tools page fragment is attached.
        main.findViewById(app.R.id.btn_tools).performClick();
        AppDriver.idleUntil(() -> false, 300);
        ToolsFragment tools = (ToolsFragment) shown(main, ToolsFragment.class);
        assertNotNull("the Tools page is not shown", tools);
        TextView row = null;
        android.widget.LinearLayout list = ((FragmentToolsBinding) tools.getBinding()).toolList;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child of toolList must be a TextView or the cast throws; if two rows match
            // exactly, the last one wins.
            TextView t = (TextView) list.getChildAt(i);
            if (t.getText().toString().equals(name)) row = t;
        }
        assertNotNull("no row " + name, row);
        row.performClick();
        // The started intent is returned without launching it; openTool builds the screen itself.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the first fragment of the type at the activity's top level; child fragments are not
     * searched.
     */
    private static Fragment shown(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    private static Intent resultOpened(Activity tool) {
        Intent next = shadowOf(tool).getNextStartedActivity();
        assertNotNull("no result screen", next);
        return next;
    }

    private static ToolFileFragment toolFragment(ToolFileActivity tool) {
        return (ToolFileFragment) shown(tool, ToolFileFragment.class);
    }

    /** Taps the named files in the "all files" tab of the tool's picker. */
    private static void pick(ToolFileActivity tool, String... names) throws Exception {
        // Item 1 of the picker's pager is the all-files tab; the 300 ms idle lets it attach.
        ToolFileFragment fragment = toolFragment(tool);
        ((FragmentToolFileBinding) fragment.getBinding()).viewPager.setCurrentItem(1, false);
        AppDriver.idleUntil(() -> false, 300);
        layOut(tool);
        ToolSelectFragment select = null;
        // The picker list is a child fragment of the tool fragment, so it is looked up in the
        // child manager.
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ToolSelectFragment) select = (ToolSelectFragment) f;
        }
        assertNotNull(select);
        RecyclerView list = ((RecyclerBinding) select.getBinding()).recyclerView;
        // An effectively final copy of select, for use in the lambda.
        ToolSelectFragment shown = select;
        // The list fills in the background, so this waits up to 5000 ms for the first item.
        AppDriver.idleUntil(() -> shown.toolAdapter.items.size() > 0, 5000);
        for (String name : names) {
            layOut(tool);
            int position = -1;
            // Looks for an exact file name; if two items match, the last one wins.
            for (int i = 0; i < shown.toolAdapter.items.size(); i++) {
                if (((com.torvozo.data.model.DocFile) shown.toolAdapter.items.get(i)).getFileName().equals(name)) position = i;
            }
            assertTrue(name + " is not listed", position >= 0);
            // Scrolling and laying out make the row's view holder exist; without them
            // findViewHolderForAdapterPosition can return null for rows off screen.
            list.scrollToPosition(position);
            layOut(tool);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Each tap is given 1 s so that the selection settles before the next one.
            AppDriver.idleUntil(() -> false, 1000);
        }
    }

    private static void convert(ToolFileActivity tool) throws Exception {
        layOut(tool);
        TextView button = ((FragmentToolFileBinding) toolFragment(tool).getBinding()).btnConvert;
        // performClick would run the listener even on a hidden view, so this check is what catches
        // a hidden button.
        assertEquals("the tool's button is not shown", View.VISIBLE, button.getVisibility());
        button.performClick();
        AppDriver.idleUntil(() -> false, 300);
    }

    private static String zipEntry(File zip, String name) throws Exception {
        try (ZipFile z = new ZipFile(zip)) {
            // A missing entry makes getEntry return null, and getInputStream then fails instead of
            // returning empty text.
            return new String(z.getInputStream(z.getEntry(name)).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private void put(String path, String text) throws Exception {
        AppDriver.put(root, path, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Builds the failure message: files print as their names, and folders as names with their
     * contents in brackets, for example ConvertedD[PdfFiles[first.pdf ] ].
     */
    private static String tree(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return dir.getName();
        StringBuilder out = new StringBuilder(dir.getName() + "[");
        for (File f : files) out.append(tree(f)).append(' ');
        return out.append(']').toString();
    }

    private File[] outputs(String folder) {
        return outputs(new File(root, folder));
    }

    private static File[] outputs(File folder) {
        File[] files = folder.listFiles();
        // A folder that does not exist yet gives an empty array instead of null, so length checks
        // work before the first output.
        return files == null ? new File[0] : files;
    }

    /** A PDF with one page per text. */
    private File pdf(String path, String... pages) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Document document = new Document();
        // Compression level 0 stores the page streams uncompressed, which keeps the input large
        // for the compress test.
        PdfWriter.getInstance(document, new FileOutputStream(file)).setCompressionLevel(0);
        document.open();
        for (int i = 0; i < pages.length; i++) {
            // Each text after the first starts a new page, so three texts give three pages.
            if (i > 0) document.newPage();
            document.add(new Paragraph(pages[i]));
        }
        document.close();
        return file;
    }
}
