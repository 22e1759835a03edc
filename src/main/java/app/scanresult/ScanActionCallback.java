/*
 * Packs five two-argument callbacks for different screens into one Function2, chosen by kind and
 * applied to target. Each branch casts target to the type it expects. Kind 0 closes the
 * image-selection spinner. Kinds 1 and 2 and the default branch open an OptionBottomDialog for a
 * file. Kind 3 places a signature on a PDF page. A target of the wrong type for its kind fails
 * with ClassCastException on the first call.
 */
package app.scanresult;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.docaction.DocumentListFragment;
import app.docs2.DocFileProvider;
import app.documents.OptionBottomDialog;
import app.folder.FolderFragment;
import app.model2.SavedKey;
import app.util2.CommonUtils;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.torvozo.data.model.DocFile;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class ScanActionCallback implements Function2 {
	/**
	 * The object the branch acts on; its required type depends on kind.
	 */
	public final Object target;
	public final int kind;

	public ScanActionCallback(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}
	@Override
	public Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		Object target = this.target;
		switch (this.kind) {
			case 0:
				View view = (View) obj;
				MotionEvent motionEvent = (MotionEvent) obj2;
				ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) target;
				Intrinsics.checkNotNullParameter(imageSelectionFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
				PowerSpinnerView powerSpinnerView = ((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).spinner;
				// dismiss the open spinner popup, debounced like the spinner's own toggle
				powerSpinnerView.dismiss();
				((app.binding2.SpinnerListBinding) imageSelectionFragment.getBinding()).icon.setActivated(false);
				return unit;
			case 1:
				SavedKey savedKey = (SavedKey) obj;
				Integer position = (Integer) obj2;
				// Unboxing the position throws NullPointerException on a null argument before any
				// dialog is built.
				position.intValue();
				DocumentListFragment documentListFragment = (DocumentListFragment) target;
				Intrinsics.checkNotNullParameter(documentListFragment, "this$0");
				Intrinsics.checkNotNullParameter(savedKey, "scannedImages");
				DocFileProvider.INSTANCE.getClass();
				// The saved key is treated as a file path and turned into a DocFile for the
				// dialog's arguments.
				DocFile docFile = DocFileProvider.toDocFile(new File(savedKey.key));
				OptionBottomDialog optionBottomDialog = new OptionBottomDialog();
				// The dialog receives the file, its list position and justCommon, which is false
				// here and true only in the folder branch.
				Bundle bundleOf = BundleKt.bundleOf(new Pair("docFile_bundle", docFile), new Pair("pos_bundle", position), new Pair("justCommon", Boolean.FALSE));
				optionBottomDialog.setArguments(bundleOf);
				CommonUtils.showDialogOnce(documentListFragment, optionBottomDialog);
				return unit;
			case 2:
				SavedKey savedKey2 = (SavedKey) obj;
				Integer position2 = (Integer) obj2;
				position2.intValue();
				int searchDefault = SearchScannedImageActivity.defaultIndex;
				SearchScannedImageActivity searchScannedImageActivity = (SearchScannedImageActivity) target;
				Intrinsics.checkNotNullParameter(searchScannedImageActivity, "this$0");
				Intrinsics.checkNotNullParameter(savedKey2, "scannedImage");
				DocFileProvider.INSTANCE.getClass();
				DocFile docFile2 = DocFileProvider.toDocFile(new File(savedKey2.key));
				OptionBottomDialog optionBottomDialog2 = new OptionBottomDialog();
				Bundle bundleOf2 = BundleKt.bundleOf(new Pair("docFile_bundle", docFile2), new Pair("pos_bundle", position2), new Pair("justCommon", Boolean.FALSE));
				optionBottomDialog2.setArguments(bundleOf2);
				// Unlike the fragment branches, this one shows the dialog directly through the
				// activity's fragment manager, tagged with the dialog's class name.
				optionBottomDialog2.show(searchScannedImageActivity.getSupportFragmentManager(), OptionBottomDialog.class.getName());
				return unit;
			case 3:
				File signatureFile = (File) obj;
				((Integer) obj2).intValue();
				int signDefault = PdfSignViewActivity.DEFAULT_STATE;
				PdfSignViewActivity pdfSignViewActivity = (PdfSignViewActivity) target;
				Intrinsics.checkNotNullParameter(pdfSignViewActivity, "this$0");
				Intrinsics.checkNotNullParameter(signatureFile, "data");
				// The same dimension resource value is passed for both size arguments.
				pdfSignViewActivity.addSignatureToPage(signatureFile, pdfSignViewActivity.getResources().getDimension(2131166631), pdfSignViewActivity.getResources().getDimension(2131166631));
				PopupWindow popupWindow = pdfSignViewActivity.popupWindow;
				// The popup may never have been created, so it is dismissed only when present.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				return unit;
			default:
				DocFile docFile3 = (DocFile) obj;
				Integer position3 = (Integer) obj2;
				position3.intValue();
				FolderFragment folderFragment = (FolderFragment) target;
				Intrinsics.checkNotNullParameter(folderFragment, "this$0");
				Intrinsics.checkNotNullParameter(docFile3, "docFile");
				OptionBottomDialog optionBottomDialog3 = new OptionBottomDialog();
				// Here the DocFile arrives ready-made, so no path conversion is needed.
				Bundle bundleOf3 = BundleKt.bundleOf(new Pair("docFile_bundle", docFile3), new Pair("pos_bundle", position3), new Pair("justCommon", Boolean.TRUE));
				optionBottomDialog3.setArguments(bundleOf3);
				CommonUtils.showDialogOnce(folderFragment, optionBottomDialog3);
				return unit;
		}
	}
}
