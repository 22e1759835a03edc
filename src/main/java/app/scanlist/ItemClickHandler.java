/*
 * Handles clicks on a scanned-file row, and actionType picks the action: 0 opens the file at
 * item.name, 1 flips the item's ready flag and saves it in the background, and any other value
 * shows the options dialog. The adapter creates one handler per clickable view on each bind and
 * passes in the holder. Through the holder's listener, every branch casts listener.fragment to
 * ScannedPdfFragment, so the listener must hold that fragment type.
 */
package app.scanlist;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.docs2.DocFileProvider;
import app.documents.OptionBottomDialog;
import app.model2.FileMeta;
import app.util.AppUtils;

import com.torvozo.data.model.DocFile;

import java.io.File;

import listener.ScannedPdfListener;

import kotlinx.coroutines.Dispatchers;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ItemClickHandler implements View.OnClickListener {
    public final int actionType;
    public final FileViewHolder holder;
    public final FileMeta item;

    public ItemClickHandler(FileViewHolder holder, FileMeta item, int actionType) {
        super();
        this.actionType = actionType;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        FileMeta meta;
        ScannedPdfListener listener;
        FileViewHolder fileHolder;
        switch(actionType) {
            case 0:
                meta = item;
                fileHolder = holder;
                Intrinsics.checkNotNullParameter(fileHolder, "this$0");
                listener = fileHolder.listener;
                FragmentActivity activity = ((ScannedPdfFragment) listener.fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // requireActivity throws when the fragment is not attached; the path in meta.name
                // is wrapped as a DocFile before opening.
                AppUtils.openDocumentFromFile(activity, DocFileProvider.toDocFile((
                                new File(meta.name))),
                        30);
                break;
            case 1:
                meta = item;
                fileHolder = holder;
                Intrinsics.checkNotNullParameter(fileHolder, "this$0");
                listener = fileHolder.listener;
                ScannedPdfFragment fragment = (ScannedPdfFragment) listener.fragment;
                ScannedPdfViewModel viewModel = ((ScannedPdfViewModel) fragment.viewModel$delegate.getValue());
                // The flag is flipped in memory before the coroutine starts, so refreshAdapter
                // just below already rebinds the icon from the new value without waiting for the
                // IO work.
                meta.ready = meta.ready != true;
                // Runs ToggleFavoriteAction with the view model and the updated meta on the IO
                // dispatcher; launch returns at once.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavoriteAction(viewModel, meta, null));
                fragment.refreshAdapter();
                break;
            default:
                meta = item;
                fileHolder = holder;
                Intrinsics.checkNotNullParameter(fileHolder, "this$0");
                listener = fileHolder.listener;
                DocFile file = DocFileProvider.toDocFile(new File(meta.name));
                OptionBottomDialog dialog = new OptionBottomDialog();
                // The bundle carries this row's DocFile under docFile_bundle, with pos_bundle
                // fixed at -1 and justCommon at false for every row.
                dialog.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("docFile_bundle", file), new Pair("pos_bundle", -1), new Pair("justCommon", false)}));
                // Shown through the list fragment's child fragment manager with no tag.
                dialog.show(((ScannedPdfFragment) listener.fragment).getChildFragmentManager(), (String) null);
        }

    }
}
