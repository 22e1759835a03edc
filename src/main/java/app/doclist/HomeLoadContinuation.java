package app.doclist;

import com.App;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvozo.common.component.firebase.jsonmodel.AdPlanGap;
import com.torvozo.data.model.Filter;

import app.binding2.FragmentDocListBinding;
import app.core.AppContext;
import app.docs2.DocTypes;
import app.event.FileLoadStateEvent;
import app.storage.AppPreferences;
import common.AdapterErrors;
import firebase.remoteconfig.RemoteConfigManager;

/**
 * Coroutine xử lý khi trạng thái tải file thay đổi.
 */
public final class HomeLoadContinuation extends X9.h_2 implements ea.p_2 {
    public final FileLoadStateEvent state;
    public final DocListFragment fragment;

    public HomeLoadContinuation(FileLoadStateEvent fileLoadStateEvent, DocListFragment docListFragment, V9.d_2 continuation) {
        super(2, continuation);
        this.state = fileLoadStateEvent;
        this.fragment = docListFragment;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((HomeLoadContinuation) m((V9.d_2) obj2, (oa.z_2) obj)).o(S9.m_2.a);
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        return new HomeLoadContinuation(this.state, this.fragment, continuation);
    }

    /**
     * Reacts to a FileLoadStateEvent. State 0 calls refreshLayout.n(), state 1 starts the refresh
     * animation, state 2 finishes a load, and any other state does nothing.
     */
    @Override
    public final Object o(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        FileLoadStateEvent fileLoadStateEvent = this.state;
        DocListFragment docListFragment = this.fragment;
        int iState = fileLoadStateEvent.state;
        if (iState != 0) {
            if (iState != 1) {
                // State 2 clears the loading flag, launches ReloadIfIdle through oa.C_2.l with the
                // view model's current filter, and calls refreshLayout.n().
                if (iState == 2) {
                    App app = App.instance;
                    AppContext.getServiceExternalPlus().loading = false;
                    FileListViewModel listViewModel = docListFragment.getListViewModel();
                    Filter filter = listViewModel.filter;
                    fa.i.f(filter, "filter");
                    oa.C_2.l(androidx.lifecycle.c0_2.g(listViewModel), null, new ReloadIfIdle(listViewModel, filter, null), 3);
                    ((FragmentDocListBinding) docListFragment.getBinding()).refreshLayout.n();
                    if (!DocTypes.hwpType.getFiles().isEmpty()) {
                        AppPreferences appPreferences = docListFragment.sharedPref;
                        if (appPreferences == null) {
                            fa.i.l("sharedPref");
                            throw null;
                        }
                        // "have_hwp_file" is logged only when HWP files exist and the
                        // hwp_file_have flag is not yet stored. The flag is written right after
                        // the log, so the event fires once.
                        if (!appPreferences.preferences.getBoolean("hwp_file_have", false)) {
                            AdPlanGap planGap = RemoteConfigManager.planGap;
                            FirebaseAnalytics.getInstance(AppContext.getContext()).a(null, "have_hwp_file");
                            AppPreferences appPreferences2 = docListFragment.sharedPref;
                            if (appPreferences2 == null) {
                                fa.i.l("sharedPref");
                                throw null;
                            }
                            AdapterErrors.putBoolean(appPreferences2.preferences, "hwp_file_have", true);
                        }
                    }
                    // Tabs are set up only on the first state-2 event. isAllowed stays true
                    // afterwards.
                    if (!docListFragment.isAllowed) {
                        docListFragment.isAllowed = true;
                        docListFragment.setupTabs();
                    }
                }
            } else {
                // starts the refresh animation of the list
                SmartRefreshLayout refreshLayout = ((FragmentDocListBinding) docListFragment.getBinding()).refreshLayout;
                // The delay is 0 when M0 is set and 400 ms otherwise. The task runs only when H0
                // is None and q(B) holds, and the vice state becomes Refreshing before it is run
                // or posted.
                int delay;
                if (refreshLayout.M0) {
                    delay = 0;
                } else {
                    delay = 400;
                }
                // For example, w0 = 2.0 and y0 = 3.0 give 2.5.
                float dragRate = (refreshLayout.w0 + refreshLayout.y0) / 2.0F;
                if (refreshLayout.H0 == R6.b_2.None && refreshLayout.q(refreshLayout.B)) {
                    P6.f_2 refreshTask = new P6.f_2(refreshLayout, dragRate, refreshLayout.f, 0);
                    refreshLayout.setViceState(R6.b_2.Refreshing);
                    if (delay > 0) {
                        refreshLayout.F0.postDelayed(refreshTask, delay);
                    } else {
                        refreshTask.run();
                    }
                }
            }
        } else {
            ((FragmentDocListBinding) docListFragment.getBinding()).refreshLayout.n();
        }
        return S9.m_2.a;
    }
}
