package app.ui.split;

import S9.m_2;

import app.files.FolderDefaults;
import app.folder.FolderFragment;

import com.torvozo.data.model.FolderFile;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

import ea.a_2;

import fa.i;

/**
 * Zero-argument callbacks for SplitActivity, with kind choosing the action.
 */
public final class SplitActivityLambda implements a_2 {

    public final int kind;
    public final SplitActivity activity;

    public SplitActivityLambda(SplitActivity splitActivity, int kind) {
        this.kind = kind;
        this.activity = splitActivity;
    }

    @Override
    public final Object i() {
        m_2 unit = m_2.a;
        SplitActivity splitActivityThis = this.activity;
        switch (this.kind) {
            case 0: {
                int flag = SplitActivity.DEFAULT_FLAG;
                i.f(splitActivityThis, "this$0");
                // Kind 0 is the loading dialog's dismiss callback.
                splitActivityThis.getLoadingDialog().dismiss();
                return unit;
            }
            case 1: {
                int flag = SplitActivity.DEFAULT_FLAG;
                i.f(splitActivityThis, "this$0");
                FolderFile defaultFolder = FolderDefaults.ZipFolderPreview;
                S9.g_2[] pairs = new S9.g_2[1];
                // Opens the folder screen on the split output directory. The receiving fragment
                // must read the same "bundle_folder_file" key.
                FolderFile folderFile = FolderDefaults.fromFile(splitActivityThis.getViewModel().getDirectorySplit());
                FolderFragment fragment = new FolderFragment();
                pairs[0] = new S9.g_2("bundle_folder_file", folderFile);
                fragment.setArguments(com.bumptech.glide.c_2.g(pairs));
                android.support.v4.media.session.a_2.e(splitActivityThis, fragment);
                return unit;
            }
            default: {
                int flag = SplitActivity.DEFAULT_FLAG;
                i.f(splitActivityThis, "this$0");
                // Any other kind closes the activity.
                splitActivityThis.finish();
                return unit;
            }
        }
    }
}
