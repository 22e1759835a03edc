package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one document page of the home list (layout 2131558521), looked up by
 * DocListFragment2.inflateBinding and passed in by position.
 */
public final class DocListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /** Closes the "open with this app by default" prompt. */
  public final AppCompatImageView iconButton;

  /** Opens the first file of the page with another app. */
  public final TextView textButton;

  /** Select all / clear all while selecting. */
  public final TextView textAction;

  /** Scrolls the list back to the top. */
  public final AppCompatImageView iconAction;

  /** The "open by default" prompt. */
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView imgNotFound;

  public final LinearLayoutCompat permissionLayout;

  public final ConstraintLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final TextView txtCount;

  /** Text of the "open by default" prompt. */
  public final TextView secondaryText;

  public final TextView txtDescNotFound;

  /** Asks for storage access. */
  public final TextView textLink;

  public DocListBinding(ConstraintLayout rootView, AppCompatImageView iconButton,
      TextView textButton, TextView textAction, AppCompatImageView iconAction,
      ConstraintLayout contentLayout, AppCompatImageView imgNotFound,
      LinearLayoutCompat permissionLayout, ConstraintLayout emptyLayout,
      RecyclerView recyclerView, TextView txtCount, TextView secondaryText,
      TextView txtDescNotFound, TextView textLink) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.textButton = textButton;
    this.textAction = textAction;
    this.iconAction = iconAction;
    this.contentLayout = contentLayout;
    this.imgNotFound = imgNotFound;
    this.permissionLayout = permissionLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.txtCount = txtCount;
    this.secondaryText = secondaryText;
    this.txtDescNotFound = txtDescNotFound;
    this.textLink = textLink;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
