/*
 * Shows one page of the document held by PdfSignViewActivity. restoreState reads the page index
 * from the "bundle_page" argument, asks the activity's PageSource for that page and adds a
 * PdfPageView for it to the inflated LinearLayout.
 */
package com.torvozo.ui.handlefile.signature;

import app.binding2.LinearPairBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.document.PageSource;
import app.document.PdfPageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PdfPageFragment extends HiltDialogFragmentBase<LinearPairBinding> {
    /**
     * Deferred so requireActivity runs on first use, after attach. Calling it in the constructor
     * would throw because no activity exists yet.
     */
    public final Lazy activityLazy;

    public PdfPageFragment() {
        Function0 activityProvider = this::requireActivity;
        activityLazy = LazyKt.lazy(activityProvider);
    }

    @Override // app.ui2.BaseBindingFragment
    public final Object inflateBinding() {
        // The layout's root must be a LinearLayout. That one view fills both fields of the
        // binding.
        View view = getLayoutInflater().inflate(2131558520, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout layout = (LinearLayout) view;
        return new LinearPairBinding(layout, layout);
    }

    @Override // app.ui2.BaseBindingFragment
    public final void setupViews() {
    }

    @Override // app.ui2.BaseBindingFragment
    public final void observeData() {
    }

    @Override // app.ui2.BaseBindingFragment
    public final void restoreState(Bundle bundle) {
        // Any failure, such as a null document, missing arguments, a bad page index or a host
        // other than PdfSignViewActivity, is printed and leaves the page empty.
        try {
            Context requireContext = requireContext();
            PageSource pageSource = ((PdfSignViewActivity) this.activityLazy.getValue()).pdfDocument;
            Intrinsics.checkNotNull(pageSource);
            ((LinearPairBinding) getBinding()).innerLayout.addView(new PdfPageView(requireContext, pageSource.getPage(requireArguments().getInt("bundle_page"))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
