/*
 * Single-argument callback whose action code, fixed at construction, decides how the argument is
 * used on the detail screen. Code 0 takes a document and either opens it or shows a toast when its
 * file is gone. Code 1 takes a loading flag; once the flag is false it repaints the toolbar and
 * status bar, fills the list and count, and toggles the empty and permission views. Code 2 builds
 * the filter dialog from the view model's current filter. Any other code ignores the argument.
 */
package ui.detail.handlers;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.RefreshListBinding;
import app.ui2.BaseBindingAdapter;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.DetailActivity;

import app.filter.FilterDialogs;

import java.io.File;

/**
 * One-argument callback. Action 0 opens a file, 1 applies a loading result, 2 shows the filter
 * dialog, and any other value (the grant-access text) sends the user to grant storage access.
 */
public final class DetailUiUpdater implements Function1 {
    public final int action;
    public final DetailActivity activity;

    public DetailUiUpdater(DetailActivity detailActivity, int action) {
        this.action = action;
        this.activity = detailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DetailActivity detailActivity = this.activity;
        switch (this.action) {
            case 0: {
                DocFile docFile = (DocFile) obj;
                // Existence is checked on the path at call time, so a file deleted after the list
                // was built gets the toast instead of an open attempt.
                if (!new File(docFile.getFile()).exists()) {
                    AppUtils.showToast(detailActivity, 2131887152);
                } else {
                    AppUtils.openDocumentFromFile(detailActivity, docFile, 30);
                }
                return unit;
            }
            case 1: {
                Boolean isLoading = (Boolean) obj;
                // A null argument would throw NullPointerException on unboxing; while loading is
                // true, nothing changes.
                if (!isLoading) {
                    ConstraintLayout toolbarLayout = ((RefreshListBinding) detailActivity.getViewBinding()).toolbar;
                    AppHelpers.backgroundColors(detailActivity.getViewModel().themeRes, 0, 6, toolbarLayout);
                    detailActivity.getWindow().setStatusBarColor(ContextCompat.getColor(detailActivity, detailActivity.getViewModel().themeRes));
                    BaseBindingAdapter adapter = detailActivity.adapter;
                    adapter.setItems(detailActivity.getViewModel().items);
                    TextView countText = ((RefreshListBinding) detailActivity.getViewBinding()).count;
                    StringBuilder builder = new StringBuilder();
                    BaseBindingAdapter currentAdapter = detailActivity.adapter;
                    // The count comes from the adapter's items. For example, 12 items give "12", a
                    // space and then the string resource text.
                    String text = builder.append(String.valueOf(currentAdapter.items.size())).append(" ")
                            .append(detailActivity.getString(2131886319)).toString();
                    countText.setText(text);
                    // Emptiness is judged on the view model's list, while the count above uses the
                    // adapter's list.
                    if (detailActivity.getViewModel().items.isEmpty()) {
                        AppHelpers.visible((LinearLayout) ((RefreshListBinding) detailActivity.getViewBinding()).differ.root);
                    } else {
                        AppHelpers.gone((LinearLayout) ((RefreshListBinding) detailActivity.getViewBinding()).differ.root);
                    }
                    ((RefreshListBinding) detailActivity.getViewBinding()).tabAll.setText(detailActivity.getViewModel().fileName);
                    // The grant-access panel is shown while the app lacks storage access.
                    if (!AppUtils.hasStoragePermissions(detailActivity)) {
                        AppHelpers.visible(((RefreshListBinding) detailActivity.getViewBinding()).progress);
                    } else {
                        AppHelpers.gone(((RefreshListBinding) detailActivity.getViewBinding()).progress);
                    }
                }
                return unit;
            }
            case 2:
                AppUtils.showDialogSafely(detailActivity, FilterDialogs.newInstance(detailActivity.getViewModel().filter));
                return unit;
            default:
                detailActivity.onChoice(true, false);
                return unit;
        }
    }
}
