package app.gallery;

import com.torvozo.data.model.Filter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the image-group screen launches in the view model's scope: one refreshFiles run
 * with the given filter.
 */
public final class RefreshFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ScanViewModel viewModel;
    public final Filter filter;

    public RefreshFilesCoroutine(ScanViewModel scanViewModel, Filter filter, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanViewModel;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshFilesCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshFilesCoroutine(this.viewModel, this.filter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (RefreshFilesCoroutineKt.refreshFiles(this.viewModel, this.filter, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
