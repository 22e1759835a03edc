/*
 * Keeps final references to the scanned-pages screen's nineteen views so the activity can use them
 * without more lookups. Both header layouts, toolbarLayout and selectionToolbarLayout, are held
 * alongside the list and its emptyLayout. getRoot exposes the ConstraintLayout passed as rootView
 * for code written against ViewBinding, and the class itself changes no view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the scanned-pages screen. ViewFileScanActivity inflates the layout and checks every view before calling the constructor.
 */
public final class ActivityViewFileScanBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final LinearLayoutCompat backLayout;

   public final FrameLayout actionFrame;

   public final LinearLayoutCompat bottomActionLayout;

   public final TextView tvCount;

   public final FrameLayout moreFrame;

   public final TextView tvNext;

   public final AppCompatImageView ivMode;

   public final FrameLayout bannerFrame;

   public final ConstraintLayout emptyLayout;

   public final ShimmerFrameLayout layoutShimmer;

   /**
    * lineTop and lineBottom are typed as plain View, so only View methods such as setVisibility
    * are available without a cast.
    */
   public final View lineTop;

   public final View lineBottom;

   public final LinearLayoutCompat closeSelectionLayout;

   /**
    * A RecyclerView shows nothing until it has both an adapter and a layout manager, and this
    * class sets neither.
    */
   public final RecyclerView rvImages;

   public final ConstraintLayout toolbarLayout;

   public final ConstraintLayout selectionToolbarLayout;

   public final TextView tvSelectAll;

   public final TextView tvTitle;

   /**
    * Fields are filled by position from nineteen parameters. Among them are four TextViews, four
    * ConstraintLayouts, three FrameLayouts and three LinearLayoutCompats, so any swap between
    * same-typed arguments compiles and binds the wrong view. Nulls are stored without a check.
    */
   public ActivityViewFileScanBinding(ConstraintLayout rootView, LinearLayoutCompat backLayout, FrameLayout actionFrame, LinearLayoutCompat bottomActionLayout, TextView tvCount, FrameLayout moreFrame, TextView tvNext, AppCompatImageView ivMode, FrameLayout bannerFrame, ConstraintLayout emptyLayout, ShimmerFrameLayout layoutShimmer, View lineTop, View lineBottom, LinearLayoutCompat closeSelectionLayout, RecyclerView rvImages, ConstraintLayout toolbarLayout, ConstraintLayout selectionToolbarLayout, TextView tvSelectAll, TextView tvTitle) {
     this.rootView = rootView;
     this.backLayout = backLayout;
     this.actionFrame = actionFrame;
     this.bottomActionLayout = bottomActionLayout;
     this.tvCount = tvCount;
     this.moreFrame = moreFrame;
     this.tvNext = tvNext;
     this.ivMode = ivMode;
     this.bannerFrame = bannerFrame;
     this.emptyLayout = emptyLayout;
     this.layoutShimmer = layoutShimmer;
     this.lineTop = lineTop;
     this.lineBottom = lineBottom;
     this.closeSelectionLayout = closeSelectionLayout;
     this.rvImages = rvImages;
     this.toolbarLayout = toolbarLayout;
     this.selectionToolbarLayout = selectionToolbarLayout;
     this.tvSelectAll = tvSelectAll;
     this.tvTitle = tvTitle;
   }

   /**
    * Returns the stored root with no work, as the ViewBinding interface requires.
    */
   @Override
   public final View getRoot() {
     return rootView;
   }
}
