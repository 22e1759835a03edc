package app.pdfview;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.artifex.sonui.editor.SOTextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The PDF viewer's screen is looked up by raw numbers (ViewPdfActivity.inflateBinding): the layout
 * pinned to them must hold those views, of the types the screen casts to, with the controls'
 * views inside the included toolbar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // com.App is not in the build yet
public class ViewPdfLayoutTest {

    @Test
    public void viewerLayoutHoldsTheViewsTheScreenLooksUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        View root = LayoutInflater.from(context).inflate(2131558437, null, false);
        assertTrue(root instanceof ConstraintLayout);
        assertTrue(root.findViewById(2131363128) instanceof PDFView);
        for (int id : new int[]{2131362014, 2131362029, 2131362033, 2131362041, 2131362052, 2131362054}) {
            assertTrue("bottom bar action " + id, root.findViewById(id) instanceof ImageViewTheme);
        }
        View controls = root.findViewById(2131363608);
        assertTrue(controls instanceof FrameLayout);
        assertTrue(controls.findViewById(2131362394) instanceof SOTextView);
        assertTrue(controls.findViewById(2131363609) instanceof ConstraintLayout);
        for (int id : new int[]{2131362012, 2131362076, 2131362038, 2131362087, 2131362045, 2131362091,
                2131362100, 2131362708, 2131362717}) {
            assertTrue("control frame " + id, controls.findViewById(id) instanceof FrameLayout);
        }
        for (int id : new int[]{2131362518, 2131362519, 2131362532, 2131362575, 2131362603, 2131362628,
                2131362643, 2131362644}) {
            assertTrue("control icon " + id, controls.findViewById(id) instanceof ImageViewTheme);
        }
    }
}
