/*
 * Dispatches DocFragment's one-argument callbacks by the kind fixed at construction, so a single
 * class serves the page's buttons, the row-open callback and the selected-tab observer. Each
 * branch casts the argument to what its caller passes: an Integer for kind 0, a DocFile for kind 2
 * and a View for the default. Kinds 1, 3 and 4 ignore the argument. Every branch returns Unit.
 */
package app.obritec;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.R;
import app.docs.DocFileAdapter;
import app.util.AppUtils;
import app.util2.CommonUtils;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.intent.IntentFactory;

/**
 * One-argument callbacks of DocFragment, selected by kind: 0 the selected-tab value (native ad of
 * the page), 1 search, 2 opening a file, 3 storage access, 4 premium, any other value settings.
 */
public final class ResultHandler9 implements Function1 {
    public final int kind;
    public final DocFragment host;

    public ResultHandler9(DocFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit result = Unit.INSTANCE;
        DocFragment fragment = this.host;
        switch (this.kind) {
            case 0: {
                Integer it = (Integer) arg;
                // The continuation gets the selected page index and runs only while the fragment's
                // lifecycle is at least resumed.
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed(new DelayedPromptContinuation(it, fragment, null));
                return result;
            }
            case 1:
                fragment.startActivity(IntentFactory.searchIntent(fragment.requireActivity()));
                return result;
            case 2: {
                DocFile docFile = (DocFile) arg;
                Intrinsics.checkNotNullParameter(docFile, "it");
                // A file removed since the list was built shows a toast instead of opening.
                if (new File(docFile.getFile()).exists()) {
                    AppUtils.openDocumentFromFile((MainDocActivity) fragment.mainActivity.getValue(), docFile, 30);
                    DocFileAdapter docFileAdapter = fragment.docFileAdapter;
                    // After opening, every row is redrawn, not only the opened one.
                    docFileAdapter.notifyDataSetChanged();
                } else {
                    CommonUtils.showToast(fragment, R.string.file_not_exist);
                }
                return result;
            }
            case 3:
                ((MainDocActivity) fragment.mainActivity.getValue()).onChoice(true, false);
                return result;
            case 4:
                fragment.startActivity(IntentFactory.premiumIntent((MainDocActivity) fragment.mainActivity.getValue()));
                return result;
            // Any kind outside 0 to 4 lands here; in observeData that is kind 5, the settings
            // frame, whose click passes the View.
            default: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                fragment.startActivity(IntentFactory.settingsIntent((MainDocActivity) fragment.mainActivity.getValue()));
                return result;
            }
        }
    }
}
