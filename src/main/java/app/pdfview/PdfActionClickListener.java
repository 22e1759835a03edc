/*
 * Handles two buttons of the PDF viewer screen, chosen by action: 0 opens the page jump dialog
 * with the viewer's current page count, and any other value flips the portrait setting, saves it
 * to preferences and applies it as the requested screen orientation.
 */
package app.pdfview;

import app.dialog.PageJumpDialog;
import app.storage.AppPreferences;
import app.util.AppUtils;
import app.binding2.ViewPdfBinding;
import com.torvozo.data.model.ViewFileOptions;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import android.view.View;
import androidx.core.os.BundleKt;

public final class PdfActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ViewPdfActivity activity;

    public PdfActionClickListener(ViewPdfActivity viewPdfActivity, int i) {
        this.action = i;
        this.activity = viewPdfActivity;
    }

    @Override
    public final void onClick(View view) {
        int pageCount;
        ViewPdfActivity viewPdfActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(viewPdfActivity, "this$0");
                ViewPdfBinding binding = (ViewPdfBinding) viewPdfActivity.getViewBinding();
                pageCount = binding.pdfViewer.getPageCount();
                PageJumpDialog dialog = new PageJumpDialog();
                // The count goes in as the arg_page_count argument, so the dialog still has it
                // when the framework recreates it from its saved arguments.
                dialog.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("arg_page_count", Integer.valueOf(pageCount))}));
                AppUtils.showDialogSafely(viewPdfActivity, dialog);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewPdfActivity, "this$0");
                ViewFileOptions viewFileOptions = viewPdfActivity.viewOptions;
                // If viewOptions is unset, this first check throws and nothing is toggled, saved
                // or applied.
                if (viewFileOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // Toggling before saving means the stored preference holds the new value: portrait
                // true becomes false, is saved, and then orientation 0 is requested.
                viewFileOptions.setInPortrait(true ^ viewFileOptions.getInPortrait());
                AppPreferences sharedPref = viewPdfActivity.getSharedPref();
                ViewFileOptions viewFileOptions2 = viewPdfActivity.viewOptions;
                if (viewFileOptions2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                sharedPref.setViewFileOptions(viewFileOptions2);
                ViewFileOptions viewFileOptions3 = viewPdfActivity.viewOptions;
                if (viewFileOptions3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // 1 is SCREEN_ORIENTATION_PORTRAIT and 0 is SCREEN_ORIENTATION_LANDSCAPE in
                // ActivityInfo.
                viewPdfActivity.setRequestedOrientation(viewFileOptions3.getInPortrait() ? 1 : 0);
                return;
        }
    }
}
