package app.britera;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerLazyProvider implements Function0 {
  public final int kind;

  public final HwpViewModel viewModel;

  public ViewerLazyProvider(final HwpViewModel viewModel, final int i) {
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
        return (MutableLiveData) this.viewModel.fileChunks.getValue();
      default:
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        return (MutableLiveData) this.viewModel.command.getValue();
    }
  }
}
