/*
 * Holds views looked up in one inflated layout, and layoutKind records which of two root shapes
 * was used. bind expects a LinearLayout holding an AppCompatImageView and a TextView, and yields
 * kind 1. inflate builds a layout whose FrameLayout root must hold a RecyclerView, and yields kind
 * 0. Both factories throw NullPointerException naming the resource of the first child they cannot
 * find, and getRoot casts root back according to layoutKind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameRecyclerBinding implements ViewBinding {
  /** 0 when the root is a FrameLayout, 1 when it is a LinearLayout. */
  public final int layoutKind;

  public final ViewGroup root;

  /**
   * Both factories pass the root itself here, not the child they looked up.
   */
  public final View contentView;

  /**
   * Holds the TextView from bind or the RecyclerView from inflate.
   */
  public final View extraView;

  public FrameRecyclerBinding(final ViewGroup root, final View contentView,
      final View extraView, final int layoutKind) {
    this.layoutKind = layoutKind;
    this.root = root;
    this.contentView = contentView;
    this.extraView = extraView;
  }

  /**
   * Binds the given root view.
   */
  @NonNull
  public static FrameRecyclerBinding bind(@NonNull final View anyView) {
    // id tracks the lookup in progress so the error below names the view that was really missing:
    // the TextView's ID when the image view was found but the text view was not.
    int id = 2131362521;
    final AppCompatImageView contentView = (AppCompatImageView) ViewBindings.findChildViewById(anyView, 2131362521);
    if (contentView != null) {
      final LinearLayout root = (LinearLayout) anyView;
      id = 2131363703;
      final TextView textView = (TextView) ViewBindings.findChildViewById(anyView, 2131363703);
      if (textView != null) {
        return new FrameRecyclerBinding(root, root, textView, 1);
      }
    }

    final String missingId = anyView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Get root view.
   */
  @NonNull
  @Override
  public View getRoot() {
    // layoutKind 1 and any other value cast to LinearLayout, and a kind that does not match the
    // real root type throws ClassCastException.
    switch (layoutKind) {
      case 0:
        return (FrameLayout) root;
      case 1:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
    final View rootView = inflater.inflate(2131558708, null, false);
    final FrameLayout root = (FrameLayout) rootView;
    final int id = 2131363218;
    final RecyclerView contentView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363218);
    if (contentView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FrameRecyclerBinding(root, root, contentView, 0);
  }
}
