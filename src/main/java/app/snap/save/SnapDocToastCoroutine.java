package app.snap.save;

import S9.m_2;

import V9.d_2;

import W9.a_2;

import X9.h_2;

import com.bumptech.glide.c_2;
import com.torvozo.R;
import com.torvozo.ui.snap.SnapDocActivity;

import ea.p_2;

import oa.z_2;

import app.util.AppUtils;

/**
 * Coroutine body that only shows the saved toast. It never suspends, so its single step runs
 * straight through.
 */
public final class SnapDocToastCoroutine extends h_2 implements p_2 {
    public final SnapDocActivity activity;

    public SnapDocToastCoroutine(SnapDocActivity snapDocActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = snapDocActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Each invocation builds a fresh instance and runs it with the unit value.
        return ((SnapDocToastCoroutine) m((d_2) obj2, (z_2) obj)).o(m_2.a);
    }

    @Override
    public final d_2 m(d_2 continuation, Object obj) {
        return new SnapDocToastCoroutine(activity, continuation);
    }

    @Override
    public final Object o(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.F(obj);
        AppUtils.showToast(activity, R.string.savedcaps);
        return m_2.a;
    }
}
