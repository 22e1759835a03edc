/*
 * A WebViewClient whose page-finished callback does nothing; all other callbacks keep the
 * WebViewClient defaults.
 */
package app.britera;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageFinishedClient extends WebViewClient {
  @Override
  public final void onPageFinished(final WebView view, final String url) {
  }
}
