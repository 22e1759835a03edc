/*
 * Inflates the multi-select layout and resolves its views by numeric id into final fields. inflate
 * may attach the root to a given parent and then hands the tree to bind. bind checks twelve views
 * in a fixed order and throws on the first one missing. Ten of them are kept in fields; the last
 * two are required to exist but are not stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the multi-select screen: back, the three actions, the file list, the selected and item counts and "select all".
 */
public final class SelectBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout btnBack;
  public final AppCompatTextView tvExtraAction;
  public final AppCompatTextView tvMultiAction;
  public final AppCompatTextView tvAction;
  public final ConstraintLayout layoutContent;
  public final LinearLayoutCompat lnGroupOption;
  public final RecyclerView rvFiles;
  public final TextView tvCountSelected;
  public final TextView tvItemCount;
  public final TextView tvSelectAll;

  public SelectBinding(ConstraintLayout rootView, FrameLayout btnBack, AppCompatTextView tvExtraAction, AppCompatTextView tvMultiAction, AppCompatTextView tvAction, ConstraintLayout layoutContent, LinearLayoutCompat lnGroupOption, RecyclerView rvFiles, TextView tvCountSelected, TextView tvItemCount, TextView tvSelectAll) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvExtraAction = tvExtraAction;
    this.tvMultiAction = tvMultiAction;
    this.tvAction = tvAction;
    this.layoutContent = layoutContent;
    this.lnGroupOption = lnGroupOption;
    this.rvFiles = rvFiles;
    this.tvCountSelected = tvCountSelected;
    this.tvItemCount = tvItemCount;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * Typed as ConstraintLayout, so callers get the layout type without a cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for the root's layout params even when attachToParent is false. Passing
   * attachToParent true with a null parent fails at addView.
   */
  public static SelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand makes inflate return the inflated root itself
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(2131558515, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout; every id is searched below it.
   */
  public static SelectBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block with id left on the absent view. For example, if the
    // tenth view is absent, nine lookups succeed and id holds 2131363725 when the error is built.
    missingId: {
      id = 2131362064;
      FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = 2131362010;
      AppCompatTextView tvExtraAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtraAction == null) {
        break missingId;
      }

      id = 2131362032;
      AppCompatTextView tvMultiAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultiAction == null) {
        break missingId;
      }

      id = 2131362052;
      AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = 2131362238;
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131362774;
      LinearLayoutCompat lnGroupOption = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (lnGroupOption == null) {
        break missingId;
      }

      id = 2131363197;
      RecyclerView rvFiles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = 2131363591;
      TextView tvCountSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelected == null) {
        break missingId;
      }

      id = 2131363656;
      TextView tvItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = 2131363725;
      TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // This view and the next must exist for bind to succeed, though neither is passed to the
      // constructor.
      id = 2131362463;
      Guideline check10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (check10 == null) {
        break missingId;
      }

      id = 2131362572;
      AppCompatImageView check11 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (check11 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new SelectBinding((ConstraintLayout) rootView, btnBack, tvExtraAction, tvMultiAction, tvAction, layoutContent, lnGroupOption, rvFiles, tvCountSelected, tvItemCount, tvSelectAll);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
