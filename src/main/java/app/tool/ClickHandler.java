/*
 * Click listener that acts on a ToolFileFragment according to its mode. Mode 0 flips the
 * fragment's checkAll box, mode 1 clears the view model's loadingLiveData flag, and any other mode
 * sets that flag. One class serves several buttons, and each instance is tied to one action by its
 * mode.
 */
package app.tool;

import android.view.View;

import app.binding2.FragmentToolFileBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {

    public final ToolFileFragment fragment;

    public final int mode;

    public ClickHandler(ToolFileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch reads the binding through getBinding when the click happens, so the listener
        // keeps only the fragment and no views.
        switch (this.mode) {
            case 0:
                // Setting the opposite of the current state turns every click into a toggle.
                // setChecked also fires the checkbox's own change listener, if one is set.
                ToolFileFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((FragmentToolFileBinding) this$0.getBinding()).checkAll.setChecked(!((FragmentToolFileBinding) this$0.getBinding()).checkAll.isChecked());
                return;
            case 1:
                ToolFileFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Mode 1 passes FALSE to the search flag (loadingLiveData), and any other mode passes TRUE.
                this$02.getViewModel().loadingLiveData.setValue(Boolean.FALSE);
                return;
            default:
                ToolFileFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.getViewModel().loadingLiveData.setValue(Boolean.TRUE);
                return;
        }
    }
}
