/*
 * Holds the already-resolved views of a screen built around a PowerSpinnerView, a RecyclerView and
 * a progress bar, all under a FrameLayout root returned by getRoot. Nothing is looked up here, and
 * the constructor only stores its arguments.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import com.skydoves.powerspinner.PowerSpinnerView;
import androidx.viewbinding.ViewBinding;

public final class SpinnerListBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView caption;

   public final ConstraintLayout content;

   public final AppCompatImageView icon;

   public final ProgressBar progress;

   public final RecyclerView recycler;

   public final PowerSpinnerView spinner;

   public final AppCompatTextView subtitle;

   /**
    * A nested binding object rather than a View, reached through its own fields.
    */
   public final FrameRecyclerBinding suggestions;

   public final TextView title;

   public final RelativeLayout toolbar;

   /**
    * There are eleven positional parameters, in an order unlike the field order. caption and title
    * are both TextViews, so swapping them would still compile.
    */
   public SpinnerListBinding(FrameLayout rootView, TextView caption, ConstraintLayout content,
       AppCompatImageView icon, RelativeLayout toolbar, FrameRecyclerBinding suggestions,
       PowerSpinnerView spinner, ProgressBar progress, RecyclerView recycler,
       AppCompatTextView subtitle, TextView title) {
     this.rootView = rootView;
     this.caption = caption;
     this.content = content;
     this.icon = icon;
     this.progress = progress;
     this.recycler = recycler;
     this.spinner = spinner;
     this.subtitle = subtitle;
     this.suggestions = suggestions;
     this.title = title;
     this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
