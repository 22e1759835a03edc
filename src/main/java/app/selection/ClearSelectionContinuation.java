/*
 * Coroutine body that clears the selected flag on every document in the shared DocFileProvider
 * list; it has no suspension points, so one call finishes the work.
 */
package app.selection;

import app.docs2.DocFileProvider;

import com.torvozo.data.model.DocFile;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;

public final class ClearSelectionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public ClearSelectionContinuation(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      CoroutineScope coroutineScope = (CoroutineScope) obj;
      // create builds a new instance for each launch because the lambda captures no state, and
      // that instance is run at once with Unit as its input.
      ClearSelectionContinuation created = (ClearSelectionContinuation) create(coroutineScope, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      created.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new ClearSelectionContinuation(2, continuation);
   }

   // Deselects every known document
   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value carries a failure, before any document is touched.
      kotlin.ResultKt.throwOnFailure(obj);
      DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
      // Walks the provider's whole list, not only the rows an adapter shows, so every selection
      // flag is reset.
      Iterator it = DocFileProvider.allFiles.iterator();
      while (it.hasNext()) {
         ((DocFile) it.next()).setSelected(false);
      }
      return Unit.INSTANCE;
   }
}
