/*
 * Coroutine body that asks the page to run its JavaScript loadFile function through the activity's
 * web view. create builds a fresh instance holding the same activity for the given continuation.
 * invoke casts its first argument to CoroutineScope, runs that instance's body once and returns
 * Unit. The body completes without suspending.
 */
package app.britera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.ui2.BaseActivity2;
import app.binding2.BriteRaBinding;
import kotlin.ResultKt;

public final class LoadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final HWPDocumentViewerActivity activity;

  public LoadFileCoroutine(final HWPDocumentViewerActivity hwpDocumentViewerActivity,
      final Continuation continuation) {
    super(2, continuation);
    this.activity = hwpDocumentViewerActivity;
  }

  @Override
  public final Continuation create(@Nullable final Object param,
      @NonNull final Continuation continuation) {
    return new LoadFileCoroutine(activity, continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    final CoroutineScope scope = (CoroutineScope) o;
    final LoadFileCoroutine coroutine = (LoadFileCoroutine) create(scope, (Continuation) o2);
    final Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(@NonNull final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed result is rethrown here, and the script is not run.
    ResultKt.throwOnFailure(result);
    final Object object = this.activity.getViewBinding();
    final BaseActivity2 baseActivity2 = this.activity;
    // The web view call runs while holding the binding's monitor, the same lock AddDataCoroutine
    // takes, so the two scripts are not issued from both at once.
    synchronized (object) {
      ((BriteRaBinding) baseActivity2.getViewBinding()).webView.loadUrl("javascript:loadFile()");
    }
    return Unit.INSTANCE;
  }
}
