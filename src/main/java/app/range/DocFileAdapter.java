/*
 * Shows DocFile rows in a list, with a selection mode that is switched on by a long press.
 * BaseBindingAdapter calls createBinding to inflate each row and bindItem to fill it for one file
 * and position. bindItem builds the detail line from the file on disk, showing a child count for
 * directories and a formatted size otherwise. It also swaps the check and menu layouts according
 * to selectionMode. ItemLongClickListener type 0 turns selectionMode on, passes the pressed file
 * to selectionListener and redraws every row. getSelectedFiles then collects the files whose
 * selected flag is set.
 */
package app.range;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.data.model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.binding2.DocFileItemBinding;
import app.folder.FileActionListener;
import app.gallery.adapter.ImageActionHandler;
import app.scanresult.ScanActionCallback;
import app.ui2.BaseBindingAdapter;

import androidx.viewbinding.ViewBinding;

import app.time.BoxConfig;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;

public final class DocFileAdapter extends BaseBindingAdapter {
    public boolean selectable;
    /**
     * Read on every bind to choose between the check layout and the menu layout.
     * ItemLongClickListener type 0 sets it to true and then calls notifyDataSetChanged, so all
     * visible rows switch together.
     */
    public boolean selectionMode;
    /**
     * Receives the long-pressed DocFile from ItemLongClickListener, after selectionMode is set and
     * before the rows are redrawn.
     */
    public final FileActionListener selectionListener;
    public final ScanActionCallback itemListener;

    public DocFileAdapter(FileActionListener fileActionListener, ScanActionCallback scanActionCallback) {
        super(1);
        this.selectionListener = fileActionListener;
        this.itemListener = scanActionCallback;
    }

    @Override // app.ui2.BaseBindingAdapter
    public final void bindItem(ViewBinding activityBinding, Object obj, int i, Context context) {
        DocFileItemBinding docFileItemBinding = (DocFileItemBinding) activityBinding;
        DocFile docFile = (DocFile) obj;
        Intrinsics.checkNotNullParameter(docFileItemBinding, "binding");
        Intrinsics.checkNotNullParameter(docFile, "data");
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, docFileItemBinding.iconView);
        docFileItemBinding.nameText.setText(docFile.getFileName());
        // The activated state of the check layout follows the file's selected flag, so rows that
        // are reused always reflect their current item.
        docFileItemBinding.checkLayout.setActivated(docFile.isSelected());
        Glide.with(context).load(docFile.getIconSource()).into(docFileItemBinding.thumbnailView);
        File file = new File(docFile.getFile());
        // File.listFiles returns null when the path is not a directory or cannot be listed, so
        // only readable directories get a child count. For a directory holding 3 entries, the text
        // is the formatted access date, " | ", and then the string resource filled with 3.
        if (file.isDirectory() && file.listFiles() != null) {
            TextView textView = docFileItemBinding.detailText;
            StringBuilder sb = new StringBuilder();
            sb.append(BoxConfig.formatDate(docFile.getAccessTime()));
            sb.append(" | ");
            Object[] objArr = new Object[1];
            File[] listFiles = file.listFiles();
            // listFiles is called a second time here, and this check throws if that second call
            // returns null.
            Intrinsics.checkNotNull(listFiles);
            objArr[0] = Integer.valueOf(listFiles.length);
            String string = context.getString(2131886320, objArr);
            sb.append(string);
            textView.setText(sb.toString());
        } else {
            // Files, and directories whose listing failed, show the access date followed by
            // File.length formatted as a readable size.
            docFileItemBinding.detailText.setText(BoxConfig.formatDate(docFile.getAccessTime()) + " | " + Formatter.formatFileSize(context, file.length()));
        }
        // In selection mode the row shows the check layout and hides the overflow menu. Otherwise
        // the menu is shown and the check layout is hidden.
        if (this.selectionMode) {
            com.bumptech.glide.AppHelpers.visible(docFileItemBinding.checkLayout);
            com.bumptech.glide.AppHelpers.gone(docFileItemBinding.menuLayout);
        } else {
            com.bumptech.glide.AppHelpers.gone(docFileItemBinding.checkLayout);
            com.bumptech.glide.AppHelpers.visible(docFileItemBinding.menuLayout);
        }
        if (docFile.isSelected()) {
            com.bumptech.glide.AppHelpers.visible(docFileItemBinding.selectedLayout);
        } else {
            com.bumptech.glide.AppHelpers.gone(docFileItemBinding.selectedLayout);
        }
        com.bumptech.glide.AppHelpers.onClick(docFileItemBinding.menuLayout, new ImageActionHandler(this, docFile, i, 4));
        // The long press goes to ItemLongClickListener type 0, which casts owner back to
        // DocFileAdapter.
        docFileItemBinding.root.setOnLongClickListener(new ItemLongClickListener(this, docFile, 0));
    }

    @Override // app.ui2.BaseBindingAdapter
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558553, viewGroup, false);
        int i = 2131362079;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362079);
        if (frameLayout != null) {
            i = 2131362049;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362049);
            if (frameLayout2 != null) {
                i = 2131362462;
                if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362462)) != null) {
                    i = 2131362520;
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, 2131362520);
                    if (roundedImageView != null) {
                        i = 2131362624;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362624);
                        if (appCompatImageView != null) {
                            i = 2131362692;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362692)) != null) {
                                i = 2131362699;
                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362699);
                                if (frameLayout3 != null) {
                                    i = 2131362709;
                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362709);
                                    if (frameLayout4 != null) {
                                        i = 2131363552;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131363552)) != null) {
                                            i = 2131363555;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363555);
                                            if (textView != null) {
                                                i = 2131363566;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363566);
                                                if (textView2 != null) {
                                                    return new DocFileItemBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, roundedImageView, appCompatImageView, frameLayout3, frameLayout4, textView, textView2);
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
        // Reached only when a lookup fails. i still names the first child that was not found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns a new list of the selected items, in adapter order. It is empty when nothing is
     * selected, and each call builds a fresh list.
     */
    public final ArrayList getSelectedFiles() {
        ArrayList arrayList = new ArrayList();
        for (DocFile docFile : (List<DocFile>) items) {
            if (docFile.isSelected()) {
                arrayList.add(docFile);
            }
        }
        return arrayList;
    }
}
