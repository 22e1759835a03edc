package app.split;

import android.content.Context;
import android.content.Intent;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

/**
 * Intent for the split screen as the fragment screens start it: the DocFile itself goes under
 * bundle_file_selected (activity screens build the same intent inline).
 */
public final class AppContext {
    private AppContext() {
    }

    public static Intent createSplitIntent(Context context, DocFile docFile) {
        Intent intent = new Intent(context, SplitActivity.class);
        intent.putExtra("bundle_file_selected", docFile);
        return intent;
    }
}
