/*
 * Click listener whose action code picks a viewer command: 0 zooms the web view out, 1 and 2 ask
 * the page's findNext or findPrevious to search for the view model's searchQuery, and any other
 * code zooms in.
 */
package app.britera;

import android.view.View;

import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;

import app.binding2.BriteRaBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomFindClickListener implements View.OnClickListener {
  public final int action;

  public final HWPDocumentViewerActivity activity;

  public ZoomFindClickListener(final HWPDocumentViewerActivity activity, final int i) {
    action = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    int defaultPage;
    final HWPDocumentViewerActivity activity = this.activity;
    switch (action) {
      case 0:
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BriteRaBinding) activity.getViewBinding()).webView.zoomOut();
        break;
      // The query is read at click time and placed inside a double-quoted JavaScript argument, and
      // the javascript: prefix runs it in the current page.
      case 1:
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BriteRaBinding) activity.getViewBinding()).webView.loadUrl("javascript:"
            + "findNext(\"" + activity.getViewModel().searchQuery + "\")");
        break;
      case 2:
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BriteRaBinding) activity.getViewBinding()).webView.loadUrl("javascript:"
            + "findPrevious(\"" + activity.getViewModel().searchQuery + "\")");
        break;
      // zoomIn and zoomOut return false when no further zoom is possible; the result is ignored,
      // so the click then does nothing.
      default:
        defaultPage = HWPDocumentViewerActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BriteRaBinding) activity.getViewBinding()).webView.zoomIn();
        break;
    }
  }
}
