package app.doclist;

import java.util.ArrayList;

import app.docs2.DocFileProvider;

public final class HomeCallbacks implements h4.k_2, T6.d_2 {
    public final DocListFragment fragment;

    public HomeCallbacks(DocListFragment docListFragment) {
        this.fragment = docListFragment;
    }

    /**
     * Tab titles are taken from nameTabs by position, so nameTabs needs an entry for every page
     * index the tabs use.
     */
    @Override
    public void a(h4.g_2 tab, int position) {
        DocListFragment docListFragment = this.fragment;
        fa.i.f(docListFragment, "this$0");
        ArrayList arrayList = docListFragment.nameTabs;
        if (arrayList != null) {
            tab.a((CharSequence) arrayList.get(position));
        } else {
            fa.i.l("nameTabs");
            throw null;
        }
    }

    /**
     * Pull-to-refresh resets premiumLive and eventLive only while adsEnabledLive holds FALSE. A
     * rescan also requires storage permission.
     */
    @Override
    public void c(Q6.d_2 refreshLayout) {
        DocListFragment docListFragment = this.fragment;
        fa.i.f(docListFragment, "this$0");
        if (fa.i.a(docListFragment.getFilterViewModel().adsEnabledLive.d(), Boolean.FALSE)) {
            docListFragment.getFilterViewModel().premiumLive.g(Boolean.FALSE);
            docListFragment.getFilterViewModel().eventLive.g(Boolean.FALSE);
            if (docListFragment.getMainActivity().hasStoragePermission()) {
                DocFileProvider.startScan();
            }
        }
    }
}
