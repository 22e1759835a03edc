/*
 * Shows the files of one folder in two lists, a grid and a linear list, that are both fed from the
 * single docs list, with support for selection, favorites and deletion. restoreState reads the
 * folder and the title from the fragment arguments, fills docs and builds and attaches both
 * adapters. observeData then wires the clickable views to ActionClickListener and the handler
 * classes. The later methods reach the adapters through fields that restoreState assigns, so
 * calling them earlier throws an uninitialized-property exception. After a removal, onConfirm and
 * onFileChosen hand docs back to both adapters and switch to the empty state when nothing is left.
 */
package app.docs.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import app.binding2.CardListBinding;
import app.dialog.FileChoiceListener;
import app.dialog.OnConfirmListener;
import app.docs2.DocFileProvider;
import app.inject.ActionHandler;
import app.range.DocFileAdapter2;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.DocFile;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;

public final class DocListFragment extends HiltFragmentBaseAlt<CardListBinding> implements FileChoiceListener, OnConfirmListener {

    /**
     * This raw list holds the DocFile entries built in restoreState. Both adapters receive it
     * through setItems, and deletions remove from it before it is sent to them again.
     */
    public final ArrayList docs = new ArrayList();
    /**
     * The folder whose children restoreState lists, built from the bundle_image_file argument.
     */
    public File dirFile;
    /**
     * Read only by refreshSelection. When it is false, refreshSelection turns off selection mode,
     * clears every item's selected flag and hides titleText.
     */
    public boolean selectAll;
    /**
     * Attached to secondRecycler. Its selected files decide what onConfirm deletes and what
     * refreshSelection shows on titleText and cardView.
     */
    public DocFileAdapter2 adapterLinear;
    /**
     * Taken from the bundle_name_file argument and shown in footerText.
     */
    public String nameFile;
    /**
     * Attached to firstRecycler and given the same docs list as adapterLinear.
     */
    public DocFileAdapter2 adapterGrid;

    /**
     * Inflates the layout and looks up each of its eleven required children in turn, building the
     * CardListBinding only when all of them are found and casting the root to ConstraintLayout.
     */
    @Override
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(2131558530, null, false);

        // id is updated before each lookup, so it always holds the resource being searched for. If
        // a lookup returns null, the exception thrown below names exactly that view.
        int id = 2131362064;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362064);

        if (frameLayout != null) {

            id = 2131362010;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362010);

            if (cardView != null) {

                id = 2131362049;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362049);

                if (textView != null) {

                    id = 2131362418;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362418);

                    if (appCompatImageView != null) {

                        id = 2131362422;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362422);

                        if (appCompatImageView2 != null) {
                            id = 2131362572;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362572);

                            if (appCompatImageView3 != null) {
                                id = 2131362716;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362716);

                                if (linearLayout != null) {
                                    id = 2131363071;
                                    View emptyView = ViewBindings.findChildViewById(inflate, 2131363071);

                                    if (emptyView != null) {
                                        // The empty-state view is wrapped in its own
                                        // FrameRecyclerBinding; its root is what onConfirm and
                                        // onFileChosen show when docs runs out.
                                        FrameRecyclerBinding emptyState = FrameRecyclerBinding.bind(emptyView);
                                        id = 2131363200;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363200);

                                        if (recyclerView != null) {
                                            id = 2131363201;
                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363201);

                                            if (recyclerView2 != null) {
                                                id = 2131363736;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363736);

                                                if (textView2 != null) {
                                                    return new CardListBinding(
                                                            (ConstraintLayout) inflate,
                                                            frameLayout,
                                                            cardView,
                                                            textView,
                                                            appCompatImageView,
                                                            appCompatImageView2,
                                                            appCompatImageView3,
                                                            linearLayout,
                                                            emptyState,
                                                            recyclerView,
                                                            recyclerView2,
                                                            textView2
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null. For example, if the CardView is missing, id
        // still holds the value set just before that lookup.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id))
        );
    }

    /**
     * Runs the deletion of every file selected in the linear adapter. Only adapterLinear's
     * selection is read, and afterwards both adapters are refreshed from docs.
     */
    @Override
    public final void onConfirm() {
        DocListFragment fragment = this;
        DocFileAdapter2 linearAdapter = fragment.adapterLinear;

        if (linearAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }

        int index = 0;
        for (Object obj : linearAdapter.getSelectedFiles()) {

            int next = index + 1;

            // The check against a negative index only throws if the iteration count wraps past the
            // int range.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The entry leaves docs only when delete() succeeds or the file is already gone.
            File file = new File(((DocFile) obj).getFile());
            if (file.delete() || !file.exists()) {
                fragment.docs.remove(obj);
            }
            index = next;
        }
        DocFileAdapter2 gridAdapter = fragment.adapterGrid;

        if (gridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        // Both adapters are given docs again so that removed rows disappear from both views. A
        // file that failed to delete and still exists stays listed.
        gridAdapter.setItems(fragment.docs);
        DocFileAdapter2 linearAdapter2 = fragment.adapterLinear;

        if (linearAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        linearAdapter2.setItems(fragment.docs);

        // Empty list: the empty-state root goes to AppHelpers.visible, and both recyclers and both layout icons
        // go to AppHelpers.gone. onFileChosen repeats the same block.
        if (fragment.docs.isEmpty()) {
            LinearLayout root = (LinearLayout) ((CardListBinding) fragment.getBinding()).emptyState.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            AppHelpers.visible(root);
            RecyclerView recyclerView = ((CardListBinding) fragment.getBinding()).secondRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvImageLinear");
            AppHelpers.gone(recyclerView);
            RecyclerView recyclerView2 = ((CardListBinding) fragment.getBinding()).firstRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvImageLGrid");
            AppHelpers.gone(recyclerView2);
            AppCompatImageView frList = ((CardListBinding) fragment.getBinding()).secondIcon;
            Intrinsics.checkNotNullExpressionValue(frList, "frList");
            AppHelpers.gone(frList);
            AppCompatImageView frGrid = ((CardListBinding) fragment.getBinding()).firstIcon;
            Intrinsics.checkNotNullExpressionValue(frGrid, "frGrid");
            AppHelpers.gone(frGrid);
        }
    }

    /**
     * Attaches the click handling. contentFrame goes through bindClickAndBack with ActionHandler
     * kind 17, cardView goes through AppHelpers.onClick with DocFileActionHandler kind 4, and the
     * three controls get ActionClickListener modes 0, 1 and 2.
     */
    @Override
    public final void observeData() {

        FrameLayout contentFrame = ((CardListBinding) getBinding()).contentFrame;
        ActionHandler handler = new ActionHandler(this, 17);
        bindClickAndBack(contentFrame, handler);
        CardView cardView = ((CardListBinding) getBinding()).cardView;
        DocFileActionHandler adCallback2 = new DocFileActionHandler(this, 4);
        AppHelpers.onClick(cardView, adCallback2);
        ((CardListBinding) getBinding()).titleText.setOnClickListener(new ActionClickListener(this, 0));

        ((CardListBinding) getBinding()).firstIcon.setOnClickListener(new ActionClickListener(this, 1));
        ((CardListBinding) getBinding()).secondIcon.setOnClickListener(new ActionClickListener(this, 2));
    }

    /**
     * Both argument strings are required. Intrinsics.checkNotNull throws when the arguments are
     * absent or either key is missing, before any view is touched.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        Bundle arguments = getArguments();
        String imagePath = arguments != null ? arguments.getString("bundle_image_file") : null;
        Intrinsics.checkNotNull(imagePath);
        dirFile = new File(imagePath);
        Bundle arguments2 = getArguments();
        String nameArg = arguments2 != null ? arguments2.getString("bundle_name_file") : null;
        Intrinsics.checkNotNull(nameArg);
        nameFile = nameArg;
        String title = nameFile;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameFile");
            throw null;
        }
        ((CardListBinding) getBinding()).footerText.setText(title);
        ((CardListBinding) getBinding()).secondIcon.setActivated(true);
        File file = dirFile;

        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dirFile");
            throw null;
        }

        // listFiles returns null when dirFile is not a readable directory; in that case docs stays
        // empty. Otherwise the entries come in the order File.listFiles returns them, which the
        // platform does not guarantee.
        File[] fileArr = file.listFiles();
        if (fileArr != null) {
            for (File file2 : fileArr) {
                String path = file2.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");

                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");

                // Each child becomes a DocFile that uses its lastModified value for both time
                // arguments, receives DocFileProvider.daysSinceModified for that file, and fixed
                // values for the remaining parameters.
                docs.add(new DocFile(path, name, file2.lastModified(), file2.lastModified(),
                        0, false, 0, DocFileProvider.daysSinceModified(file2), 0.0f, 32064
                ));
            }
        }

        // The grid adapter gets handler kinds 0 and 1 for DocFileActionHandler and kind 0 for
        // ItemClickHandler and ItemCheckHandler. The linear adapter gets kinds 2 and 3 and kind 1,
        // so each callback can tell which adapter its row came from.
        adapterGrid = new DocFileAdapter2(
                new DocFileActionHandler(this, 0),
                new ItemClickHandler(this, 0),
                new ItemCheckHandler(this, 0),
                new DocFileActionHandler(this, 1),
                0
        );
        adapterLinear = new DocFileAdapter2(
                new DocFileActionHandler(this, 2),
                new ItemClickHandler(this, 1),
                new ItemCheckHandler(this, 1),
                new DocFileActionHandler(this, 3),
                1
        );
        DocFileAdapter2 gridAdapter = adapterGrid;

        if (gridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        gridAdapter.setItems(docs);
        DocFileAdapter2 linearAdapter = adapterLinear;

        if (linearAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        linearAdapter.setItems(docs);
        CardListBinding binding = (CardListBinding) getBinding();
        DocFileAdapter2 gridAdapter2 = adapterGrid;

        if (gridAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        // The grid adapter goes to firstRecycler and the linear adapter to secondRecycler.
        // ActionClickListener relies on this pairing when it swaps visibility.
        binding.firstRecycler.setAdapter(gridAdapter2);
        CardListBinding binding2 = (CardListBinding) getBinding();
        DocFileAdapter2 linearAdapter2 = adapterLinear;
        if (linearAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        binding2.secondRecycler.setAdapter(linearAdapter2);
        // Masking uiMode with 0x30 isolates the night-mode bits, and 32 is
        // Configuration.UI_MODE_NIGHT_YES. linearRow therefore gets color 2131100224 in night mode
        // and 2131100223 otherwise.
        if ((getResources().getConfiguration().uiMode & 0x30) == 32) {
            LinearLayout linearLayout = ((CardListBinding) getBinding()).linearRow;
            int color = ContextCompat.getColor(requireActivity(), 2131100224);
            linearLayout.setBackgroundColor(color);
        } else {
            LinearLayout linearLayout2 = ((CardListBinding) getBinding()).linearRow;
            int color = ContextCompat.getColor(requireActivity(), 2131100223);
            linearLayout2.setBackgroundColor(color);
        }
    }

    /**
     * Removes one entry from the list, refreshes both adapters and falls back to the empty state
     * when docs becomes empty.
     */
    @Override
    public final void onFileChosen(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // ArrayList.remove drops the first element that equals docFile and changes nothing when no
        // element matches, so the adapters are still refreshed either way.
        docs.remove(docFile);
        DocFileAdapter2 gridAdapter = adapterGrid;
        if (gridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        gridAdapter.setItems(docs);
        DocFileAdapter2 linearAdapter = adapterLinear;
        if (linearAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        linearAdapter.setItems(docs);
        if (docs.isEmpty()) {
            LinearLayout root = (LinearLayout) ((CardListBinding) getBinding()).emptyState.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            AppHelpers.visible(root);
            RecyclerView recyclerView = ((CardListBinding) getBinding()).secondRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvImageLinear");
            AppHelpers.gone(recyclerView);
            RecyclerView recyclerView2 = ((CardListBinding) getBinding()).firstRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvImageLGrid");
            AppHelpers.gone(recyclerView2);
            AppCompatImageView frList = ((CardListBinding) getBinding()).secondIcon;
            Intrinsics.checkNotNullExpressionValue(frList, "frList");
            AppHelpers.gone(frList);
            AppCompatImageView frGrid = ((CardListBinding) getBinding()).firstIcon;
            Intrinsics.checkNotNullExpressionValue(frGrid, "frGrid");
            AppHelpers.gone(frGrid);
        }
    }

    /**
     * Flips the favorite flag of docFile, updates the shared DocFileProvider.favoriteFiles list,
     * starts a FavoriteSyncJob to update the stored entry, and redraws that row in both adapters.
     */
    public final void toggleFavorite(DocFile docFile, int position) {
        docFile.setFavorite(!docFile.isFavorite());
        ArrayList favoriteFiles = DocFileProvider.favoriteFiles;
        // The file is removed before any re-insert, so favoriting it again moves it to the front
        // instead of adding it a second time.
        favoriteFiles.remove(docFile);
        // The state after the toggle decides how the favorite list is updated.
        boolean isFavorite = docFile.isFavorite();

        // A favourite gets the current time and goes to index 0; otherwise the time is zeroed
        // and the file stays out of the list.
        if (isFavorite) {
            docFile.setTimeFavorite(System.currentTimeMillis());
            favoriteFiles.add(0, docFile);
        } else {
            docFile.setTimeFavorite(0L);
        }
        // The job runs in a new CoroutineScope on Dispatchers.IO, off the main thread and not tied
        // to this fragment. It receives the flag value captured above.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteSyncJob(docFile, isFavorite, null));
        DocFileAdapter2 linearAdapter = adapterLinear;
        if (linearAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // The same position is used for both adapters because both were given the same docs list.
        linearAdapter.notifyItemChanged(position);
        DocFileAdapter2 gridAdapter = adapterGrid;
        if (gridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        gridAdapter.notifyItemChanged(position);
    }

    /**
     * Pushes selectAll into both adapters' selectionMode, clearing every item's selected flag when
     * it is false, and redraws both lists. The title, thirdIcon, the linear adapter's active flag
     * and cardView are then derived from the linear adapter's items.
     */
    public final void refreshSelection() {
        DocFileAdapter2 linearAdapter = adapterLinear;
        if (linearAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        boolean selectAll = this.selectAll;
        linearAdapter.selectionMode = selectAll;
        if (!selectAll) {
            Iterator it = ((List<DocFile>) linearAdapter.items).iterator();
            while (it.hasNext()) {
                ((DocFile) it.next()).setSelected(false);
            }
        }
        linearAdapter.notifyDataSetChanged();
        DocFileAdapter2 gridAdapter = adapterGrid;
        if (gridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        boolean selectAll2 = this.selectAll;
        gridAdapter.selectionMode = selectAll2;

        if (!selectAll2) {
            Iterator it2 = ((List<DocFile>) gridAdapter.items).iterator();
            while (it2.hasNext()) {
                ((DocFile) it2.next()).setSelected(false);
            }
        }
        gridAdapter.notifyDataSetChanged();

        // In selection mode titleText goes to AppHelpers.visible and thirdIcon gets drawable 2131231128.
        // Outside it they get AppHelpers.gone and 2131231095.
        if (this.selectAll) {
            TextView textView = ((CardListBinding) getBinding()).titleText;
            AppHelpers.visible(textView);
            CardListBinding binding = (CardListBinding) getBinding();
            Drawable drawable = AppCompatResources.getDrawable(requireActivity(), 2131231128);
            binding.thirdIcon.setImageDrawable(drawable);
        } else {
            TextView textView2 = ((CardListBinding) getBinding()).titleText;
            AppHelpers.gone(textView2);
            CardListBinding binding2 = (CardListBinding) getBinding();
            Drawable drawable2 = AppCompatResources.getDrawable(requireActivity(), 2131231095);
            binding2.thirdIcon.setImageDrawable(drawable2);
        }
        DocFileAdapter2 linearAdapter2 = adapterLinear;
        if (linearAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // True when every item is selected (or there are none).
        boolean allSelected = true;
        Iterable iterable = (Iterable) linearAdapter2.items;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it3 = iterable.iterator();
            while (true) {
                if (it3.hasNext()) {
                    if (!((DocFile) it3.next()).isSelected()) {
                        allSelected = false;
                        break;
                    }
                } else break;
            }
        }
        // Because active is set from the items, the next titleText click flips it from this
        // computed value. For example, with items a selected and b unselected, allSelected is
        // false, active becomes false and titleText shows string 2131886726. The next click then
        // selects both items.
        linearAdapter2.active = allSelected;

        if (allSelected) {
            ((CardListBinding) getBinding()).titleText.setText(getString(2131887334));
        } else {
            ((CardListBinding) getBinding()).titleText.setText(getString(2131886726));
        }
        DocFileAdapter2 linearAdapter3 = adapterLinear;
        if (linearAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }

        // cardView depends only on the linear adapter's selection count, with zero sending it to
        // AppHelpers.gone.
        if (linearAdapter3.getSelectedFiles().size() == 0) {
            CardView cardView = ((CardListBinding) getBinding()).cardView;
            AppHelpers.gone(cardView);
        } else {
            CardView cardView2 = ((CardListBinding) getBinding()).cardView;
            AppHelpers.visible(cardView2);
        }
    }

    /**
     * Left empty; the views are prepared in restoreState and observeData instead.
     */
    @Override
    public final void setupViews() {}
}
