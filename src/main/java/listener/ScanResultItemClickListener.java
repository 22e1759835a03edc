/*
 * Handles a tap on a split option. The adapter's list is rebuilt with only the tapped option
 * active, and that option is stored as the view model's current split. The three input areas are
 * then shown or hidden by the option's type. adapterView must be set before the first tap.
 */
package listener;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding2.SplitActivityBinding;
import app.handlefile.MultiTypeAdapter;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.Split;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row click of the split screen's option list (kind 11): the tapped option becomes the current
 * split and the only active row, the input it needs (custom ranges, the fixed-range text or the
 * pages to delete) is shown, and the bottom actions are enabled.
 */
public final class ScanResultItemClickListener implements Function3 {
    public final SplitActivity activity;
    public final int kind;

    public ScanResultItemClickListener(SplitActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object binding, Object position) {
        // The item argument is the tapped Split; checkNotNullParameter throws on null before any
        // state changes.
        Split split = (Split) item;
        Intrinsics.checkNotNullParameter(split, "split");
        SplitActivity splitActivity = this.activity;
        MultiTypeAdapter adapter = splitActivity.adapterView;
        // adapterView is late-initialized; a tap before it is set throws here rather than failing
        // later on a null.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterView");
            throw null;
        }
        // A new list is built from the adapter's items and passed back through setItems, instead
        // of changing the adapter's list in place.
        ArrayList options = new ArrayList(adapter.items);
        // Comparison is by identity: only the tapped object becomes active, and every other
        // option, even an equal one, is set inactive.
        for (Object option : options) {
            ((Split) option).setActive(option == split);
        }
        adapter.setItems(options);
        splitActivity.getViewModel().currentSplit = split;
        SplitActivityBinding viewBinding = (SplitActivityBinding) splitActivity.getViewBinding();
        // Each area shows only for its own type; a type other than these three hides all of them.
        showWhen(viewBinding.customRangeLayout, split.getType() == Split.Type.CUSTOM_RANGE);
        showWhen(viewBinding.inputEditText, split.getType() == Split.Type.FIXED_RANGE);
        showWhen(viewBinding.removeRangeLayout, split.getType() == Split.Type.DELETE_PAGE);
        // Any selection makes the bottom actions fully opaque and enabled, whatever type was
        // chosen.
        viewBinding.bottomActionLayout.setAlpha(1.0f);
        viewBinding.bottomActionLayout.setEnabled(true);
        return Unit.INSTANCE;
    }

    /**
     * Picks AppHelpers.visible or AppHelpers.gone for the view according to the flag.
     */
    private static void showWhen(View view, boolean visible) {
        if (visible) {
            AppHelpers.visible(view);
        } else {
            AppHelpers.gone(view);
        }
    }
}
