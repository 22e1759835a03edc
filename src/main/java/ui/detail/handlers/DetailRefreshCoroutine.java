/*
 * Reacts to one file-load state event by driving the pull-to-refresh layout and, for a rescan, the
 * view model's file refresh. invoke builds a fresh copy through create and runs invokeSuspend on
 * it at once with Unit, so each run uses the stored event and activity. The body never suspends
 * and returns Unit directly. States other than 0, 1 and 2 fall through the switch and change
 * nothing.
 */
package ui.detail.handlers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.lifecycle.ViewModelKt;

import app.event.FileLoadStateEvent;
import app.binding2.RefreshListBinding;
import app.gallery.RefreshFilesCoroutine;
import app.gallery.ScanViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvozo.data.model.Filter;
import com.torvozo.ui.home.page.detail.DetailActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine reacting to a load-state event. State 1 may start loading more; state 2 rescans files
 * with the current filter; states 0 and 2 also finish the refresh layout's refresh.
 */
public final class DetailRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetailActivity activity;
    public final FileLoadStateEvent loadState;

    public DetailRefreshCoroutine(FileLoadStateEvent loadState, DetailActivity activity, Continuation continuation) {
        super(2, continuation);
        this.loadState = loadState;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for the cast, though create ignores it.
        return ((DetailRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DetailRefreshCoroutine(this.loadState, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the incoming result holds a failure, before any UI work runs.
        ResultKt.throwOnFailure(obj);
        switch (this.loadState.state) {
            case 0:
                ((RefreshListBinding) this.activity.getViewBinding()).refreshLayout.finishRefresh();
                break;
            case 1: {
                SmartRefreshLayout refresh = ((RefreshListBinding) this.activity.getViewBinding()).refreshLayout;
                // Starts loading only while the layout is idle and loading is allowed; the drag
                // goes to the midpoint of the footer's max-drag and trigger rates.
                refresh.autoLoadMore();
                break;
            }
            case 2: {
                ScanViewModel viewModel = this.activity.getViewModel();
                // The filter reference is read once here, so a later reassignment of the view
                // model's filter field does not reach this launch.
                Filter filter = viewModel.filter;
                // The rescan is launched on the IO dispatcher in the view model's scope and is not
                // awaited, so the refresh indicator is finished right after the launch rather than
                // when the rescan ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshFilesCoroutine(viewModel, filter, null));
                ((RefreshListBinding) this.activity.getViewBinding()).refreshLayout.finishRefresh();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
