/*
 * Supplies the host fragment's parent fragment on demand; requireParentFragment throws
 * IllegalStateException if the host is not nested inside another fragment.
 */
package app.util3;

import androidx.fragment.app.Fragment;

import app.doclist.DocListFragment2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ParentFragmentProvider implements Function0 {
    public final DocListFragment2 host;

    public ParentFragmentProvider(DocListFragment2 host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = host.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment(...)");
        return fragment;
    }
}
