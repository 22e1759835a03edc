/*
 * Deferred step run for a ToolFileFragment. Mode 0 jumps the view pager to page 1, and any other
 * mode moves input focus to the search field. Callers post it instead of running it at once; for
 * example, focus is requested 400 ms after the search bar is shown.
 */
package app.tool;

import android.view.View;

import app.binding2.FragmentToolFileBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction implements Runnable {
    public final ToolFileFragment fragment;

    public final int mode;

    public DelayedAction(ToolFileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ToolFileFragment this$0 = this.fragment;
                // Passing false switches pages without the scroll animation; index 1 is the second
                // page.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((FragmentToolFileBinding) this$0.getBinding()).viewPager.setCurrentItem(1, false);
                return;
            default:
                ToolFileFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // If searchEdit is still null when this runs, it throws
                // UninitializedPropertyAccessException instead of returning quietly.
                View view = this$02.searchEdit;
                if (view != null) {
                    view.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
        }
    }
}
