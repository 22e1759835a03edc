/*
 * No-argument function returning one of the activity's three view-model suppliers, chosen by kind:
 * 0 gives the default factory, 1 the ViewModelStore, and any other value the default creation
 * extras. The store and extras are checked for null and throw if the activity returns none.
 */
package app.britera;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
  /**
   * Fixed at construction, this selects the branch in invoke on every call.
   */
  public final int kind;

  public final HWPDocumentViewerActivity activity;

  public ViewModelProviderLambda(final HWPDocumentViewerActivity hwpDocumentViewerActivity,
      final int i) {
    super(0);
    kind = i;
    this.activity = hwpDocumentViewerActivity;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return this.activity.getDefaultViewModelProviderFactory();
      case 1:
        final ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
      default:
        final CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras,
            "this.defaultViewModelCreationExtras");
        return creationExtras;
    }
  }
}
