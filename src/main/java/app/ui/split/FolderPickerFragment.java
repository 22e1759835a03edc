/*
 * Shows, as a list, the split output files prepared in the shared SplitViewModel, with an
 * empty-state view handled by a SignatureController. The view model comes through
 * FragmentViewModelLambda producers that all point at the host activity. Because of that,
 * selectedRanges here is the list the split screen filled before opening this fragment.
 * inflateBinding builds the binding, and restoreState configures the empty state and adapter from
 * it. observeData attaches the controller to the activity.
 */
package app.ui.split;

import app.binding2.ConstraintListBinding;
import app.binding2.MainSearchBinding;
import app.dialog.UiActionHandler;
import app.inject.ActionHandler;
import app.range.SplitPdfAdapter;
import app.split.SplitViewModel;
import app.ui2.BaseBindingFragment;
import app.toolbar.SignatureController;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelLazy;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class FolderPickerFragment extends BaseBindingFragment<ConstraintListBinding> {
    public final ViewModelLazy viewModel;
    public final SignatureController dialog;
    public SplitPdfAdapter dirAdapter;

    public FolderPickerFragment() {
        this.dialog = new SignatureController(17);
        // Producers 0, 1 and 2 supply the activity's store, creation extras and factory. This lazy
        // therefore resolves to the activity-scoped SplitViewModel, not one owned by the fragment.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SplitViewModel.class), new FragmentViewModelLambda(this, 0), new FragmentViewModelLambda(this, 1), new FragmentViewModelLambda(this, 2));
    }

    @Override
    public ConstraintListBinding inflateBinding() {
        // Both child views are required. missingId is moved to each id as it is looked up, so the
        // thrown NullPointerException names whichever lookup returned null first.
        View view = getLayoutInflater().inflate(2131558529, null, false);
        int missingId = 2131363193;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363193);
        if (recyclerView != null) {
            missingId = 2131363609;
            View emptyStateView = ViewBindings.findChildViewById(view, 2131363609);
            if (emptyStateView != null) {
                MainSearchBinding emptyState = MainSearchBinding.bind(emptyStateView);
                return new ConstraintListBinding((ConstraintLayout) view, recyclerView, emptyState);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void observeData() {
        SignatureController signatureController = this.dialog;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run while it is.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ActionHandler callback = new ActionHandler(this, 18);
        signatureController.attach(activity, null, callback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // getBinding must already hold the inflated binding. The controller is pointed at its
        // empty-state view and at the activity before configure is called.
        ConstraintListBinding constraintListBinding = (ConstraintListBinding) getBinding();
        MainSearchBinding mainSearchBinding = constraintListBinding.emptyState;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        SignatureController signatureController = this.dialog;
        signatureController.searchBinding = mainSearchBinding;
        signatureController.activity = activity;
        String string = getString(2131886651);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SignatureController.configure(signatureController, string, 0, 0, 0, 0, 4094);

        SplitPdfAdapter dirAdapter = new SplitPdfAdapter(new UiActionHandler(this, 15));
        this.dirAdapter = dirAdapter;
        // The adapter is handed the view model's selectedRanges, which the split preview step
        // fills before it opens this fragment.
        dirAdapter.setItems(((SplitViewModel) viewModel.getValue()).selectedRanges);
        ((ConstraintListBinding) getBinding()).recyclerView.setAdapter(dirAdapter);

    }

    @Override
    public void setupViews() {
    }
}
