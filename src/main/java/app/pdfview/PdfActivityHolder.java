package app.pdfview;

import android.net.Uri;

import androidx.core.os.BundleKt;

import app.dialog.RenameDialogFragment;
import app.util.AppUtils;
import kotlin.Pair;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.shockwave.pdfium.PdfPasswordException;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

/**
 * Holds only a ViewPdfActivity reference, fixed at construction. It is the PDF view's page,
 * load, error and render listener of that screen.
 */
public final class PdfActivityHolder implements OnPageChangeListener, OnLoadCompleteListener, OnErrorListener, OnRenderListener {
    public final ViewPdfActivity activity;

    public PdfActivityHolder(ViewPdfActivity viewPdfActivity) {
        this.activity = viewPdfActivity;
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        // The page shown now; onStop stores it as the document's last read page.
        this.activity.currentPage = page;
    }

    @Override
    public final void loadComplete(int nbPages) {
        // A reload asked for by the password dialog has now succeeded.
        this.activity.pendingReload = false;
    }

    @Override
    public final void onError(Throwable t) {
        // A protected PDF asks for its password (the name dialog in its password form: a uri and no
        // rename); the answer comes back through onNameEntered. Any other failure closes the screen.
        if (t instanceof PdfPasswordException) {
            this.activity.pendingReload = true;
            Uri uri = this.activity.fileUri;
            RenameDialogFragment dialog = new RenameDialogFragment();
            dialog.setArguments(BundleKt.bundleOf(new Pair("uri_file_bundle", uri)));
            AppUtils.showDialogSafely(this.activity, dialog);
            return;
        }
        AppUtils.showToast(this.activity, com.torvozo.R.string.viewer_open_failed);
        this.activity.finish();
    }

    @Override
    public final void onInitiallyRendered(int nbPages) {
        // The first page is drawn: the saved start page was applied by the configurator.
        this.activity.savedPage = this.activity.currentPage;
    }
}
