package importer;

import android.content.Intent;

import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import com.torvozo.ui.home.MainDocActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by AppUtils.importDocumentUri whether the document handed in could be opened. Kind 1 (the
 * splash screen): the splash closes either way; when nothing could be opened the user lands on
 * the main screen instead.
 */
public final class ImportCallback implements Function1 {
    public final Object target;
    public final int kind;

    public ImportCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object opened) {
        SplashJoinActivity activity = (SplashJoinActivity) target;
        if (!((Boolean) opened).booleanValue()) {
            Intent intent = new Intent(activity, MainDocActivity.class);
            // NEW_TASK | CLEAR_TASK, as on every other way into the main screen.
            intent.setFlags(268468224);
            activity.startActivity(intent);
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
