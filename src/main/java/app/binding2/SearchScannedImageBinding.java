/*
 * Inflates the image search layout and resolves its six child views into final fields. inflate
 * builds the tree with no parent and passes it to bind, which can also wrap a tree inflated
 * elsewhere. bind stops at the first missing view and throws, so a returned binding holds no null
 * fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.R;

/**
 * Views of the scanned-images search screen: the search bar, the result list, its loading and
 * empty views. The root is the themed background (rootSearchId).
 */
public final class SearchScannedImageBinding implements ViewBinding {
   public final LinearLayout rootView;

   /**
    * Set from rootView in the constructor, so it is not a separate view and needs no lookup in
    * bind.
    */
   public final LinearLayout rootSearchId;

   public final ImageView toolbarBackId;

   public final EditText searchInput;

   public final ImageView clearButton;

   public final RecyclerView resultsView;

   public final ProgressBar loadingView;

   public final TextView emptyView;

   public SearchScannedImageBinding(LinearLayout rootView, ImageView toolbarBackId,
       EditText searchInput, ImageView clearButton, RecyclerView resultsView,
       ProgressBar loadingView, TextView emptyView) {
     this.rootView = rootView;
     this.rootSearchId = rootView;
     this.toolbarBackId = toolbarBackId;
     this.searchInput = searchInput;
     this.clearButton = clearButton;
     this.resultsView = resultsView;
     this.loadingView = loadingView;
     this.emptyView = emptyView;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }

   /**
    * With no parent, the root gets no layout params from a container and nothing is attached; the
    * caller adds getRoot() where it belongs.
    */
   public static SearchScannedImageBinding inflate(LayoutInflater inflater) {
     return bind(inflater.inflate(R.layout.search_scanned_image, null, false));
   }

   /**
    * rootView must be the root of this layout: lookups search only below it, and the final cast
    * needs a LinearLayout.
    */
   public static SearchScannedImageBinding bind(View rootView) {
     int id;
     // A null lookup leaves the labelled block with id still set to the missing view, so the
     // message names it. For example, a tree lacking empty_view passes five lookups and fails on
     // the sixth.
     missingId: {
       id = R.id.toolbar_back_id;
       ImageView toolbarBackId = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (toolbarBackId == null) {
         break missingId;
       }
       id = R.id.search_input;
       EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (searchInput == null) {
         break missingId;
       }
       id = R.id.clear_button;
       ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (clearButton == null) {
         break missingId;
       }
       id = R.id.results_view;
       RecyclerView resultsView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (resultsView == null) {
         break missingId;
       }
       id = R.id.loading_view;
       ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
       if (loadingView == null) {
         break missingId;
       }
       id = R.id.empty_view;
       TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (emptyView == null) {
         break missingId;
       }
       return new SearchScannedImageBinding((LinearLayout) rootView, toolbarBackId, searchInput,
           clearButton, resultsView, loadingView, emptyView);
     }
     // Reached only after a break, never after the return above.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
