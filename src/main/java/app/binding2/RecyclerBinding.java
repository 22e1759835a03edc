/*
 * Inflates a frame layout that holds a list and an included empty-state block, then binds it.
 * inflate looks up each required child by id, turns the empty-state view into its own binding, and
 * builds the holder. If a lookup fails it throws an exception and returns no partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameRecyclerBinding emptyState;

  public final RecyclerView recyclerView;

  public RecyclerBinding(FrameLayout rootView, FrameRecyclerBinding emptyState,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }

  public static RecyclerBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false drops the root's layout params from the XML, and the
    // caller must add getRoot to a container itself.
    View rootView = inflater.inflate(2131558522, null, false);
    // On the first missing view, breaks out with its id in "id".
    int id;
    missingId: {
      View emptyState;
      id = 2131363071;
      emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      FrameRecyclerBinding binding_emptyState = FrameRecyclerBinding.bind(emptyState);

      RecyclerView recyclerView;
      id = 2131363197;
      recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a layout whose top element has another type throws
      // ClassCastException here.
      return new RecyclerBinding((FrameLayout) rootView, binding_emptyState, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
