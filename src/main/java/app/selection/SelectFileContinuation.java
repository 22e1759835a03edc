/*
 * Coroutine body bound to one DocFile and its SelectActivity that marks the file selected, redraws
 * only that item's row and updates the activity counters. It never clears the flag and has no
 * suspension points, so one call completes the work.
 */
package app.selection;

import app.ads.adapter.NativeAdAdapter;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DocFile docFile;
   public final SelectActivity activity;

   public SelectFileContinuation(DocFile docFile, SelectActivity selectActivity, Continuation continuation) {
      super(2, continuation);
      this.docFile = docFile;
      this.activity = selectActivity;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      CoroutineScope coroutineScope = (CoroutineScope) obj;
      SelectFileContinuation created = (SelectFileContinuation) create(coroutineScope, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      created.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      // Carries the captured file and activity into each new instance, since invoke always runs a
      // fresh one made here.
      return new SelectFileContinuation(this.docFile, this.activity, continuation);
   }

   // Marks the file as selected and refreshes its row and the counters
   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(obj);
      DocFile docFile = this.docFile;
      // The flag is set before notifying, so the rebind sees the item as selected.
      docFile.setSelected(true);
      SelectActivity viewModel = this.activity;
      NativeAdAdapter adapter = viewModel.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedProperty("adapter");
         throw null;
      }
      // Refreshes only this file's row, not the whole list; if the adapter is unset, the throw
      // above leaves the flag set but the row and counters unrefreshed.
      adapter.notifyItemChangedFor(docFile);
      viewModel.updateCounters();
      return Unit.INSTANCE;
   }
}
