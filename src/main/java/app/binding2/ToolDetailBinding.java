/*
 * Binds the tool detail layout to typed fields. inflate creates the view tree and passes it to
 * bind, which finds each required child by id in a fixed order. bind then either builds the
 * binding or throws, naming the first id it could not find. Fields are final and set only through
 * the constructor, and getRoot returns the root as a ConstraintLayout, so callers need no cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.R;

/**
 * Views of the tool detail page: back, title bar with the tool's name, the conversion options
 * (title and list) and the choose-file and continue buttons.
 */
public final class ToolDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final FrameLayout flBack;
  public final ConstraintLayout layoutTitle;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvOptionsTitle;
  public final FrameLayout layoutOptions;
  public final RecyclerView rvOptions;
  public final TextView btnChooseFile;
  public final TextView btnContinue;

  public ToolDetailBinding(ConstraintLayout rootView, FrameLayout flBack, ConstraintLayout layoutTitle, TextView tvTitle, TextView tvSubtitle, TextView tvOptionsTitle, FrameLayout layoutOptions, RecyclerView rvOptions, TextView btnChooseFile, TextView btnContinue) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvOptionsTitle = tvOptionsTitle;
    this.layoutOptions = layoutOptions;
    this.rvOptions = rvOptions;
    this.btnChooseFile = btnChooseFile;
    this.btnContinue = btnContinue;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToParent false, so the result is detached and the root's
   * layout parameters are not matched to any parent; the caller must add getRoot() to a container
   * itself.
   */
  public static ToolDetailBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_tool_detail, null, false));
  }

  public static ToolDetailBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id = R.id.fl_back;
    // Lookups nest, so each runs only after the previous view was found; the first null skips
    // straight to the error after the nesting, with id still holding that view's id.
    FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
    if (flBack != null) {
      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle != null) {
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
          id = R.id.tv_subtitle;
          TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
          if (tvSubtitle != null) {
            id = R.id.tv_options_title;
            TextView tvOptionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionsTitle != null) {
              id = R.id.layout_options;
              FrameLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
              if (layoutOptions != null) {
                id = R.id.rv_options;
                RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
                if (rvOptions != null) {
                  id = R.id.btn_choose_file;
                  TextView btnChooseFile = ViewBindings.findChildViewById(rootView, id);
                  if (btnChooseFile != null) {
                    id = R.id.btn_continue;
                    TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
                    if (btnContinue != null) {
                      // rootView must itself be a ConstraintLayout; any other root type makes this
                      // cast throw ClassCastException even when every child was found.
                      return new ToolDetailBinding((ConstraintLayout) rootView, flBack, layoutTitle, tvTitle, tvSubtitle, tvOptionsTitle, layoutOptions, rvOptions, btnChooseFile, btnContinue);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if tv_subtitle is missing, id is still R.id.tv_subtitle here, and the message ends
    // with "id/tv_subtitle", since getResourceName gives the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
