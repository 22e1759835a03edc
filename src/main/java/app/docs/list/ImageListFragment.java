/*
 * Shows the image files of one folder as a selectable grid or list and lets the user share or save
 * the selected ones. The folder path and display name arrive in the arguments. restoreState reads
 * them, builds one Image per file in sorted order and gives that list to a FileAndImageAdapter.
 * observeData wires the back, share, save and select-all controls. updateSelectionState keeps the
 * Save and Share buttons and the select-all label in step with the adapter's selection. When the
 * fragment is destroyed outside a configuration change, the folder is deleted.
 */
package app.docs.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageListBinding;
import app.dialog.DispatchClickListener;
import app.inject.ActionHandler;
import app.folder.FileComparator;
import app.range.FileAndImageAdapter;
import app.scanresult.ImageItemClickListener;
import app.ui2.BaseBindingAdapter;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.Image;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;

public final class ImageListFragment extends HiltFragmentBase<ImageListBinding> {
    /**
     * Assigned in restoreState. The action handlers and updateSelectionState throw
     * UninitializedPropertyAccessException if they run before that.
     */
    public FileAndImageAdapter adapter;
    /**
     * Folder from the "bundle_image_file" argument. Its files fill the list, and onDestroy deletes
     * it.
     */
    public File dirFile;
    /**
     * Display name from the "bundle_name_file" argument. The save action uses it as the base name
     * for the new folder.
     */
    public String nameFile;
    /**
     * Filled by restoreState and passed to the adapter as its items.
     */
    public final ArrayList images = new ArrayList();

    @Override
    public final Object inflateBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, so the root's layout params come from the fragment container
        // later.
        View inflate = layoutInflater.inflate(2131558526, (ViewGroup) null, false);

        // i always holds the id being looked up, so if a lookup fails the exception names the
        // first missing view. Two of the checked views are only tested for presence and are not
        // passed to the binding.
        int i = 2131362064;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362064);
        if (frameLayout != null) {
            i = 2131362051;
            if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362051) != null) {
                i = 2131362716;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362716);
                if (linearLayout != null) {
                    i = 2131363196;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363196);
                    if (recyclerView != null) {
                        i = 2131363683;
                        if ((TextView) ViewBindings.findChildViewById(inflate, 2131363683) != null) {
                            i = 2131363721;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363721);
                            if (textView != null) {
                                i = 2131363724;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363724);
                                if (textView2 != null) {
                                    i = 2131363728;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363728);
                                    if (textView3 != null) {
                                        i = 2131363736;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363736);
                                        if (textView4 != null) {
                                            return new ImageListBinding((ConstraintLayout) inflate, frameLayout, linearLayout, recyclerView, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing RecyclerView gives "Missing required view with ID: " followed by
        // that id's full resource name.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public void observeData() {
        // Share runs handler action 0 and save runs action 1; item taps use the default branch,
        // registered in restoreState.
        bindClickAndBack(((ImageListBinding) getBinding()).frameBack, new ActionHandler(this, 16));
        AppHelpers.onClick(((ImageListBinding) getBinding()).txtShare, new ImageListActionHandler(this, 0));
        AppHelpers.onClick(((ImageListBinding) getBinding()).txtSave, new ImageListActionHandler(this, 1));
        ((ImageListBinding) getBinding()).txtSelectAll.setOnClickListener(new DispatchClickListener(this, 20));
    }

    @Override
    public void restoreState(Bundle savedStateRegistryOwner) {
        String string;
        Bundle arguments = getArguments();
        if (arguments != null) {
            string = arguments.getString("bundle_image_file");
        } else {
            string = null;
        }
        // Throws NullPointerException when there are no arguments or the key is absent, so this
        // fragment must be created with both keys set.
        Intrinsics.checkNotNull(string);
        this.dirFile = new File(string);
        Bundle arguments2 = getArguments();
        String string2 = arguments2 != null ? arguments2.getString("bundle_name_file") : null;
        Intrinsics.checkNotNull(string2);
        this.nameFile = string2;
        TextView textView = ((ImageListBinding) getBinding()).txtTitle;
        String text = getString(2131886728);
        textView.setText(text);
        // uiMode & 48 isolates the night-mode bits and 32 means night mode is on. For example,
        // uiMode 33 gives 33 & 48 = 32, so the bottom bar uses the first colour.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ImageListBinding imageListBinding = (ImageListBinding) getBinding();
            Context requireActivity = requireActivity();
            int color = ContextCompat.getColor(requireActivity, 2131100224);
            imageListBinding.layoutBottom.setBackgroundColor(color);
        } else {
            ImageListBinding imageListBinding2 = (ImageListBinding) getBinding();
            Context requireActivity2 = requireActivity();
            int color = ContextCompat.getColor(requireActivity2, 2131100223);
            imageListBinding2.layoutBottom.setBackgroundColor(color);
        }
        // Item taps go to ImageListActionHandler action 2, which falls into its default branch and
        // opens the tapped image.
        this.adapter = new FileAndImageAdapter(new ImageListActionHandler(this, 2));
        File file = this.dirFile;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dirFile");
            throw null;
        }
        // listFiles returns null when dirFile is not a readable directory; the list then stays
        // empty and only the adapter setup follows.
        File[] listFiles = file.listFiles();
        ArrayList arrayList = this.images;
        if (listFiles != null) {
            int i5 = 0;
            for (Object obj : ArraysKt.sortedWith(listFiles, new FileComparator(1))) {
                int i6 = i5 + 1;
                // The index can be negative only after int overflow, which throwIndexOverflow
                // reports instead of passing on a negative id.
                if (i5 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                File file2 = (File) obj;
                String path = file2.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // The Image id is the file's position in sorted order and its url is the file
                // path. The save action later names copies after these ids.
                arrayList.add(new Image(i5, path, null, 0, null, 2044));
                i5 = i6;
            }
        }
        BaseBindingAdapter fileAndImageAdapter = this.adapter;
        if (fileAndImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        fileAndImageAdapter.setItems(arrayList);
        RecyclerView rcv = ((ImageListBinding) getBinding()).rcv;
        FileAndImageAdapter fileAndImageAdapter2 = this.adapter;
        if (fileAndImageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        rcv.setAdapter(fileAndImageAdapter2);
        // Called after the items are set, so the buttons and label match the initial selection.
        updateSelectionState();
        BaseBindingAdapter fileAndImageAdapter3 = this.adapter;
        if (fileAndImageAdapter3 != null) {
            // The item click listener is attached only after the adapter exists and its items are
            // set.
            fileAndImageAdapter3.itemClickListener = new ImageItemClickListener(this, 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // The folder is removed with its contents only if restoreState has set dirFile, and not
        // while the activity is recreated for a configuration change (the new fragment lists it).
        File file = this.dirFile;
        if (file != null && !requireActivity().isChangingConfigurations()) {
            FilesKt.deleteRecursively(file);
        }
        super.onDestroy();
    }

    @Override
    public void setupViews() {
    }

    /**
     * Save and Share are enabled only while at least one item is selected; otherwise they are
     * disabled and dimmed to alpha 0.3.
     */
    public final void updateSelectionState() {
        FileAndImageAdapter fileAndImageAdapter = this.adapter;
        if (fileAndImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        boolean isEmpty = true;
        if (fileAndImageAdapter.getSelectedItems().size() == 0) {
            ((ImageListBinding) getBinding()).txtSave.setEnabled(false);
            ((ImageListBinding) getBinding()).txtShare.setEnabled(false);
            ((ImageListBinding) getBinding()).txtSave.setAlpha(0.3f);
            ((ImageListBinding) getBinding()).txtShare.setAlpha(0.3f);
        } else {
            ((ImageListBinding) getBinding()).txtSave.setEnabled(true);
            ((ImageListBinding) getBinding()).txtShare.setEnabled(true);
            ((ImageListBinding) getBinding()).txtSave.setAlpha(1.0f);
            ((ImageListBinding) getBinding()).txtShare.setAlpha(1.0f);
        }
        final FileAndImageAdapter fileAndImageAdapter2 = this.adapter;
        if (fileAndImageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Stays true only while every item is selected.
        final Iterable items = (Iterable) fileAndImageAdapter2.items;
        // An empty list counts as fully selected, so selectionMode becomes true and the label uses
        // the all-selected text.
        if ((items instanceof Collection) && ((Collection) items).isEmpty()) {
            isEmpty = true;
        } else {
            final Iterator it = items.iterator();
            while (it.hasNext()) if (!((Image) it.next()).isSelect()) {
                isEmpty = false;
                break;
            }
        }
        // The adapter's selectionMode is true exactly when all items are selected, or when there
        // are none.
        fileAndImageAdapter2.selectionMode = isEmpty;
        // Example: 3 items with 2 selected sets isEmpty to false, so the label shows string
        // 2131886726; with all 3 selected it shows 2131887334.
        if (!isEmpty) {
            TextView textView = ((ImageListBinding) getBinding()).txtSelectAll;
            String text = getString(2131886726);
            textView.setText(text);
            return;
        }
        TextView textView2 = ((ImageListBinding) getBinding()).txtSelectAll;
        String text = getString(2131887334);
        textView2.setText(text);
    }
}
