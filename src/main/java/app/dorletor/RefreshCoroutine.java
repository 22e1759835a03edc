package app.dorletor;

import S9.m_2;

import app.core.AppContext;
import app.event.FileLoadStateEvent;

import com.App;

import ea.p_2;

import oa.z_2;

// Refreshes the document list once loading has reached state 2.
public final class RefreshCoroutine extends X9.h_2 implements p_2 {
    public final FileLoadStateEvent event;
    public final DocListFragment fragment;

    public RefreshCoroutine(FileLoadStateEvent fileLoadStateEvent, DocListFragment docListFragment, V9.d_2 continuation) {
        super(2, continuation);
        this.event = fileLoadStateEvent;
        this.fragment = docListFragment;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        z_2 coroutineScope = (z_2) scope;
        RefreshCoroutine coroutine = (RefreshCoroutine) m((V9.d_2) continuation, coroutineScope);
        m_2 result = m_2.a;
        // Creates a fresh instance bound to the continuation and runs its body at once; the body
        // never suspends.
        coroutine.o(result);
        return result;
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        return new RefreshCoroutine(this.event, this.fragment, continuation);
    }

    @Override
    public final Object o(Object obj) {
        W9.a_2 coroutineSingletons = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        // Any other state is ignored. Only state 2 clears the global loading flag, and it does so
        // before the list is reloaded.
        if (this.event.state == 2) {
            App app = App.instance;
            AppContext.getInstance().loading = false;
            this.fragment.refreshDocList();
        }
        return m_2.a;
    }
}
