package app.filter;

import android.os.Bundle;

import app.documents.FilterBottomDialog;

import com.torvozo.data.model.Filter;

import androidx.core.os.BundleKt;
import kotlin.Pair;

/**
 * Builds the sort sheet for a list. The sheet edits the given filter object itself, so the caller's
 * view model sees the choice once the sheet reports it back through FilterListener.
 */
public final class FilterDialogs {
    private FilterDialogs() {
    }

    /**
     * The favourite-time row is hidden: the document lists sort by date, name and size.
     */
    public static FilterBottomDialog newInstance(Filter filter) {
        FilterBottomDialog dialog = new FilterBottomDialog();
        Bundle args = BundleKt.bundleOf(new Pair("filter_bundle", filter), new Pair("show_fav_bundle", Boolean.FALSE));
        dialog.setArguments(args);
        return dialog;
    }
}
