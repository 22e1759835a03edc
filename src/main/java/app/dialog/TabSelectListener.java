/*
 * TabLayout listener whose type picks the target held in mode. Type 0 switches OptionFileDialog
 * between its two option groups. Type 1 moves a ViewPager to the selected tab's position, and any
 * other type does the same for a ViewPager2. Reselect and unselect do nothing.
 */
package app.dialog;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding2.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final int type;
    /**
     * Cast on each selection to OptionFileDialog, ViewPager or ViewPager2 by type; a mismatch
     * throws ClassCastException only when a tab is selected.
     */
    public final Object mode;

    public TabSelectListener(Object obj, int i) {
        this.type = i;
        this.mode = obj;
    }

    private final void reselectOptionsTab(TabLayout.Tab tab) {
    }

    private final void reselectPagerTab(TabLayout.Tab tab) {
    }

    private final void reselectPager2Tab(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (type) {
            case 0:
                // A null tab leaves num null, which falls through both position tests and changes
                // nothing.
                Integer num = null;
                if (tab != null) {
                    num = Integer.valueOf(tab.getPosition());
                }
                // Position 0 shows lnGroup1 and hides lnGroup2, and position 1 does the reverse;
                // any other position leaves both as they were.
                if (num == null || num.intValue() != 0) {
                    if (num != null && num.intValue() == 1) {
                        ScrollView lnGroup2 = ((SettingsBinding) ((OptionFileDialog) this.mode).getBinding()).lnGroup2;
                        Intrinsics.checkNotNullExpressionValue(lnGroup2, "lnGroup2");
                        com.bumptech.glide.AppHelpers.visible(lnGroup2);
                        LinearLayout lnGroup1 = ((SettingsBinding) ((OptionFileDialog) this.mode).getBinding()).lnGroup1;
                        Intrinsics.checkNotNullExpressionValue(lnGroup1, "lnGroup1");
                        com.bumptech.glide.AppHelpers.invisible(lnGroup1);
                        return;
                    }
                    return;
                }
                LinearLayout lnGroup12 = ((SettingsBinding) ((OptionFileDialog) this.mode).getBinding()).lnGroup1;
                Intrinsics.checkNotNullExpressionValue(lnGroup12, "lnGroup1");
                com.bumptech.glide.AppHelpers.visible(lnGroup12);
                ScrollView lnGroup22 = ((SettingsBinding) ((OptionFileDialog) this.mode).getBinding()).lnGroup2;
                Intrinsics.checkNotNullExpressionValue(lnGroup22, "lnGroup2");
                com.bumptech.glide.AppHelpers.invisible(lnGroup22);
                return;

            // Unlike type 0, a null tab here throws NullPointerException.
            case 1:
                ((ViewPager) this.mode).setCurrentItem(tab.getPosition());
                return;

            // The true argument makes ViewPager2 scroll smoothly to the page; a null tab also
            // throws here.
            default:
                ((ViewPager2) this.mode).setCurrentItem(tab.getPosition(), true);
                return;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int i = this.type;
    }
}
