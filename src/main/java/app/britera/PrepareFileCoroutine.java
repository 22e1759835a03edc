package app.britera;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.K_2;

import app.functions.Function2;

import java.io.File;
import java.util.ArrayList;

import app.coroutines.CoroutineScope;

import app.suspending.SuspendBlock;
import app.continuation.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import com.bumptech.glide.c_2;

public final class PrepareFileCoroutine extends SuspendBlock implements Function2 {
  public final BriteRaViewModel viewModel;

  public PrepareFileCoroutine(final BriteRaViewModel viewModel,
      final Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(@NonNull final Continuation continuation,
      @Nullable final Object param) {
    return new PrepareFileCoroutine(viewModel, continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    final CoroutineScope scope = (CoroutineScope) o;
    final PrepareFileCoroutine coroutine =
        (PrepareFileCoroutine) create((Continuation) o2, scope);
    final Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(@Nullable final Object result) {
    final Unit unit = Unit.INSTANCE;
    final BriteRaViewModel viewModel = this.viewModel;
    final CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    c_2.F(result);
    try {
      String f = viewModel.filePath;
      if (f != null) {
        final File file = new File(f);
        final ArrayList list =
            BriteRaViewModel.buildChunks(viewModel, BriteRaViewModel.readFile(file));
        final int size = list.size();
        Log.e("preparedFileReader: ", "sized " + size);
        final K_2 fileChunksLiveData = (K_2) viewModel.fileChunks.getValue();
        fileChunksLiveData.h(list);
      }
    } catch (final Throwable t) {
      t.printStackTrace();
    }
    return unit;
  }
}
