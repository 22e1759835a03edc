/*
 * Click listener for OptionFileDialog whose type picks one action. Types 0 to 4 set a
 * ViewFileOptions flag on the dialog's option. Type 0 sets open-slide and dismisses; types 1 and 2
 * turn continue-page on and off; types 3 and 4 turn vertical view on and off; each of these four
 * then refreshes the dialog through updateOptionStates. Any other type toggles the favourite state
 * of the dialog's docFile and mirrors the result on the themeFive view. Every branch throws
 * UninitializedPropertyAccessException when the field it needs is unset.
 */
package app.dialog;

import android.view.View;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.ViewFileOptions;

import app.binding2.SettingsBinding;
import app.docs2.DocFileProvider;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; any value above 4 takes the favourite branch.
     */
    public final int type;
    public final OptionFileDialog owner;

    /**
     * A null dialog is only caught on the first click, by the parameter check.
     */
    public OptionClickListener(OptionFileDialog optionFileDialog, int i) {
        this.type = i;
        this.owner = optionFileDialog;
    }

    @Override
    public final void onClick(View view) {
        // Read once, so every branch acts on the same dialog.
        OptionFileDialog this$0 = this.owner;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewFileOptions viewFileOptions2 = this$0.option;
                if (viewFileOptions2 != null) {
                    viewFileOptions2.setOpenSlide(true);
                    // Only this branch closes the dialog; the others keep it open and redraw its
                    // option states.
                    this$0.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("option");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewFileOptions viewFileOptions3 = this$0.option;
                if (viewFileOptions3 != null) {
                    viewFileOptions3.setContinuePage(true);
                    this$0.updateOptionStates();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("option");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewFileOptions viewFileOptions4 = this$0.option;
                if (viewFileOptions4 != null) {
                    viewFileOptions4.setContinuePage(false);
                    this$0.updateOptionStates();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("option");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewFileOptions viewFileOptions5 = this$0.option;
                if (viewFileOptions5 != null) {
                    viewFileOptions5.setViewVertical(true);
                    this$0.updateOptionStates();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("option");
                throw null;
            case 4:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewFileOptions viewFileOptions6 = this$0.option;
                if (viewFileOptions6 != null) {
                    viewFileOptions6.setViewVertical(false);
                    this$0.updateOptionStates();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("option");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DocFile file = this$0.docFile;
                if (file != null) {
                    // After toggling, the state is read back from the file rather than flipped
                    // locally, so the view shows whatever toggleFavorite left on it.
                    DocFileProvider.toggleFavorite(file);
                    SettingsBinding binding = (SettingsBinding) this$0.getBinding();
                    DocFile file2 = this$0.docFile;
                    if (file2 != null) {
                        boolean favorite = file2.isFavorite();
                        binding.themeFive.setActivated(favorite);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("docFile");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("docFile");
                throw null;
        }
    }
}
