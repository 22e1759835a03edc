/*
 * Serves the document list fragment as both the tab-title source for a TabLayoutMediator and its
 * pull-to-refresh listener. Tab titles come from the fragment's nameTabs by position. A refresh
 * starts a document scan only when adsEnabledLive holds FALSE and storage permission is granted.
 * Otherwise it closes the refresh indicator at once.
 */
package app.doclist;

import java.util.ArrayList;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.docs2.DocFileProvider;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCallbacks implements TabLayoutMediator.TabConfigurationStrategy, OnRefreshListener {
    public final DocListFragment fragment;

    public HomeCallbacks(DocListFragment docListFragment) {
        this.fragment = docListFragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        DocListFragment docListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(docListFragment, "this$0");
        ArrayList arrayList = docListFragment.nameTabs;
        if (arrayList != null) {
            // position must be below the size of nameTabs, or get throws
            // IndexOutOfBoundsException.
            tab.setText((CharSequence) arrayList.get(position));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nameTabs");
            throw null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DocListFragment docListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(docListFragment, "this$0");
        // Before scanning, premiumLive and eventLive are set to FALSE. When the scan starts, the
        // indicator is left running, and finishRefresh is reached only on the other paths.
        if (Intrinsics.areEqual(docListFragment.getFilterViewModel().adsEnabledLive.getValue(), Boolean.FALSE)) {
            docListFragment.getFilterViewModel().premiumLive.setValue(Boolean.FALSE);
            docListFragment.getFilterViewModel().eventLive.setValue(Boolean.FALSE);
            if (docListFragment.getMainActivity().hasStoragePermission()) {
                DocFileProvider.startScan();
                return;
            }
        }
        refreshLayout.finishRefresh();
    }
}
