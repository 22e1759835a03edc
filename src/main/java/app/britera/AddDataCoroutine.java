package app.britera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.c_2;
import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;

import app.functions.Function2;

import app.coroutines.CoroutineScope;

import app.suspending.SuspendBlock;
import app.continuation.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.ui2.BaseActivity2;
import app.binding2.BriteRaBinding;

public final class AddDataCoroutine extends SuspendBlock implements Function2 {
  public final HWPDocumentViewerActivity activity;

  public final String data;

  public AddDataCoroutine(final HWPDocumentViewerActivity hwpDocumentViewerActivity,
      final String s, final Continuation continuation) {
    super(2, continuation);
    this.activity = hwpDocumentViewerActivity;
    this.data = s;
  }

  @Override
  public final Continuation create(@NonNull final Continuation continuation,
      @Nullable final Object param) {
    return new AddDataCoroutine(activity, data, continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    final CoroutineScope scope = (CoroutineScope) o;
    final AddDataCoroutine coroutine = (AddDataCoroutine) create((Continuation) o2, scope);
    final Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(@NonNull final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    c_2.F(result);
    final Object object = this.activity.getViewBinding();
    final BaseActivity2 baseActivity2 = this.activity;
    final String s = this.data;
    synchronized (object) {
      ((BriteRaBinding) baseActivity2.getViewBinding()).webView.loadUrl(
          "javascript:addData(\"" + s + "\")");
    }
    return Unit.INSTANCE;
  }
}
