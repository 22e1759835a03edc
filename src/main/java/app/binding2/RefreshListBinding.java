/*
 * Stores the resolved views of a list screen as passed to the constructor: a search view, a
 * SmartRefreshLayout, a RecyclerView, a progress container and a nested binding. There is no
 * lookup here, and getRoot returns the ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final CardView card;

   public final TextView count;

   /**
    * A nested binding rather than a View. Its views are reached through its own fields.
    */
   public final FrameRecyclerBinding differ;

   public final FrameLayout empty;

   public final FrameLayout filter;

   public final FrameLayout header;

   public final LinearLayoutCompat progress;

   public final SmartRefreshLayout refreshLayout;

   public final SearchView searchView;

   public final RecyclerView recyclerView;

   public final TextView tabAll;

   public final TextView title;

   public final ConstraintLayout toolbar;

   /**
    * There are fourteen positional parameters. Three FrameLayouts, three TextViews and two
    * ConstraintLayouts share types, so a swap compiles silently, and the order differs from the
    * field order.
    */
   public RefreshListBinding(ConstraintLayout rootView, FrameLayout header, CardView card,
       FrameLayout filter, ConstraintLayout toolbar, FrameLayout empty,
       SmartRefreshLayout refreshLayout, SearchView searchView, LinearLayoutCompat progress,
       FrameRecyclerBinding differ, RecyclerView recyclerView, TextView count, TextView tabAll,
       TextView title) {
     this.rootView = rootView;
     this.card = card;
     this.count = count;
     this.differ = differ;
     this.empty = empty;
     this.filter = filter;
     this.header = header;
     this.progress = progress;
     this.refreshLayout = refreshLayout;
     this.searchView = searchView;
     this.recyclerView = recyclerView;
     this.tabAll = tabAll;
     this.title = title;
     this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
