/*
 * Binds the dialog shown before scanned pages are deleted. inflate creates the layout without a
 * parent and then finds the title, content, cancel and OK views in turn. It builds the binding
 * only when all four exist, and getRoot returns the root LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.alldocument.pdfreader.R;

/**
 * Views of the confirmation before scanned pages are deleted (layout dialog_delete_image_scan).
 */
public final class DialogDeleteImageScanBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvTitle;

  public final TextView tvContent;

  public final TextView btnCancel;

  public final TextView btnOk;

  public DialogDeleteImageScanBinding(LinearLayout rootView, TextView tvTitle, TextView tvContent,
      TextView btnCancel, TextView btnOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  /**
   * Each lookup is nested inside the previous one's null check and id is set before it. So the
   * first view absent both stops the lookups and is the one named when the throw is reached.
   */
  public static DialogDeleteImageScanBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_delete_image_scan, null, false);
    int id = R.id.tv_delete_title;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
    if (tvTitle != null) {
      id = R.id.tv_delete_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContent != null) {
        id = R.id.btn_delete_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(root, id);
        if (btnCancel != null) {
          id = R.id.btn_delete_ok;
          TextView btnOk = (TextView) ViewBindings.findChildViewById(root, id);
          if (btnOk != null) {
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogDeleteImageScanBinding((LinearLayout) root, tvTitle, tvContent, btnCancel, btnOk);
          }
        }
      }
    }
    // This throw is reached only when one of the four lookups came back null; the message names
    // the view found absent first.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
