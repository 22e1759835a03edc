package app.pdfview;

import com.torvozo.common.ads.interstitial.InterstitialManager;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

import java.io.File;

import common.FileAction;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Coroutine body that calls InterstitialManager.showAd with a FileAction built from code 6, the
 * activity and the file.
 */
public final class ShowInterstitialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewDocumentActivity activity;
    public final File file;

    public ShowInterstitialCoroutine(ViewDocumentActivity viewDocumentActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = viewDocumentActivity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a new instance for the given continuation and runs it at once; the
        // scope argument is not used.
        return ((ShowInterstitialCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowInterstitialCoroutine(this.activity, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends; it runs straight through and always returns Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InterstitialManager.INSTANCE.showAd(this.activity, new FileAction(6, this.activity, this.file), false);
        Unit result = Unit.INSTANCE;
        return result;
    }
}
