/*
 * Single-argument callback whose reaction to viewer events is chosen by the action code fixed at
 * construction. The argument's type depends on that code: a String, View, Boolean, List, Pair or
 * LoadState. Many branches act on the activity's BriteRaBinding, loading URLs or scripts in its
 * web view or changing toolbar and status views, while action 4 hands a list to
 * SendChunksCoroutine on the IO dispatcher. An argument of the wrong type fails with
 * ClassCastException, and every branch returns Unit.
 */
package app.britera;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.AppHelpers;
import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;

import java.util.List;

import app.binding2.BriteRaBinding;
import app.binding2.ToolbarBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewerActionHandler implements Function1 {
  public final int action;

  public final HWPDocumentViewerActivity activity;

  public ViewerActionHandler(final HWPDocumentViewerActivity activity, final int i) {
    action = i;
    this.activity = activity;
  }

  @Override
  @Nullable
  public Object invoke(@Nullable final Object param) {
    int defaultPage;
    Unit unit0 = Unit.INSTANCE;
    final HWPDocumentViewerActivity activity = this.activity;
    switch (action) {
      case 0:
        final String url = (String) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BriteRaBinding) activity.getViewBinding()).webView.loadUrl(url);
        break;
      case 1:
        final View editView = (View) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(editView, "it");
        // Actions 1 and 8 only toggle the activity's editing mode; the clicked view is just
        // null-checked.
        activity.setEditing(true);
        break;
      case 2:
        final View backView = (View) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(backView, "it");
        activity.finish();
        break;
      // The Boolean is only unboxed: true and false give the same result, and a null argument
      // fails with NullPointerException.
      case 3:
        ((Boolean) param).booleanValue();
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hasLoaded = true;
        AppHelpers.gone(((BriteRaBinding) activity.getViewBinding()).overlayView);
        break;
      case 4:
        final List files = (List) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The work runs on the IO dispatcher inside the activity's lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            new SendChunksCoroutine(files, activity, null));
        break;
      case 5:
        final Pair result = (Pair) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final ToolbarBinding toolbarBinding =
            ((BriteRaBinding) activity.getViewBinding()).toolbar;
        // For Pair(2, 7), the title reads '2/7' and both buttons stay fully opaque; Pair(0, 0)
        // shows '0/0' at half opacity.
        toolbarBinding.titleText.setText(result.getFirst() + "/" + result.getSecond());
        // Dim the navigation buttons when there are no matches.
        final float f =
            ((Number) result.getSecond()).intValue() == 0 ? 0.5f : 1.0f;
        toolbarBinding.undoButton.setAlpha(f);
        toolbarBinding.redoButton.setAlpha(f);
        break;
      case 6:
        // The javascript: prefix makes loadUrl run the string as script in the current page
        // instead of navigating.
        final String script =
            (String) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BriteRaBinding) activity.getViewBinding()).webView.loadUrl("javascript:" + script);
        break;
      case 7:
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so hidden views keep their space; LOADING
        // shows only the loading view, and IDLE leaves all three invisible.
        final LoadState state =
            (LoadState) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BriteRaBinding) activity.getViewBinding()).webView.setVisibility(
            state == LoadState.LOADED ? 0 : 4);
        ((BriteRaBinding) activity.getViewBinding()).loadingView.setVisibility(
            state == LoadState.LOADING ? 0 : 4);
        ((BriteRaBinding) activity.getViewBinding()).errorView.setVisibility(
            state == LoadState.ERROR ? 0 : 4);
        break;
      case 8:
        final View closeEditView = (View) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(closeEditView, "it");
        activity.setEditing(false);
        break;
      // Every action code outside 0 to 8 clears the toolbar's name text.
      default:
        final View clearView = (View) param;
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(clearView, "it");
        ((BriteRaBinding) activity.getViewBinding()).toolbar.nameText.setText("");
    }
    return unit0;
  }
}
