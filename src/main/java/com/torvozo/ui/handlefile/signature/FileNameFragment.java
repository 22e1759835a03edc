/*
 * A dialog fragment for editing a file name. restoreState tints the input for night or day mode,
 * then fills it with the name passed under "arg_name_file" or with a timestamped default, then
 * posts a delayed action. observeData attaches listeners to the count view, the status view and
 * the input. onAttach looks for a PdfSignHost first in the activity and then in the parent
 * fragment. updateSaveButtonState switches the count view on or off.
 */
package com.torvozo.ui.handlefile.signature;

import app.binding2.EditTextBinding;
import app.dialog.ActionRunner;
import app.dialog.MultiTextWatcher;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class FileNameFragment extends HiltFragmentBase<EditTextBinding> {
    /**
     * Set in onAttach. It stays null when neither the activity nor the parent fragment implements
     * PdfSignHost.
     */
    public PdfSignHost listener;
    /**
     * Matches any single one of the characters < > ? / " : | *.
     */
    public final Regex invalidCharsPattern = new Regex("[<>?/\":|*]");

    @Override // base.BaseBindingDialogFragment
    public final Object inflateBinding() {
        return EditTextBinding.inflate(getLayoutInflater());
    }

    @Override // base.BaseBindingDialogFragment
    public final void setupViews() {
    }

    @Override // base.BaseBindingDialogFragment
    public final void observeData() {
        ((EditTextBinding) getBinding()).count.setOnClickListener(new SaveDialogClickListener(this, 0));
        ((EditTextBinding) getBinding()).status.setOnClickListener(new SaveDialogClickListener(this, 1));
        ((EditTextBinding) getBinding()).input.addTextChangedListener(new MultiTextWatcher(this, 7));
    }

    @Override // base.BaseBindingDialogFragment
    public final void restoreState(Bundle bundle) {
        // Masks uiMode with the night-mode bits (48) and compares the result with the night value
        // (32) to choose between the two tint lists.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((EditTextBinding) getBinding()).input.setBackgroundTintList(requireContext().getColorStateList(2131099797));
        } else {
            ((EditTextBinding) getBinding()).input.setBackgroundTintList(requireContext().getColorStateList(2131099885));
        }
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("arg_name_file") : null;
        // A missing arguments bundle and a missing key both give null here, so the fallback also
        // covers a fragment created without setArguments.
        if (string == null) {
            long currentTimeMillis = System.currentTimeMillis();
            // The default is the prefix plus epoch milliseconds; for example 1700000000000 gives
            // "pdf_1700000000000". Two defaults differ unless they are made in the same
            // millisecond.
            string = "pdf_" + currentTimeMillis;
        }
        ((EditTextBinding) getBinding()).input.setText(string);
        // Runs the action on the main thread 400 ms after the text is set. Until then the handler
        // keeps a reference to this fragment.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, 19), 400L);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Fails at once if the framework passes a null context.
        Intrinsics.checkNotNullParameter(context, "context");
        // super runs the one-time Hilt setup in HiltFragmentBase before the host lookup below.
        super.onAttach(context);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // The activity is checked first, so a host activity wins over a host parent fragment.
        if (requireActivity instanceof PdfSignHost) {
            this.listener = (PdfSignHost) requireActivity;
            return;
        }
        // requireParentFragment throws IllegalStateException when there is no parent fragment. So
        // a non-host activity with no parent makes attach fail.
        Fragment requireParentFragment = requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
        if (requireParentFragment instanceof PdfSignHost) {
            this.listener = (PdfSignHost) requireParentFragment;
        }
    }

    /**
     * z both enables or disables the count view and picks its text colour from one of two colour
     * resources. The binding must exist, so call this only while the fragment's view is alive.
     */
    public static final void updateSaveButtonState(FileNameFragment fileNameFragment, boolean z) {
        if (z) {
            ((EditTextBinding) fileNameFragment.getBinding()).count.setTextColor(fileNameFragment.requireContext().getColor(2131100814));
            ((EditTextBinding) fileNameFragment.getBinding()).count.setEnabled(z);
        } else {
            ((EditTextBinding) fileNameFragment.getBinding()).count.setTextColor(fileNameFragment.requireContext().getColor(2131100226));
            ((EditTextBinding) fileNameFragment.getBinding()).count.setEnabled(z);
        }
    }
}
