package com.torvozo.ui.toolpremium.page.tool.split;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.FragmentToolFileBinding;
import app.binding2.FragmentToolsBinding;
import app.binding2.RecyclerBinding;
import app.docs2.DocFileProvider;
import app.fragment.ToolsFragment;
import app.tool.ToolFileFragment;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ui.tools.ToolSelectFragment;

/** TEMPORARY probe of the Tools page route (removed before the report). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SplitToolsProbeTest extends SplitPdfTest {
    @Test
    public void probe() throws Exception {
        MainDocActivity main = Robolectric.buildActivity(MainDocActivity.class).setup().get();
        AppDriver.idleUntil(() -> DocFileProvider.loadState == 2, 30000);
        main.findViewById(app.R.id.btn_tools).performClick();
        AppDriver.idleUntil(() -> false, 300);
        ToolsFragment tools = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ToolsFragment) tools = (ToolsFragment) f;
        android.widget.LinearLayout list = ((FragmentToolsBinding) tools.getBinding()).toolList;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i);
            if (t.getText().toString().equals("Split PDF")) t.performClick();
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("[p] next " + next);
        ToolFileActivity tool = Robolectric.buildActivity(ToolFileActivity.class, next).setup().get();
        AppDriver.idleUntil(() -> false, 500);
        ToolFileFragment fragment = (ToolFileFragment) tool.getSupportFragmentManager().findFragmentByTag("ToolFileFragment");
        ((FragmentToolFileBinding) fragment.getBinding()).viewPager.setCurrentItem(1, false);
        AppDriver.idleUntil(() -> false, 300);
        ToolSelectFragment select = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) if (f instanceof ToolSelectFragment) select = (ToolSelectFragment) f;
        ToolSelectFragment shown = select;
        AppDriver.idleUntil(() -> shown.toolAdapter.items.size() > 0, 5000);
        RecyclerView rv = ((RecyclerBinding) select.getBinding()).recyclerView;
        System.out.println("[p] items " + shown.toolAdapter.items.size() + " children " + rv.getChildCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.idleUntil(() -> false, 1000);
        System.out.println("[p] docFile " + tool.getViewModel().docFile + " sel " + tool.getViewModel().selectedDocs.size() + " supported " + tool.getViewModel().isToolSupported() + " registered " + org.greenrobot.eventbus.EventBus.getDefault().isRegistered(tool) + " btn vis " + ((FragmentToolFileBinding) fragment.getBinding()).btnConvert.getVisibility());
        ((FragmentToolFileBinding) fragment.getBinding()).btnConvert.performClick();
        AppDriver.idleUntil(() -> shadowOf(tool).peekNextStartedActivity() != null, 5000);
        Intent split = shadowOf(tool).getNextStartedActivity();
        System.out.println("[p] split " + split + " extra " + (split == null ? null : split.getParcelableExtra("bundle_file_selected")));
        System.out.println("[p] texts " + AppDriver.visibleTexts(tool.getWindow().getDecorView()));
    }
}
