package app.snap.save;

import S9.m_2;

import V9.d_2;

import W9.a_2;

import X9.h_2;

import com.bumptech.glide.c_2;
import com.torvozo.R;
import com.torvozo.ui.snap.SnapDocActivity;

import app.docaction.PendingActionRunner;

import ea.p_2;

import launcher.ActionLauncher;

import oa.z_2;

import app.util.AppUtils;

public final class SnapDocOpenCoroutine extends h_2 implements p_2 {
    public final SnapDocActivity activity;
    public final String path;

    public SnapDocOpenCoroutine(d_2 continuation, SnapDocActivity snapDocActivity, String str) {
        super(2, continuation);
        this.path = str;
        this.activity = snapDocActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((SnapDocOpenCoroutine) m((d_2) obj2, (z_2) obj)).o(m_2.a);
    }

    @Override
    public final d_2 m(d_2 continuation, Object obj) {
        // Each new instance keeps the same activity and path.
        String path = this.path;
        return new SnapDocOpenCoroutine(continuation, activity, path);
    }

    @Override
    public final Object o(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.F(obj);
        SnapDocActivity snapDocActivity = this.activity;
        String str = this.path;
        // A null or empty path still reports success with the saved toast but opens nothing.
        // Otherwise the path is handed on with action code 3.
        if (str == null || str.length() == 0) {
            AppUtils.showToast(snapDocActivity, R.string.savedcaps);
        } else {
            ActionLauncher.launch(snapDocActivity, new PendingActionRunner(3, snapDocActivity, str));
        }
        return m_2.a;
    }
}
