/*
 * Stores the list page's root, button, inner layout, progress bar and list in final fields. It
 * holds no lookup code and keeps whatever references its constructor receives.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the scanned-PDF list page. ScannedPdfFragment inflates the layout and checks every view before calling the constructor.
 */
public final class ScannedPdfBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final TextView button;

   public final ConstraintLayout layout;

   public final ProgressBar progressBar;

   public final RecyclerView recyclerView;

   /**
    * Arguments are stored as given, with no null or type checks here.
    */
   public ScannedPdfBinding(ConstraintLayout rootView, TextView button, ConstraintLayout layout, ProgressBar progressBar, RecyclerView recyclerView) {
     this.rootView = rootView;
     this.button = button;
     this.layout = layout;
     this.progressBar = progressBar;
     this.recyclerView = recyclerView;
   }

   /**
    * Returns the ConstraintLayout root typed as View.
    */
   @Override
   public final View getRoot() {
     return rootView;
   }
}
