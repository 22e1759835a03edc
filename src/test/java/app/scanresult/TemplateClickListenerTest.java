/*
 * Checks TemplateClickListener on a bare fragment hosted in a plain FragmentActivity. Invoking it
 * for the resume template starts EditDocumentActivity with IS_TEMPLATE set and a file URI to a
 * byte-for-byte copy of the asset. copyTemplate is also called directly for a blank entry. Every
 * entry of the three AssetTemplates lists must open from assets as a zip, and each entry except
 * the first blank one must also have a preview asset.
 */
package app.scanresult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvozo.data.model.ContentAssets;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.docs2.AssetTemplates;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** New document from a template (J7): the tapped template becomes a working copy opened in the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // com.App is not in the build yet
public class TemplateClickListenerTest {

    /**
     * The fragment has no view and is added with commitNow, so it is attached on return;
     * requireActivity and requireContext would throw on a detached fragment.
     */
    private Fragment fragmentOnScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "templates").commitNow();
        return fragment;
    }

    @Test
    public void tappedTemplateOpensAsAWorkingCopyInTheEditor() throws Exception {
        Fragment fragment = fragmentOnScreen();
        // Entry 1 of the word list is the template whose copy is expected as Resume.docx.
        ContentAssets resume = (ContentAssets) AssetTemplates.wordTemplates.get(1);

        // The listener is invoked directly for position 1, as the tap would, and starts the editor
        // through the fragment's activity.
        new TemplateClickListener(fragment, 1).invoke(resume, null, 1);

        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("com.torvozo.ui.handlefile.edit.EditDocumentActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("IS_TEMPLATE", false));
        // The intent's data is a file path, and the copy is named after the template.
        File copy = new File(started.getData().getPath());
        assertEquals("Resume.docx", copy.getName());
        byte[] asset;
        try (InputStream in = fragment.requireContext().getAssets().open(resume.getPath())) {
            asset = in.readAllBytes();
        }
        // The copy must hold exactly the asset's bytes, so a partial or altered copy fails here.
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void blankFileTakesTheTemplatesExtension() throws Exception {
        Fragment fragment = fragmentOnScreen();
        // Entry 0 of the spreadsheet list is the blank file, whose copy is named "New file" plus
        // the template's extension, giving "New file.xlsx".
        File copy = TemplateClickListener.copyTemplate(fragment.requireContext(),
                (ContentAssets) AssetTemplates.spreadsheetTemplates.get(0));
        assertEquals("New file.xlsx", copy.getName());
    }

    @Test
    public void everyListStartsWithItsBlankFileAndEveryTemplateIsAnOfficeFile() throws Exception {
        Fragment fragment = fragmentOnScreen();
        List<ArrayList> lists = Arrays.asList(AssetTemplates.wordTemplates, AssetTemplates.spreadsheetTemplates,
                AssetTemplates.presentationTemplates);
        for (ArrayList list : lists) {
            // Entry 0 of each list is the blank file; it must carry an icon, and it is the one
            // entry skipped by the preview check below.
            ContentAssets blank = (ContentAssets) list.get(0);
            assertNotNull(blank.getIcon());
            for (Object o : list) {
                ContentAssets t = (ContentAssets) o;
                try (InputStream in = fragment.requireContext().getAssets().open(t.getPath())) {
                    byte[] head = new byte[2];
                    // read must return both header bytes; a shorter asset fails here.
                    assertEquals(2, in.read(head));
                    // DOCX, XLSX and PPTX are zip archives, and a zip begins with the bytes "PK".
                    assertArrayEquals(t.getPath(), new byte[]{'P', 'K'}, head); // OOXML is a zip
                }
                if (t != blank) {
                    String preview = t.getIconAssets().substring("file:///android_asset/".length());
                    fragment.requireContext().getAssets().open(preview).close();
                }
            }
        }
    }
}
