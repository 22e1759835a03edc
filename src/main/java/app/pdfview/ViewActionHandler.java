/*
 * Function1 callbacks for the document screen, chosen by action, each returning Unit. Action 0
 * marks the document loaded and hides the shimmer; 1 reopens the uri through
 * AppUtils.openDocument; 2 opens the file options dialog; 3 shares the file or, with no DocFile,
 * the uri; 4 draws a view of the screen into a bitmap and saves it on the IO dispatcher; any other
 * action passes the view to onViewClicked.
 */
package app.pdfview;

import app.dialog.OptionFileDialog;
import app.share.ShareHelper;
import app.util.AppUtils;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.ViewFileOptions;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import app.docs2.DocFileProvider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ViewActionHandler implements Function1 {
    public final int action;
    public final ViewDocumentActivity activity;

    public ViewActionHandler(ViewDocumentActivity viewDocumentActivity, int i) {
        this.action = i;
        this.activity = viewDocumentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        ViewDocumentActivity viewDocumentActivity = this.activity;
        result = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                viewDocumentActivity.isLoaded = true;
                ShimmerFrameLayout shimmerFrameLayout = viewDocumentActivity.layoutShimmer;
                if (shimmerFrameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutShimmer");
                    throw null;
                }
                com.bumptech.glide.AppHelpers.gone(shimmerFrameLayout);
                return result;
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Uri uri = this.activity.uri;
                // Throws if the activity has no uri, before openDocument runs.
                Intrinsics.checkNotNull(uri);
                AppUtils.openDocument(this.activity, uri, true, false, false, this.activity.docFile, false);
                return result;
            case 2:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                ViewDocumentActivity viewDocumentActivity2 = this.activity;
                DocFile docFile = viewDocumentActivity2.docFile;
                if (docFile != null) {
                    // The DocFile goes to the dialog as JSON text, alongside the view options and
                    // a false is_lib_bundle flag.
                    String string = DocFileProvider.toJson(docFile);
                    ViewFileOptions options = viewDocumentActivity2.options;
                    if (options == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("options");
                        throw null;
                    }
                    OptionFileDialog dialog = new OptionFileDialog();
                    dialog.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("docFileJson", string), new Pair("view_file_option_bundle", options), new Pair("is_lib_bundle", Boolean.FALSE)}));
                    AppUtils.showDialogSafely(viewDocumentActivity2, dialog);
                } else {
                    // Without a DocFile no dialog opens; only a toast is shown.
                    AppUtils.showToast(viewDocumentActivity2, 2131886868);
                }
                return result;
            case 3:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                DocFile docFile2 = this.activity.docFile;
                if (docFile2 != null) {
                    // With a DocFile the share uses a File built from its getFile path; otherwise
                    // it shares the activity's uri, which must be non-null.
                    ShareHelper.shareFile(this.activity, new File(docFile2.getFile()));
                } else {
                    ViewDocumentActivity viewDocumentActivity3 = this.activity;
                    Uri uri2 = viewDocumentActivity3.uri;
                    Intrinsics.checkNotNull(uri2);
                    ShareHelper.shareUri(viewDocumentActivity3, uri2);
                }
                return result;
            case 4:
                View view4 = (View) obj;
                Intrinsics.checkNotNullParameter(view4, "it");
                View findViewById = (RelativeLayout) this.activity.findViewById(2131362290);
                Bitmap bitmap = null;
                try {
                    // If the view is missing or createBitmap throws, for example for a zero
                    // measured width or height before layout, bitmap stays null and the toast path
                    // runs; if only draw throws, the partly drawn bitmap is still saved.
                    bitmap = Bitmap.createBitmap(findViewById.getMeasuredWidth(), findViewById.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    findViewById.draw(new Canvas(bitmap));
                } catch (Exception ignored) {
                }
                if (bitmap != null) {
                    // The save runs in a new scope on the IO dispatcher, so the click returns at
                    // once; SaveBitmapCoroutine gets the bitmap and the activity.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapCoroutine(bitmap, this.activity, null));
                } else {
                    AppUtils.showToast(this.activity, 2131886288);
                }
                return result;
            default:
                ViewDocumentActivity.onViewClicked(viewDocumentActivity, (View) obj);
                return result;
        }
    }
}
