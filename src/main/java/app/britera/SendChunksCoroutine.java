package app.britera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Hands the document's base64 chunks to the viewer page in order (one addData call each on the
 * main thread), then asks the page to open the file (loadFile).
 */
public final class SendChunksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final List files;

  public final HWPDocumentViewerActivity activity;

  public SendChunksCoroutine(final List files, final HWPDocumentViewerActivity activity,
      final Continuation continuation) {
    super(2, continuation);
    this.files = files;
    this.activity = activity;
  }

  @Override
  public final Continuation create(@Nullable final Object param,
      @NonNull final Continuation continuation) {
    return new SendChunksCoroutine(files, activity, continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    final SendChunksCoroutine coroutine = (SendChunksCoroutine) create((CoroutineScope) o, (Continuation) o2);
    final Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(@NonNull final Object result) {
    ResultKt.throwOnFailure(result);
    // Main-thread launches run in the order they are made, so loadFile comes after the last chunk.
    for (Object chunk : files) {
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
          new AddDataCoroutine(activity, (String) chunk, null));
    }
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
        new LoadFileCoroutine(activity, null));
    return Unit.INSTANCE;
  }
}
