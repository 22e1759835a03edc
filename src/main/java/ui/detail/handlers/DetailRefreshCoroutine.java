package ui.detail.handlers;

import S9.m_2;

import W9.a_2;

import V9.d_2;

import X9.h_2;

import androidx.lifecycle.c0_2;

import app.event.FileLoadStateEvent;
import app.binding2.RefreshListBinding;
import app.gallery.RefreshFilesCoroutine;
import app.gallery.ScanViewModel;

import com.bumptech.glide.c_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvozo.data.model.Filter;
import com.torvozo.ui.home.page.detail.DetailActivity;

import ea.p_2;

import oa.C_2;
import oa.K_2;
import oa.z_2;

/**
 * Coroutine reacting to a load-state event. State 1 may start loading more; state 2 rescans files
 * with the current filter; states 0 and 2 also call n on the refresh layout.
 */
public final class DetailRefreshCoroutine extends h_2 implements p_2 {
    public final DetailActivity activity;
    public final FileLoadStateEvent loadState;

    public DetailRefreshCoroutine(FileLoadStateEvent loadState, DetailActivity activity, d_2 continuation) {
        super(2, continuation);
        this.loadState = loadState;
        this.activity = activity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs it at once.
        return ((DetailRefreshCoroutine) m((d_2) obj2, (z_2) obj)).o(m_2.a);
    }

    @Override
    public final d_2 m(d_2 continuation, Object obj) {
        return new DetailRefreshCoroutine(this.loadState, this.activity, continuation);
    }

    @Override
    public final Object o(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.F(obj);
        // States other than 0, 1 and 2 fall through and do nothing.
        switch (this.loadState.state) {
            case 0:
                ((RefreshListBinding) this.activity.getViewBinding()).refresh.n();
                break;
            case 1: {
                SmartRefreshLayout refresh = ((RefreshListBinding) this.activity.getViewBinding()).refresh;
                // Midpoint of x0 and z0, so 1.0 and 2.0 give 1.5.
                float rate = (refresh.x0 + refresh.z0) / 2.0F;
                // Starts loading only while the layout is idle and loading is allowed.
                if (refresh.H0 == R6.b_2.None && refresh.q(refresh.C) && !refresh.T) {
                    P6.f_2 loadTask = new P6.f_2(refresh, rate, refresh.f, 1);
                    // The vice state is set before the task runs, so the guard above rejects a
                    // second start.
                    refresh.setViceState(R6.b_2.Loading);
                    loadTask.run();
                }
                break;
            }
            case 2: {
                ScanViewModel viewModel = this.activity.getViewModel();
                Filter filter = viewModel.filter;
                // The scan is given the filter as it stands at this moment.
                C_2.l(c0_2.g(viewModel), K_2.b, new RefreshFilesCoroutine(viewModel, filter, null), 2);
                ((RefreshListBinding) this.activity.getViewBinding()).refresh.n();
                break;
            }
        }
        return m_2.a;
    }
}
