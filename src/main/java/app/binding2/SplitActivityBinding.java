/*
 * Inflates the split screen and resolves its views into final fields, nesting the toolbar's own
 * binding. inflate may attach the root to a parent and passes the tree to bind. bind searches
 * nineteen ids in a fixed order and throws on the first missing one, so a returned binding has no
 * null fields. Sixteen views and the nested toolbar binding are kept; the last two lookups only
 * have to succeed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the split screen: the add-range buttons, the two action texts, the fixed-range input, the option, range and preview lists, the shared toolbar and the page count.
 */
public final class SplitActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView primaryButton;
  public final AppCompatTextView secondaryButton;
  public final TextView firstTextButton;
  public final TextView secondTextButton;
  public final EditText inputEditText;
  public final FrameLayout frameContainer;
  public final RelativeLayout customRangeLayout;
  public final LinearLayout bottomActionLayout;
  public final RelativeLayout removeRangeLayout;
  /**
   * Kept as a plain View, so bind does no cast for it.
   */
  public final View lineView;
  public final LinearLayout saveButton;
  public final RecyclerView previewList;
  public final RecyclerView recyclerCustomRange;
  public final RecyclerView recyclerRemoveRange;
  public final RecyclerView recyclerSplitOptions;
  /**
   * A separate binding over the included toolbar view, built by ToolbarBinding.bind during this
   * class's bind.
   */
  public final ToolbarBinding toolbar;
  public final TextView pageCountText;

  public SplitActivityBinding(ConstraintLayout rootView, AppCompatTextView primaryButton, AppCompatTextView secondaryButton, TextView firstTextButton, TextView secondTextButton, EditText inputEditText, FrameLayout frameContainer, RelativeLayout customRangeLayout, LinearLayout bottomActionLayout, RelativeLayout removeRangeLayout, View lineView, LinearLayout saveButton, RecyclerView previewList, RecyclerView recyclerCustomRange, RecyclerView recyclerRemoveRange, RecyclerView recyclerSplitOptions, ToolbarBinding toolbar, TextView pageCountText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstTextButton = firstTextButton;
    this.secondTextButton = secondTextButton;
    this.inputEditText = inputEditText;
    this.frameContainer = frameContainer;
    this.customRangeLayout = customRangeLayout;
    this.bottomActionLayout = bottomActionLayout;
    this.removeRangeLayout = removeRangeLayout;
    this.lineView = lineView;
    this.saveButton = saveButton;
    this.previewList = previewList;
    this.recyclerCustomRange = recyclerCustomRange;
    this.recyclerRemoveRange = recyclerRemoveRange;
    this.recyclerSplitOptions = recyclerSplitOptions;
    this.toolbar = toolbar;
    this.pageCountText = pageCountText;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null for addView.
   */
  public static SplitActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which is what bind needs.
    View root = inflater.inflate(2131558532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root ConstraintLayout; ids are searched only below it.
   */
  public static SplitActivityBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each search, so a null result breaks out with id naming the absent view.
    // For example, a tree without the page-count text passes sixteen lookups, and the error then
    // names that id.
    missingId: {
      id = 2131361995;
      AppCompatTextView primaryButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131361996;
      AppCompatTextView secondaryButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362040;
      TextView firstTextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextButton == null) {
        break missingId;
      }

      id = 2131362055;
      TextView secondTextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextButton == null) {
        break missingId;
      }

      id = 2131362330;
      EditText inputEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362417;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362682;
      RelativeLayout customRangeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (customRangeLayout == null) {
        break missingId;
      }

      id = 2131362683;
      LinearLayout bottomActionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = 2131362684;
      RelativeLayout removeRangeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (removeRangeLayout == null) {
        break missingId;
      }

      id = 2131362727;
      // No cast, so any view type under this id is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = 2131362766;
      LinearLayout saveButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131363196;
      RecyclerView previewList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      id = 2131363203;
      RecyclerView recyclerCustomRange = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCustomRange == null) {
        break missingId;
      }

      id = 2131363204;
      RecyclerView recyclerRemoveRange = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemoveRange == null) {
        break missingId;
      }

      id = 2131363205;
      RecyclerView recyclerSplitOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSplitOptions == null) {
        break missingId;
      }

      id = 2131363609;
      // Only the existence of this view is checked here; its children are resolved by
      // ToolbarBinding.bind.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Called only after the null check, so bind receives a view that was found.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = 2131363738;
      TextView pageCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      // This view and the next must exist for bind to return, though neither is passed to the
      // constructor.
      id = 2131363679;
      TextView check17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (check17 == null) {
        break missingId;
      }

      id = 2131363733;
      TextView check18 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (check18 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new SplitActivityBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, firstTextButton, secondTextButton, inputEditText, frameContainer, customRangeLayout, bottomActionLayout, removeRangeLayout, lineView, saveButton, previewList, recyclerCustomRange, recyclerRemoveRange, recyclerSplitOptions, toolbar, pageCountText);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
