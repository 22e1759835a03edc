package app.britera;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import androidx.lifecycle.K_2;
import androidx.lifecycle.c0_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.runtime.Intrinsics;
import app.coroutines.Builders;
import app.coroutines.CoroutineDispatchers;
import app.text.NumberParser;
import app.text.StringUtils;
import app.lang.Pair;

public final class ViewerWebChromeClient extends WebChromeClient {
  public final BriteRaViewModel viewModel;

  public ViewerWebChromeClient(final BriteRaViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
    String msg;
    if (consoleMessage != null) {
      msg = consoleMessage.message();
    } else {
      msg = null;
    }
    if (Intrinsics.areEqual(msg, "torvozo-read-file-success")) {
      FirebaseAnalytics.getInstance(this.viewModel.context).a(null, "open_hwp_success");
      ((K_2) this.viewModel.loadState.getValue()).h(LoadState.LOADED);
    } else if (Intrinsics.areEqual(msg, "torvozo-read-file-failed")) {
      FirebaseAnalytics.getInstance(this.viewModel.context).a(null, "open_hwp_failed");
      ((K_2) this.viewModel.loadState.getValue()).h(LoadState.ERROR);
    } else if (Intrinsics.areEqual(msg, "_grecaptcha_ready")) {
      this.viewModel.getClass();
      Builders.launch(c0_2.g(this.viewModel), CoroutineDispatchers.background,
          new PrepareFileCoroutine(this.viewModel, null),
          2);
    } else if (msg != null && StringUtils.contains(msg, "Flutter_Searcher", false)) {
      // Search results arrive as Flutter_Searcher(index,total).
      Matcher matcher = Pattern.compile("Flutter_Searcher\\((.+),(.+)\\)").matcher(msg);
      if (matcher.find()) {
        String string = matcher.group(1);
        int groupIndex = -1;
        if (string != null) {
          Integer num = NumberParser.toIntOrNull(string);
          if (num != null) {
            groupIndex = num.intValue();
          }
        }
        string = matcher.group(2);

        int totalRaw = -1;
        if (string != null) {
          Integer num = NumberParser.toIntOrNull(string);
          if (num != null) {
            totalRaw = num.intValue();
          }
        }
        Integer current = 0;
        Integer total = 0;
        if (totalRaw == 0) {
          ((K_2) this.viewModel.searchResult.getValue()).h(new Pair(current, total));
        } else {
          total = totalRaw;
          current = groupIndex + 1;
          ((K_2) this.viewModel.searchResult.getValue()).h(new Pair(current, total));
        }
      }
    }
    return true;
  }
}
