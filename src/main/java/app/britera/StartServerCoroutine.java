package app.britera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.K_2;

import app.functions.Function2;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import app.coroutines.CoroutineScope;

import app.suspending.SuspendBlock;
import app.continuation.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.httpserver.ServerRunnable;
import app.hwpserver.LocalHttpServer;
import app.runner.AsyncRunner;
import app.collections.DocTypeUtils;
import app.text.StringUtils;
import com.bumptech.glide.c_2;

public final class StartServerCoroutine extends SuspendBlock implements Function2 {
  public final BriteRaViewModel viewModel;

  public StartServerCoroutine(final BriteRaViewModel viewModel,
      final Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(@NonNull final Continuation continuation,
      @Nullable final Object param) {
    return new StartServerCoroutine(viewModel, continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    final CoroutineScope scope = (CoroutineScope) o;
    final StartServerCoroutine coroutine =
        (StartServerCoroutine) create((Continuation) o2, scope);
    final Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(@Nullable final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    c_2.F(result);

    final BriteRaViewModel viewModel = this.viewModel;
    try {
      final LocalHttpServer server = (LocalHttpServer) viewModel.server.getValue();
      AsyncRunner asyncRunner;

      asyncRunner = server.asyncRunner;
      ServerSocket serverSocket = server.serverSocket = new ServerSocket();
      serverSocket.setReuseAddress(true);
      ServerRunnable serverRunnable = new ServerRunnable(server);
      Thread thread = new Thread(serverRunnable);
      server.listenerThread = thread;
      thread.setDaemon(true);
      server.listenerThread.setName("NanoHttpd Main Listener");
      server.listenerThread.start();

      // Wait until the listener thread has bound the socket or failed to.
      while (!serverRunnable.hasBound && (IOException) serverRunnable.bindException == null) {
        try {
          Thread.sleep(10L);
        } catch (final Throwable t) {
        }
      }
      final IOException cause = (IOException) serverRunnable.bindException;
      if (cause != null) {
        throw cause;
      }
      K_2 urlLiveData = (K_2) viewModel.url.getValue();
      final int port = ((Number) viewModel.port.getValue()).intValue();
      String string = viewModel.filePath;
      if (string != null) {
        final List list = StringUtils.split(string, new String[]{"."});
        final String extension = (String) DocTypeUtils.lastOrNull(list);
        if (extension != null) {
          urlLiveData.h("http://localhost:" + port + "/index.html?filename=111123.." + extension);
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
