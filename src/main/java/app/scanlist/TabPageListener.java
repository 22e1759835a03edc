package app.scanlist;

import com.google.android.material.tabs.TabLayout;

/**
 * Marks the selected tab of the scanned-files screen as activated, so that its style follows the
 * selection; the other tabs are cleared.
 */
public final class TabPageListener implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.view.setActivated(true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.view.setActivated(false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
