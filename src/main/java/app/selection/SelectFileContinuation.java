package app.selection;

import app.ads.adapter.NativeAdAdapter;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

import continuation.Continuation;

import core.Unit;

import coroutines.CoroutineScope;

import coroutinestate.CoroutineSingletons;

import functions.Function2;

import jvmsupport.Intrinsics;

import suspending.SuspendLambda;

/**
 * Coroutine body that marks one file as selected on the given screen.
 */
public final class SelectFileContinuation extends SuspendLambda implements Function2 {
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
      // Each call builds a new instance and runs the body directly, so it returns Unit without
      // suspending.
      SelectFileContinuation created = (SelectFileContinuation) create((Continuation) obj2, coroutineScope);
      Unit unit = Unit.INSTANCE;
      created.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation continuation, Object obj) {
      return new SelectFileContinuation(this.docFile, this.activity, continuation);
   }

   // Marks the file as selected and refreshes its row and the counters
   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.c_2.F(obj);
      DocFile docFile = this.docFile;
      docFile.setSelected(true);
      SelectActivity viewModel = this.activity;
      NativeAdAdapter adapter = viewModel.adapter;
      // The adapter must be initialized before this runs. Otherwise this throws.
      if (adapter == null) {
         Intrinsics.throwUninitializedProperty("adapter");
         throw null;
      }
      // Only this item's row is refreshed, and then the counters are updated. Selecting it again
      // just sets the same flag.
      adapter.notifyItemChangedFor(docFile);
      viewModel.updateCounters();
      return Unit.INSTANCE;
   }
}
