/*
 * Holds references to a list screen's views, which the constructor receives already resolved: a
 * ConstraintLayout root, a card, title text, a refresh icon, a footer, a RecyclerView and a hint.
 * getRoot returns the root, and nothing here looks views up.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final CardView card;

   /**
    * Unlike the other fields, this is a nested binding object rather than a View, so its own views
    * are reached through it.
    */
   public final FrameRecyclerBinding bottom;

   public final FrameLayout container;

   public final LinearLayout footer;

   public final RecyclerView list;

   public final AppCompatImageView refresh;

   public final TextView title;

   public final TextView tvHint;

   /**
    * title and tvHint are both TextViews, so only the constructor's positional order keeps them
    * apart.
    */
   public RecyclerListBinding(ConstraintLayout rootView, FrameLayout container, CardView card,
       TextView title, AppCompatImageView refresh, LinearLayout footer,
       FrameRecyclerBinding bottom, RecyclerView list, TextView tvHint) {
     this.rootView = rootView;
     this.card = card;
     this.bottom = bottom;
     this.container = container;
     this.footer = footer;
     this.list = list;
     this.refresh = refresh;
     this.title = title;
     this.tvHint = tvHint;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
