/*
 * Maps a file-load state event onto the document list screen by stopping or starting the
 * pull-to-refresh indicator. Once loading ends, it asks the list view model to reload with its
 * current filter. That end-of-load path also logs an analytics event the first time HWP files are
 * found, guarded by a stored flag, and builds the fragment's tabs on the first completed load.
 * invoke makes a fresh copy holding the same event and fragment before running it.
 */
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
import prefs.PrefsHelper;
import firebase.remoteconfig.RemoteConfigManager;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine xử lý khi trạng thái tải file thay đổi.
 */
public final class HomeLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both values are captured at construction and copied into each new instance by create.
     */
    public final FileLoadStateEvent state;
    public final DocListFragment fragment;

    public HomeLoadContinuation(FileLoadStateEvent fileLoadStateEvent, DocListFragment docListFragment, Continuation continuation) {
        super(2, continuation);
        this.state = fileLoadStateEvent;
        this.fragment = docListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeLoadContinuation(this.state, this.fragment, continuation);
    }

    /**
     * Reacts to a FileLoadStateEvent. State 0 calls refreshLayout.finishRefresh(), state 1 starts the refresh
     * animation, state 2 finishes a load, and any other state does nothing.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        FileLoadStateEvent fileLoadStateEvent = this.state;
        DocListFragment docListFragment = this.fragment;
        int iState = fileLoadStateEvent.state;
        if (iState != 0) {
            if (iState != 1) {
                // State 2 clears the loading flag, launches ReloadIfIdle through BuildersKt.launch with the
                // view model's current filter, and calls refreshLayout.finishRefresh().
                if (iState == 2) {
                    App app = App.instance;
                    // AppContext's isLocked flag is cleared before the reload is launched.
                    AppContext.getInstance().isLocked = false;
                    FileListViewModel listViewModel = docListFragment.getListViewModel();
                    Filter filter = listViewModel.filter;
                    Intrinsics.checkNotNullParameter(filter, "filter");
                    // The reload runs in the view model's own scope, so it is tied to the view
                    // model's lifetime rather than to this step or the fragment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(listViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadIfIdle(listViewModel, filter, null));
                    ((FragmentDocListBinding) docListFragment.getBinding()).refreshLayout.finishRefresh();
                    // The check reads the file list kept by DocTypes.HWP. An empty list skips both
                    // the analytics event and the flag.
                    if (!DocTypes.HWP.getFiles().isEmpty()) {
                        AppPreferences appPreferences = docListFragment.listener;
                        if (appPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                            throw null;
                        }
                        // The flag guards the have_hwp_file event. Once the event is logged, the
                        // flag is stored as true, so later loads with HWP files log nothing more.
                        if (!appPreferences.preferences.getBoolean("hwp_file_have", false)) {
                            AdPlanGap planGap = RemoteConfigManager.planGap;
                            FirebaseAnalytics.getInstance(AppContext.getContext()).logEvent("have_hwp_file", null);
                            AppPreferences appPreferences2 = docListFragment.listener;
                            if (appPreferences2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                                throw null;
                            }
                            PrefsHelper.putBoolean(appPreferences2.preferences, "hwp_file_have", true);
                        }
                    }
                    // isAllowed makes setupTabs run only on this fragment's first completed load.
                    // Later loads leave the tabs alone.
                    if (!docListFragment.isAllowed) {
                        docListFragment.isAllowed = true;
                        docListFragment.setupTabs();
                    }
                }
            } else {
                // starts the refresh animation of the list
                SmartRefreshLayout refreshLayout = ((FragmentDocListBinding) docListFragment.getBinding()).refreshLayout;
                // autoRefresh waits 0 ms when the layout is attached and 400 ms otherwise, and
                // runs only while the layout is idle with refresh enabled.
                refreshLayout.autoRefresh();
            }
        } else {
            ((FragmentDocListBinding) docListFragment.getBinding()).refreshLayout.finishRefresh();
        }
        // Unit is returned on every path, including unknown states.
        return Unit.INSTANCE;
    }
}
