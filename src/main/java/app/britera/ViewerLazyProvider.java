package app.britera;

import android.content.Context;

import androidx.lifecycle.K_2;

import app.functions.ActionCallback;
import app.runtime.Intrinsics;
import app.hwpserver.LocalHttpServer;

public final class ViewerLazyProvider implements ActionCallback {
  public final int kind;

  public final BriteRaViewModel viewModel;

  public ViewerLazyProvider(final BriteRaViewModel viewModel, final int i) {
    this.kind = i;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        final int port = ((Number) this.viewModel.port.getValue()).intValue();
        final Context context = this.viewModel.context;
        return new LocalHttpServer(context, port);
      case 1:
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        return (K_2) this.viewModel.fileChunks.getValue();
      default:
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        return (K_2) this.viewModel.command.getValue();
    }
  }
}
