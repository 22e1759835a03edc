/*
 * Treats console messages from the viewer page as signals for HwpViewModel. A read success or
 * failure logs an analytics event and posts LOADED or ERROR to loadState. The ready message
 * launches PrepareFileCoroutine on the IO dispatcher in the view model's scope. Search reports are
 * parsed into a (current, total) pair posted to searchResult. Returning true in every case marks
 * each message as handled.
 */
package app.britera;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewerWebChromeClient extends WebChromeClient {
  public final HwpViewModel viewModel;

  public ViewerWebChromeClient(final HwpViewModel viewModel) {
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
    // A null ConsoleMessage leaves msg null, which matches no branch.
    if (Intrinsics.areEqual(msg, "torvozo-read-file-success")) {
      FirebaseAnalytics.getInstance(this.viewModel.context).logEvent("open_hwp_success", null);
      ((MutableLiveData) this.viewModel.loadState.getValue()).postValue(LoadState.LOADED);
    } else if (Intrinsics.areEqual(msg, "torvozo-read-file-failed")) {
      FirebaseAnalytics.getInstance(this.viewModel.context).logEvent("open_hwp_failed", null);
      ((MutableLiveData) this.viewModel.loadState.getValue()).postValue(LoadState.ERROR);
    } else if (Intrinsics.areEqual(msg, "_grecaptcha_ready")) {
      this.viewModel.getClass();
      BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
          new PrepareFileCoroutine(this.viewModel, null));
    } else if (msg != null && StringsKt.contains(msg, "Flutter_Searcher", false)) {
      // Search results arrive as Flutter_Searcher(index,total).
      Matcher matcher = Pattern.compile("Flutter_Searcher\\((.+),(.+)\\)").matcher(msg);
      // The first group is greedy, so with extra commas it takes everything up to the last one;
      // 'Flutter_Searcher(2,15)' gives groups '2' and '15'.
      if (matcher.find()) {
        String string = matcher.group(1);
        // -1 marks a group that is not a number.
        int groupIndex = -1;
        if (string != null) {
          Integer num = StringsKt.toIntOrNull(string);
          if (num != null) {
            groupIndex = num.intValue();
          }
        }
        string = matcher.group(2);

        int totalRaw = -1;
        if (string != null) {
          Integer num = StringsKt.toIntOrNull(string);
          if (num != null) {
            totalRaw = num.intValue();
          }
        }
        Integer current = 0;
        Integer total = 0;
        // A total of 0 posts (0, 0). Otherwise the zero-based index becomes one-based, so (2, 15)
        // is posted as (3, 15). An unparsable total stays -1 and takes the else branch.
        if (totalRaw == 0) {
          ((MutableLiveData) this.viewModel.searchResult.getValue()).postValue(new Pair(current, total));
        } else {
          total = totalRaw;
          current = groupIndex + 1;
          ((MutableLiveData) this.viewModel.searchResult.getValue()).postValue(new Pair(current, total));
        }
      }
    }
    return true;
  }
}
