/*
 * Bundles six single-argument callbacks that DocListFragment registers for view clicks, list item
 * taps and an error LiveData, with kind picking the branch inside invoke. Kinds 1, 3, 4 and 5
 * react to view clicks by opening search, the choice flow, premium or settings. Kind 2 opens a
 * tapped document. Kind 0 receives an Integer from the view model's error stream and defers a
 * prompt until the fragment is resumed. Every branch returns Unit.
 */
package app.dorletor;

import kotlin.Unit;

import app.docs.DocFileAdapter;
import app.intent.IntentFactory;
import app.util.AppUtils;
import app.util2.CommonUtils;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torvozo.R;
import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.MainDocActivity;

import kotlin.jvm.functions.Function1;

import java.io.File;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

// Single-argument callbacks of DocListFragment, selected by kind.
public final class ClickHandler implements Function1 {
    /**
     * Branch selector: 0 error value, 1 search button, 2 document tap, 3 caption, 4 thumbnail
     * frame, 5 image frame; any other value also takes the settings branch.
     */
    public final int kind;
    public final DocListFragment host;

    public ClickHandler(DocListFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit result = Unit.INSTANCE;
        DocListFragment $this = this.host;
        switch (this.kind) {
            case 0: {
                DocListFragment this$0 = $this;
                Integer it = (Integer) arg;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // launchWhenResumed runs DelayedPromptContinuation only while the fragment's
                // lifecycle is at least RESUMED and suspends it otherwise, so a value emitted in
                // the background is acted on only after the fragment resumes.
                LifecycleOwnerKt.getLifecycleScope(this$0).launchWhenResumed(new DelayedPromptContinuation(it, this$0, null));
                return result;
            }
            case 1: {
                DocListFragment this$02 = $this;
                View it2 = (View) arg;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                FragmentActivity requireActivity = this$02.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                this$02.startActivity(IntentFactory.searchIntent(requireActivity));
                return result;
            }
            case 2: {
                DocListFragment this$03 = $this;
                DocFile docFile = (DocFile) arg;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "it");
                // The path is checked on disk before opening; a missing file only shows the
                // file_not_exist toast and leaves the list untouched.
                if (new File(docFile.getFile()).exists()) {
                    // mainActivity is a lazy cast of requireActivity, so this throws if the
                    // fragment is detached or hosted by an activity other than MainDocActivity.
                    AppUtils.openDocumentFromFile((MainDocActivity) this$03.mainActivity.getValue(), docFile, 30);
                    DocFileAdapter docFileAdapter = this$03.docFileAdapter;
                    if (docFileAdapter != null) {
                        // Redraws every row after opening; if restoreState never set the adapter
                        // field, the Kotlin lateinit error for adapterDocFile is thrown instead.
                        docFileAdapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                        throw null;
                    }
                } else {
                    CommonUtils.showToast(this$03, R.string.file_not_exist);
                }
                return result;
            }
            case 3: {
                DocListFragment this$04 = $this;
                View it3 = (View) arg;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                ((MainDocActivity) this$04.mainActivity.getValue()).onChoice(true, false);
                return result;
            }
            case 4: {
                DocListFragment this$05 = $this;
                View it4 = (View) arg;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(it4, "it");
                this$05.startActivity(IntentFactory.premiumIntent((MainDocActivity) this$05.mainActivity.getValue()));
                return result;
            }
            // Reached for kind 5 and for any unlisted kind.
            default: {
                DocListFragment this$06 = $this;
                View it5 = (View) arg;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(it5, "it");
                MainDocActivity mainActivity2 = (MainDocActivity) this$06.mainActivity.getValue();
                Intrinsics.checkNotNullParameter(mainActivity2, "context");
                this$06.startActivity(IntentFactory.settingsIntent(mainActivity2));
                return result;
            }
        }
    }
}
