/*
 * Forwards two Material component callbacks to a ToolFileFragment. Chip selection changes go to
 * updateDocTypes, and tab setup for a TabLayoutMediator takes each tab's label from the fragment's
 * tabTitles.
 */
package app.tool;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabChipListener implements TabLayoutMediator.TabConfigurationStrategy, ChipGroup.OnCheckedStateChangeListener {
    public final ToolFileFragment fragment;

    public TabChipListener(ToolFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ChipGroup.OnCheckedStateChangeListener
    public void onCheckedChanged(ChipGroup chipGroup, List list) {
        ToolFileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The list holds the ids of the chips that are now checked, and the group is passed along
        // with it.
        this$0.updateDocTypes(list, chipGroup);
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        ToolFileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The mediator calls this once for each page position, so tabTitles needs an entry for
        // every page. A shorter list throws IndexOutOfBoundsException, and a null one throws
        // UninitializedPropertyAccessException.
        ArrayList arrayList = this$0.tabTitles;
        if (arrayList != null) {
            tab.setText((CharSequence) arrayList.get(i));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nameTabs");
            throw null;
        }
    }
}
