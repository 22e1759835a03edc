/*
 * Acts as a single Kotlin one-argument callback whose behaviour is chosen by the kind code given
 * at construction, with target holding the object the callback acts on. Each kind expects a
 * specific target type and argument type. These range from view clicks on dialogs and activities
 * to UiState updates that drive progress, list and empty views, so a mismatched pair fails with
 * ClassCastException inside invoke. Codes 0 to 14 have their own branches, and any other code
 * takes the default folder-picker branch. Every branch that completes returns Unit.
 */
package app.dialog;

import app.R;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentActivity;

import app.ads.adapter.NativeAdAdapter;
import app.billing2.BillingManager;
import app.binding2.ConvertProgressBinding;
import app.binding2.DocumentListBinding;
import app.binding2.ScannedPdfBinding;
import app.binding2.SearchScannedImageBinding;
import app.binding2.SearchScannedPdfBinding;
import app.docaction.DocumentListFragment;
import app.docs2.DocTypes;
import app.documents.DocFileActionListener;
import app.documents.OptionBottomDialog;
import app.model2.UiState;
import app.model2.IdleState;
import app.model2.ImagesSuccess;
import app.model2.LoadingState;
import app.model2.PdfsSuccess;
import app.range.SplitPdfAdapter;
import app.scan.dialog.QualityBottomPdfDialog;
import app.scan.dialog.QualityListener;
import app.scan.ui.ScanActivityListener;
import app.scanlist.ScannedFileAdapter;
import app.scanlist.ScannedPdfFragment;
import app.search.PdfSearchViewModel;
import app.search.ScannedImageSearchViewModel;
import app.storage.AppPreferences;
import app.ui.split.FolderPickerFragment;
import app.util.AppUtils;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;
import com.torvozo.data.model.Image;
import com.torvozo.data.model.Option;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.handlefile.scan.stores.scanned.ScannedPdfsActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedPdfActivity;
import com.torvozo.ui.handlefile.slide.SlideActivity;
import com.torvozo.ui.home.page.detail.InformationActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.snap.SnapResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.io.FilesKt;

public final class UiActionHandler implements Function1 {
    /**
     * Selects the branch in invoke; it must match the runtime type of target, for example kind 12
     * needs a PremiumActivity.
     */
    public final int kind;
    /**
     * Receiver of the callback; its type depends on kind, such as a fragment, activity, adapter or
     * result launcher.
     */
    public final Object target;

    public UiActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Reads target once, casts it and the argument to the types the chosen branch expects, and
     * null-checks them with Kotlin's Intrinsics, which throw NullPointerException naming the
     * parameter.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                CompressResultFragment compressResultFragment = (CompressResultFragment) obj2;
                Intrinsics.checkNotNullParameter(compressResultFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The dialog is dismissed before the document is opened; the loop below reads
                // fileFromUri for each document type, so it throws if that property was never set
                // while TYPES has entries.
                compressResultFragment.dismiss();
                Iterator it = DocTypes.TYPES.iterator();
                while (it.hasNext()) {
                    ArrayList extensionFile = ((DocType) it.next()).getExtensionFile();
                    File file = compressResultFragment.fileFromUri;
                    if (file == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileFromUri");
                        throw null;
                    }
                    extensionFile.contains(FilesKt.getExtension(file));
                }
                FragmentActivity requireActivity = compressResultFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Uri uri = compressResultFragment.uri;
                // uri must have been assigned on the fragment; otherwise Kotlin's
                // uninitialized-property exception is thrown instead of opening anything.
                if (uri != null) {
                    AppUtils.openDocument(requireActivity, uri, false, false, true, null, false);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("uri");
                throw null;
            case 1:
                String str = (String) obj;
                ConvertProgressDialog convertProgressDialog = (ConvertProgressDialog) obj2;
                Intrinsics.checkNotNullParameter(convertProgressDialog, "this$0");
                // The progress arrives as text. An empty string leaves the bar untouched, while a
                // value such as "42.5" switches the bar to determinate and sets 42.5; text that is
                // not a number makes parseFloat throw NumberFormatException.
                Intrinsics.checkNotNull(str);
                if (str.length() > 0) {
                    ((ConvertProgressBinding) convertProgressDialog.getBinding()).progressBar.setIndeterminateMode(false);
                    ((ConvertProgressBinding) convertProgressDialog.getBinding()).progressBar.setProgress(Float.parseFloat(str));
                }
                return unit;
            case 2:
                View view2 = (View) obj;
                QualityBottomPdfDialog qualityBottomPdfDialog = (QualityBottomPdfDialog) obj2;
                Intrinsics.checkNotNullParameter(qualityBottomPdfDialog, "this$0");
                Intrinsics.checkNotNullParameter(view2, "it");
                // The listener is cast to ViewFileScanActivity, whose sharedPref must already be
                // initialized whenever level 4 is chosen.
                QualityListener qualityListener = qualityBottomPdfDialog.getListener();
                if (qualityListener != null) {
                    int quality = qualityBottomPdfDialog.getQuality();
                    ViewFileScanActivity viewFileScanActivity = (ViewFileScanActivity) qualityListener;
                    // Quality level 4 depends on VIP status: a non-VIP user gets the reward dialog
                    // instead and the quality is not applied, while any other level is applied
                    // directly.
                    if (quality == 4) {
                        AppPreferences appPreferences = viewFileScanActivity.sharedPref;
                        if (appPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                            throw null;
                        }
                        if (appPreferences.isVip()) {
                            viewFileScanActivity.applyQuality(quality);
                        } else {
                            AppUtils.showDialogSafely(viewFileScanActivity, new RewardDialogFragment());
                        }
                    } else {
                        viewFileScanActivity.applyQuality(quality);
                    }
                }
                // The sheet closes on every path, including when no listener is set.
                qualityBottomPdfDialog.dismiss();
                return unit;
            case 3:
                View view3 = (View) obj;
                ScannedPdfsActivity scannedPdfsActivity = (ScannedPdfsActivity) obj2;
                int i2 = ScannedPdfsActivity.defaultMode;
                Intrinsics.checkNotNullParameter(scannedPdfsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view3, "it");
                int i3 = scannedPdfsActivity.currentIndex;
                // currentIndex picks the search screen: 0 opens PDF search, 1 opens image search,
                // and any other index throws IllegalArgumentException with a message built from
                // the index.
                if (i3 == 0) {
                    scannedPdfsActivity.startActivity(new Intent(scannedPdfsActivity, SearchScannedPdfActivity.class));
                    return unit;
                } else if (i3 == 1) {
                    scannedPdfsActivity.startActivity(new Intent(scannedPdfsActivity, SearchScannedImageActivity.class));
                    return unit;
                } else {
                    throw new IllegalArgumentException(com.google.android.gms.internal.mlkit_common.a_2.h(scannedPdfsActivity.currentIndex, "Invalid page position: "));
                }
            case 4:
                UiState progressEvent = (UiState) obj;
                DocumentListFragment documentListFragment = (DocumentListFragment) obj2;
                Intrinsics.checkNotNullParameter(documentListFragment, "this$0");
                // LoadingState.FIRST is ignored. SECOND shows the spinner and hides the list and
                // empty layout (visibility 0 is VISIBLE, 4 INVISIBLE). An ImagesSuccess result
                // replaces the spinner with either the empty layout or the filled list, and any
                // other state throws.
                if (Intrinsics.areEqual(progressEvent, LoadingState.FIRST)) {
                    return unit;
                }
                if (Intrinsics.areEqual(progressEvent, LoadingState.SECOND)) {
                    ((DocumentListBinding) documentListFragment.getBinding()).progressBar.setVisibility(0);
                    ((DocumentListBinding) documentListFragment.getBinding()).recyclerView.setVisibility(4);
                    ((DocumentListBinding) documentListFragment.getBinding()).emptyLayout.setVisibility(4);
                } else if (progressEvent instanceof ImagesSuccess) {
                    ((DocumentListBinding) documentListFragment.getBinding()).progressBar.setVisibility(4);
                    // The images field is cast to List, and isEmpty decides between the empty
                    // layout and the list.
                    List images = (List) ((ImagesSuccess) progressEvent).images;
                    if (images.isEmpty()) {
                        ((DocumentListBinding) documentListFragment.getBinding()).recyclerView.setVisibility(4);
                        ((DocumentListBinding) documentListFragment.getBinding()).emptyLayout.setVisibility(0);
                    } else {
                        ((DocumentListBinding) documentListFragment.getBinding()).recyclerView.setVisibility(0);
                        ((DocumentListBinding) documentListFragment.getBinding()).emptyLayout.setVisibility(4);
                        // adapter must be initialized by the time a non-empty result arrives, or
                        // Kotlin's uninitialized-property exception is thrown.
                        NativeAdAdapter nativeAdAdapter = documentListFragment.adapter;
                        if (nativeAdAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // The adapter gets the new images with its current noAds setting, and the
                        // fragment's items list is then cleared and refilled with the same images.
                        nativeAdAdapter.setData(images, nativeAdAdapter.noAds);
                        ArrayList list = documentListFragment.items;
                        list.clear();
                        list.addAll(images);
                    }
                } else {
                    throw new IllegalArgumentException("Invalid response type");
                }
                return unit;
            case 5:
                UiState errorEvent = (UiState) obj;
                ScannedPdfFragment scannedPdfFragment = (ScannedPdfFragment) obj2;
                Intrinsics.checkNotNullParameter(scannedPdfFragment, "this$0");
                // Same pattern as the document list, keyed on IdleState and PdfsSuccess: FIRST
                // does nothing, SECOND shows the progress bar, a result shows either the empty
                // layout or the PDFs, and other states throw.
                if (Intrinsics.areEqual(errorEvent, IdleState.FIRST)) {
                    return unit;
                }
                if (Intrinsics.areEqual(errorEvent, IdleState.SECOND)) {
                    ((ScannedPdfBinding) scannedPdfFragment.getBinding()).progressBar.setVisibility(0);
                    ((ScannedPdfBinding) scannedPdfFragment.getBinding()).recyclerView.setVisibility(4);
                    ((ScannedPdfBinding) scannedPdfFragment.getBinding()).layout.setVisibility(4);
                } else if (errorEvent instanceof PdfsSuccess) {
                    ((ScannedPdfBinding) scannedPdfFragment.getBinding()).progressBar.setVisibility(4);
                    List pdfs = (List) ((PdfsSuccess) errorEvent).pdfs;
                    if (pdfs.isEmpty()) {
                        ((ScannedPdfBinding) scannedPdfFragment.getBinding()).recyclerView.setVisibility(4);
                        ((ScannedPdfBinding) scannedPdfFragment.getBinding()).layout.setVisibility(0);
                    } else {
                        ((ScannedPdfBinding) scannedPdfFragment.getBinding()).recyclerView.setVisibility(0);
                        ((ScannedPdfBinding) scannedPdfFragment.getBinding()).layout.setVisibility(4);
                        // The adapter must be set up before a non-empty result arrives, otherwise
                        // the uninitialized-property exception is thrown.
                        ScannedFileAdapter scannedFileAdapter = scannedPdfFragment.adapter;
                        if (scannedFileAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scannedPdfAdapter");
                            throw null;
                        }
                        // The adapter's own list is replaced in place, and notifyDataSetChanged
                        // redraws every row because the whole list may have changed.
                        ArrayList list2 = scannedFileAdapter.items;
                        list2.clear();
                        list2.addAll(pdfs);
                        scannedFileAdapter.notifyDataSetChanged();
                    }
                } else {
                    throw new IllegalArgumentException("Invalid response type");
                }
                return unit;
            case 6:
                UiState progressEvent2 = (UiState) obj;
                SearchScannedImageActivity searchScannedImageActivity = (SearchScannedImageActivity) obj2;
                int i4 = SearchScannedImageActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(searchScannedImageActivity, "this$0");
                // FIRST is ignored. SECOND marks the view model not ready, starts any query that
                // was waiting, and shows both the results area and the loading indicator.
                if (Intrinsics.areEqual(progressEvent2, LoadingState.FIRST)) {
                    return unit;
                }
                if (Intrinsics.areEqual(progressEvent2, LoadingState.SECOND)) {
                    ScannedImageSearchViewModel imageViewModel = (ScannedImageSearchViewModel) searchScannedImageActivity.viewModel.getValue();
                    imageViewModel.ready = false;
                    String pendingQuery = imageViewModel.pendingQuery;
                    // run the pending query, if any
                    if (pendingQuery != null) {
                        // The pending query is cleared before search runs, so it is started once
                        // and not again on a later state.
                        imageViewModel.pendingQuery = null;
                        imageViewModel.search(pendingQuery);
                    }
                    ((SearchScannedImageBinding) searchScannedImageActivity.getViewBinding()).resultsView.setVisibility(0);
                    ((SearchScannedImageBinding) searchScannedImageActivity.getViewBinding()).loadingView.setVisibility(0);
                    ((SearchScannedImageBinding) searchScannedImageActivity.getViewBinding()).emptyView.setVisibility(4);
                } else if (progressEvent2 instanceof ImagesSuccess) {
                    // The images are read before the loading view is hidden; an empty list swaps
                    // the results view for the empty view.
                    List images2 = (List) ((ImagesSuccess) progressEvent2).images;
                    ((SearchScannedImageBinding) searchScannedImageActivity.getViewBinding()).loadingView.setVisibility(8);
                    if (images2.isEmpty()) {
                        ((SearchScannedImageBinding) searchScannedImageActivity.getViewBinding()).resultsView.setVisibility(4);
                        ((SearchScannedImageBinding) searchScannedImageActivity.getViewBinding()).emptyView.setVisibility(0);
                    } else {
                        // Only a non-empty result marks the view model ready and runs a waiting
                        // query; an empty one shows the empty view and leaves ready unchanged.
                        ScannedImageSearchViewModel imageViewModel = (ScannedImageSearchViewModel) searchScannedImageActivity.viewModel.getValue();
                        imageViewModel.ready = true;
                        String pendingQuery = imageViewModel.pendingQuery;
                        // run the pending query, if any
                        if (pendingQuery != null) {
                            imageViewModel.pendingQuery = null;
                            imageViewModel.search(pendingQuery);
                        }
                        ((SearchScannedImageBinding) searchScannedImageActivity.getViewBinding()).resultsView.setVisibility(0);
                        ((SearchScannedImageBinding) searchScannedImageActivity.getViewBinding()).emptyView.setVisibility(4);
                        NativeAdAdapter nativeAdAdapter2 = searchScannedImageActivity.adapter;
                        if (nativeAdAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // The image list goes to the ad-aware adapter with its current noAds
                        // setting.
                        nativeAdAdapter2.setData(images2, nativeAdAdapter2.noAds);
                    }
                } else {
                    // Any other UiState is rejected with IllegalArgumentException, as in the other
                    // list branches.
                    throw new IllegalArgumentException("Invalid response type");
                }
                return unit;
            case 7:
                UiState errorEvent2 = (UiState) obj;
                SearchScannedPdfActivity searchScannedPdfActivity = (SearchScannedPdfActivity) obj2;
                int i5 = SearchScannedPdfActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(searchScannedPdfActivity, "this$0");
                if (Intrinsics.areEqual(errorEvent2, IdleState.FIRST)) {
                    return unit;
                }
                // Mirrors the image search branch for PDFs: SECOND clears ready and runs any
                // waiting query, and a PdfsSuccess result hides the loading view.
                if (Intrinsics.areEqual(errorEvent2, IdleState.SECOND)) {
                    PdfSearchViewModel pdfViewModel = searchScannedPdfActivity.getViewModel();
                    pdfViewModel.ready = false;
                    String pendingQuery = pdfViewModel.pendingQuery;
                    // run the pending query, if any
                    if (pendingQuery != null) {
                        pdfViewModel.pendingQuery = null;
                        pdfViewModel.search(pendingQuery);
                    }
                    ((SearchScannedPdfBinding) searchScannedPdfActivity.getViewBinding()).resultsView.setVisibility(0);
                    ((SearchScannedPdfBinding) searchScannedPdfActivity.getViewBinding()).loadingView.setVisibility(0);
                    ((SearchScannedPdfBinding) searchScannedPdfActivity.getViewBinding()).emptyView.setVisibility(4);
                } else if (errorEvent2 instanceof PdfsSuccess) {
                    // pdfs is cast to List, and its emptiness picks between the results view and
                    // the empty view.
                    List pdfs2 = (List) ((PdfsSuccess) errorEvent2).pdfs;
                    ((SearchScannedPdfBinding) searchScannedPdfActivity.getViewBinding()).loadingView.setVisibility(8);
                    // A non-empty result sets ready, runs a waiting query and refills the adapter;
                    // an empty result only swaps the results view for the empty view.
                    if (!pdfs2.isEmpty()) {
                        PdfSearchViewModel pdfViewModel = searchScannedPdfActivity.getViewModel();
                        pdfViewModel.ready = true;
                        String pendingQuery = pdfViewModel.pendingQuery;
                        // run the pending query, if any
                        if (pendingQuery != null) {
                            pdfViewModel.pendingQuery = null;
                            pdfViewModel.search(pendingQuery);
                        }
                        ((SearchScannedPdfBinding) searchScannedPdfActivity.getViewBinding()).resultsView.setVisibility(0);
                        ((SearchScannedPdfBinding) searchScannedPdfActivity.getViewBinding()).emptyView.setVisibility(4);
                        // scannedPdfAdapter is cast to ScannedFileAdapter, whose items list is
                        // refilled in place before notifyDataSetChanged.
                        ScannedFileAdapter searchAdapter = (ScannedFileAdapter) searchScannedPdfActivity.scannedPdfAdapter;
                        searchAdapter.items.clear();
                        searchAdapter.items.addAll(pdfs2);
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        ((SearchScannedPdfBinding) searchScannedPdfActivity.getViewBinding()).resultsView.setVisibility(4);
                        ((SearchScannedPdfBinding) searchScannedPdfActivity.getViewBinding()).emptyView.setVisibility(0);
                    }
                } else {
                    throw new IllegalArgumentException("Invalid response type");
                }
                return unit;
            // Forwards the file argument unchanged to the ScanActivityListener target.
            case 8:
                ((ScanActivityListener) obj2).invoke((File) obj);
                return unit;
            case 9:
                View view4 = (View) obj;
                SlideActivity slideActivity = (SlideActivity) obj2;
                int i6 = SlideActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(slideActivity, "this$0");
                Intrinsics.checkNotNullParameter(view4, "it");
                // The back arrow acts as the system back press.
                slideActivity.onBackPressed();
                return unit;
            case 10:
                Option option = (Option) obj;
                OptionBottomDialog optionBottomDialog = (OptionBottomDialog) obj2;
                Intrinsics.checkNotNullParameter(optionBottomDialog, "this$0");
                Intrinsics.checkNotNullParameter(option, "it");
                // Only a PRINT option is passed to the listener, together with the dialog's
                // docFile; every option, including PRINT with no listener, closes the dialog.
                if (option.getType() == Option.Type.PRINT) {
                    DocFileActionListener docFileActionListener = optionBottomDialog.getOptionListener();
                    if (docFileActionListener != null) {
                        DocFile docFile = optionBottomDialog.docFile;
                        // docFile is checked only when a listener exists; an unset docFile then
                        // throws the uninitialized-property exception.
                        if (docFile != null) {
                            docFileActionListener.onDocSelected(docFile);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("docFile");
                            throw null;
                        }
                    }
                    optionBottomDialog.dismiss();
                    return unit;
                }
                optionBottomDialog.dismiss();
                return unit;
            case 11:
                View view5 = (View) obj;
                InformationActivity informationActivity = (InformationActivity) obj2;
                int i7 = InformationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(informationActivity, "this$0");
                Intrinsics.checkNotNullParameter(view5, "it");
                // Closing the screen is the whole action; the view argument is only null-checked.
                informationActivity.finish();
                return unit;
            case 12:
                View view6 = (View) obj;
                PremiumActivity premiumActivity = (PremiumActivity) obj2;
                int i8 = PremiumActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Intrinsics.checkNotNullParameter(view6, "it");
                BillingManager billingManager = premiumActivity.billingManager;
                // Starts the purchase flow from this activity; an unset billingManager throws
                // instead of doing nothing.
                if (billingManager != null) {
                    billingManager.launchBillingFlow(premiumActivity);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                throw null;
            case 13:
                Image image = (Image) obj;
                SplitPdfAdapter splitPdfAdapter = (SplitPdfAdapter) obj2;
                Intrinsics.checkNotNullParameter(splitPdfAdapter, "this$0");
                Intrinsics.checkNotNullParameter(image, "it");
                // Hands the clicked image to the adapter's onItemClick callback, so the adapter's
                // owner decides what happens.
                splitPdfAdapter.onItemClick.invoke(image);
                return unit;
            case 14:
                IntentSender intentSender = (IntentSender) obj;
                ActivityResultLauncher scannerMlLauncher = (ActivityResultLauncher) obj2;
                Intrinsics.checkNotNullParameter(scannerMlLauncher, "$scannerMlLauncher");
                // The sender is wrapped in an IntentSenderRequest with no fill-in intent and a
                // zero flag mask and flag values, then launched through the captured launcher, so
                // its result returns to that launcher's callback.
                scannerMlLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                return unit;
            default:
                // Any kind other than 0 to 14, including negative values, treats target as a
                // FolderPickerFragment and the argument as an Image.
                Image image2 = (Image) obj;
                FolderPickerFragment folderPickerFragment = (FolderPickerFragment) obj2;
                Intrinsics.checkNotNullParameter(folderPickerFragment, "this$0");
                Intrinsics.checkNotNullParameter(image2, "it");
                String url = image2.getUrl();
                // An image without a URL is ignored; otherwise the result screen opens for that
                // URL, with R.color.eraser_bg passed to the intent helper.
                if (url != null) {
                    int i9 = SnapResultActivity.defaultValue;
                    FragmentActivity requireActivity2 = folderPickerFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    folderPickerFragment.startActivity(com.bumptech.glide.AppHelpers.snapResultIntent(requireActivity2, R.color.eraser_bg, url));
                }
                return unit;
        }
    }
}
