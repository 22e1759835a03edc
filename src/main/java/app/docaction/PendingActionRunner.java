/*
 * Runs one follow-up step, chosen by kind, when invoked with no arguments. Kinds 0 and 1 open the
 * detail screen for a saved scan. Kind 2 opens the snap screen for a file. Kind 3 closes the snap
 * screen, adds the new file to the front of DocFileProvider's shared lists and opens the result
 * screen. Any other kind hands an Intent to the splash activity.
 */
package app.docaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;
import com.torvozo.ui.home.page.detail.DetailActivity;
import com.torvozo.ui.snap.SnapDocActivity;
import com.torvozo.ui.snap.SnapResultActivity;

import app.docs2.DocFileProvider;
import app.docs2.DocTypes;
import app.model2.SavedKey;
import app.util.AppUtils;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PendingActionRunner implements Function0 {
    // Selects which deferred action runs.
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Owner and payload types depend on kind: a saved scan, a File, a path String or an Intent; a
     * mismatched pair fails with a ClassCastException in invoke.
     */
    public PendingActionRunner(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                DocumentListFragment this$0 = (DocumentListFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SavedKey scannedImages = (SavedKey) payload;
                Intrinsics.checkNotNullParameter(scannedImages, "$scannedImages");
                int detailDefault = DetailActivity.DEFAULT_INDEX;
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Intent intent = new Intent(requireContext, (Class<?>) DetailActivity.class);
                // The SavedKey object itself travels under bundle_scanned_image; kind 1 uses the
                // same key from an activity owner.
                intent.putExtra("bundle_scanned_image", scannedImages);
                this$0.startActivity(intent);
                return unit;
            case 1:
                int searchDefault = SearchScannedImageActivity.defaultIndex;
                SearchScannedImageActivity this$02 = (SearchScannedImageActivity) owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SavedKey scannedImages2 = (SavedKey) payload;
                Intrinsics.checkNotNullParameter(scannedImages2, "$scannedImages");
                Intent intent2 = new Intent(this$02, (Class<?>) DetailActivity.class);
                intent2.putExtra("bundle_scanned_image", scannedImages2);
                this$02.startActivity(intent2);
                return unit;
            case 2:
                int snapDefault = SnapDocActivity.defaultMode;
                // Uri.fromFile gives a file-scheme Uri for the payload, which becomes the intent's
                // data.
                Uri uriFile = Uri.fromFile((File) payload);
                ViewPdfActivity context = (ViewPdfActivity) owner;
                int statusBarColor = context.statusBarColor;
                Intent intent3 = new Intent(context, (Class<?>) SnapDocActivity.class);
                intent3.setData(uriFile);
                // The viewer's status bar color is forwarded under color_id.
                intent3.putExtra("color_id", statusBarColor);
                context.startActivity(intent3);
                return unit;
            case 3:
                SnapDocActivity context2 = (SnapDocActivity) owner;
                AppUtils.showToast(context2, 2131886711);
                // finish only asks the activity to close; the method keeps running and still uses
                // the activity as the Context for the result screen below.
                context2.finish();
                String filePath = (String) payload;
                File file = new File(filePath);
                // The file is checked after finishing; if it is missing, a second toast is shown
                // and no list changes.
                if (file.exists()) {
                    DocFileProvider companion = DocFileProvider.lock;
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    long lastModified = file.lastModified();
                    long lastModified2 = file.lastModified();
                    DocType defaultType = DocTypes.UNKNOWN;
                    // Both time fields take lastModified; a path /docs/scan.pdf, for example,
                    // gives name scan.pdf and path /docs/scan.pdf.
                    DocFile docFile = new DocFile(path, name, lastModified, lastModified2, null, false, 6, 0, 0.0f, 32112);
                    // The new file is added to the lists of the types with id 6 and id 0.
                    Iterator it = DocFileProvider.docTypes.iterator();
                    while (it.hasNext()) {
                        DocType docType = (DocType) it.next();
                        int typeId = docType.getId();
                        DocType defaultType2 = DocTypes.UNKNOWN;
                        if (typeId == 6 || docType.getId() == 0) {
                            // Index 0 puts the new file first, and this same DocFile instance is
                            // shared by every list it enters, so a later change to it shows in
                            // each.
                            docType.getFiles().add(0, docFile);
                        }
                    }
                    // Added to pinnedFiles and allFiles whatever the type matches were, always at
                    // the front.
                    DocFileProvider.pinnedFiles.add(0, docFile);
                    DocFileProvider.allFiles.add(0, docFile);
                    int resultDefault = SnapResultActivity.defaultValue;
                    // The result screen gets the activity's colorId and the raw path string, not
                    // the DocFile.
                    Intent intent4 = com.bumptech.glide.AppHelpers.snapResultIntent(context2, context2.colorId, filePath);
                    context2.startActivity(intent4);
                } else {
                    AppUtils.showToast(context2, 2131886554);
                }
                return unit;
            default:
                int splashDefault = SplashJoinActivity.INITIAL_VALUE;
                // Any kind other than 0 to 3 lands here; the payload must be an Intent, which the
                // splash activity handles.
                SplashJoinActivity this$03 = (SplashJoinActivity) owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.handleIntent((Intent) payload);
                return unit;
        }
    }
}
