/*
 * Shows a small framed panel, built by hand after checking that each required child view exists,
 * and sets one click handler on its label. When attached, it looks for an ActionDialogListener:
 * first in the host activity, then in the parent fragment. The first match is kept in listener.
 * restoreState and setupViews are empty, so the panel's content comes from its layout.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding2.FrameTextPanelBinding;
import app.ui2.BaseBindingDialogFragment;
import androidx.viewbinding.ViewBindings;

public final class ActionDialogFragment extends BaseBindingDialogFragment<FrameTextPanelBinding> {

    /**
     * Null until onAttach finds a host that implements ActionDialogListener. It also stays null
     * when neither the activity nor the parent fragment does.
     */
    public ActionDialogListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            FragmentActivity activity = requireActivity();
            if (activity instanceof ActionDialogListener) {
                this.listener = (ActionDialogListener) activity;
            } else {
                // requireParentFragment throws when this fragment has no parent fragment. The
                // catch below swallows that and leaves listener null.
                Fragment parent = requireParentFragment();
                if (parent instanceof ActionDialogListener) {
                    this.listener = (ActionDialogListener) parent;
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final Object inflateBinding() {
        View view = getLayoutInflater().inflate(2131558513, null, false);
        // missingId always holds the ID of the view about to be checked. On the first absent view,
        // the error therefore names that view's resource.
        int missingId = 2131362036;
        TextView actionButton = (TextView) ViewBindings.findChildViewById(view, 2131362036);
        if (actionButton != null) {
            FrameLayout layout = (FrameLayout) view;
            missingId = 2131363668;
            if ((TextView) ViewBindings.findChildViewById(view, 2131363668) != null) {
                missingId = 2131363735;
                if ((TextView) ViewBindings.findChildViewById(view, 2131363735) != null) {
                    // The root FrameLayout fills two constructor slots. The views at the second
                    // and third IDs only have to exist.
                    return new FrameTextPanelBinding(layout, actionButton, layout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void observeData() {
        ((FrameTextPanelBinding) getBinding()).label.setOnClickListener(new DispatchClickListener(this, 6));
    }

    @Override
    public final void setupViews() {
    }
}
