package app.callbacks;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.folder.FolderFragment;

import com.torvozo.data.model.FolderFile;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row clicks of the output-folder lists (item, binding, position). Kind 5, the folder list of the
 * tool screen: opens the tapped folder's page over the screen, with the folder under
 * "bundle_folder_file" as FolderFragment reads it.
 */
public final class ClickCallbacks implements Function3 {
    public final Fragment owner;
    public final int kind;

    public ClickCallbacks(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object binding, Object position) {
        FolderFragment fragment = new FolderFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair("bundle_folder_file", (FolderFile) item)));
        android.support.v4.media.session.FragmentNavigation.showOver(this.owner, fragment);
        return Unit.INSTANCE;
    }
}
