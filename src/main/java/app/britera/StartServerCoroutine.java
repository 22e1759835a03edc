package app.britera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class StartServerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final HwpViewModel viewModel;

  public StartServerCoroutine(final HwpViewModel viewModel,
      final Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(@Nullable final Object param,
      @NonNull final Continuation continuation) {
    return new StartServerCoroutine(viewModel, continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    final CoroutineScope scope = (CoroutineScope) o;
    final StartServerCoroutine coroutine =
        (StartServerCoroutine) create(scope, (Continuation) o2);
    final Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(@Nullable final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);

    final HwpViewModel viewModel = this.viewModel;
    try {
      final LocalHttpServer server = (LocalHttpServer) viewModel.server.getValue();
      // NanoHTTPD.start() binds the socket on a daemon "NanoHttpd Main Listener" thread and waits
      // until the listener has bound the socket or failed to.
      server.start();
      MutableLiveData urlLiveData = (MutableLiveData) viewModel.url.getValue();
      final int port = ((Number) viewModel.port.getValue()).intValue();
      String string = viewModel.filePath;
      if (string != null) {
        final List list = StringsKt.split(string, new String[]{"."}, false, 0);
        final String extension = (String) CollectionsKt.lastOrNull(list);
        if (extension != null) {
          urlLiveData.postValue("http://localhost:" + port + "/index.html?filename=111123.." + extension);
        }
      }
    } catch (final Throwable thr) {
      throw sneakyRethrow(thr);
    }
    return Unit.INSTANCE;
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable thrown)
      throws T {
    throw (T) thrown;
  }
}
