package app.tool;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges chip-group and tab callbacks to the owning ToolFileFragment.
 */
public final class TabChipListener implements h4.k_2, T3.i {
    public final ToolFileFragment fragment;

    public TabChipListener(ToolFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // T3.i
    public void c(ChipGroup chipGroup, ArrayList list) {
        ToolFileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The checked list from the chip group is passed on unchanged.
        this$0.updateDocTypes(list, chipGroup);
    }

    @Override // h4.k_2
    public void a(h4.g_2 tab, int i) {
        ToolFileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList arrayList = this$0.tabTitles;
        if (arrayList != null) {
            // Tab titles are looked up by position, so i must be a valid index into tabTitles.
            // This throws if the titles were never set.
            tab.a((CharSequence) arrayList.get(i));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nameTabs");
            throw null;
        }
    }
}
