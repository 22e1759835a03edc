package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the "+" action sheet of the home screen (layout 2131558485), looked up by
 * ActionSheetDialog.inflateBinding: scan a document, new blank file, new file from a template,
 * and the frame of the sheet's native ad.
 */
public final class DialogActionSheetBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /** Scans a paper document (clears the scanner cache first). */
  public final LinearLayoutCompat btnClearAndScan;

  /** Creates a blank document. */
  public final LinearLayoutCompat btnDocumentScanner;

  /** Creates a document from a template. */
  public final LinearLayoutCompat btnFromStorage;

  public final FrameLayout frameHeader;

  public final FrameLayout frameAd;

  public DialogActionSheetBinding(LinearLayoutCompat rootView, LinearLayoutCompat btnClearAndScan,
      LinearLayoutCompat btnDocumentScanner, LinearLayoutCompat btnFromStorage,
      FrameLayout frameHeader, FrameLayout frameAd) {
    this.rootView = rootView;
    this.btnClearAndScan = btnClearAndScan;
    this.btnDocumentScanner = btnDocumentScanner;
    this.btnFromStorage = btnFromStorage;
    this.frameHeader = frameHeader;
    this.frameAd = frameAd;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
