/*
 * Reads the view model's file, splits its content with HwpViewModel.buildChunks and posts the
 * resulting list to the fileChunks LiveData. ViewerWebChromeClient launches it on the IO
 * dispatcher when the page reports it is ready. create and invoke build a fresh instance for the
 * continuation and run its body once.
 */
package app.britera;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class PrepareFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final HwpViewModel viewModel;

  public PrepareFileCoroutine(final HwpViewModel viewModel,
      final Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(@Nullable final Object param,
      @NonNull final Continuation continuation) {
    return new PrepareFileCoroutine(viewModel, continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    final CoroutineScope scope = (CoroutineScope) o;
    final PrepareFileCoroutine coroutine =
        (PrepareFileCoroutine) create(scope, (Continuation) o2);
    final Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(@Nullable final Object result) {
    final Unit unit = Unit.INSTANCE;
    final HwpViewModel viewModel = this.viewModel;
    final CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // This call sits outside the try, so a failed result propagates instead of being printed.
    ResultKt.throwOnFailure(result);
    try {
      String f = viewModel.filePath;
      // A null filePath skips the work, and nothing is posted.
      if (f != null) {
        final File file = new File(f);
        final ArrayList list =
            HwpViewModel.buildChunks(viewModel, HwpViewModel.readFile(file));
        final int size = list.size();
        Log.e("preparedFileReader: ", "sized " + size);
        final MutableLiveData fileChunksLiveData = (MutableLiveData) viewModel.fileChunks.getValue();
        // postValue is used because this runs off the main thread; observers receive the list
        // later on the main thread.
        fileChunksLiveData.postValue(list);
      }
    } catch (final Throwable t) {
      // Any error while reading or chunking is only printed, so observers never receive a list for
      // that file.
      t.printStackTrace();
    }
    return unit;
  }
}
