/*
 * Supplies one of the three inputs a ViewModelProvider takes from the activity, chosen by kind:
 * the default factory, the view model store or the default creation extras.
 */
package app.selection;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.home.page.detail.selection.SelectActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelSource extends Lambda implements Function0 {
   public final int kind;
   public final SelectActivity activity;

   public ViewModelSource(SelectActivity selectActivity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = selectActivity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore viewModelStore;
      // Kind 0 returns the factory, 1 the store and any other value the creation extras; for the
      // last two, a null from the activity throws NullPointerException.
      switch (this.kind) {
         case 0:
            return this.activity.getDefaultViewModelProviderFactory();
         case 1:
            viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
         default:
            CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
            return creationExtras;
      }
   }
}
