/*
 * Shows SplitPdfFile entries as expandable cards. Each card has a header with an icon, a name and
 * an arrow, plus a nested page list. On every bind, bindItem builds a fresh ToolsAdapter from the
 * file's images, attaches it to the nested RecyclerView, and shows that list only while the file
 * is selected. A click on the header goes to ImageClickListener with the file, this adapter and
 * the position. createBinding inflates the card and checks each required child.
 */
package app.range;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.data.model.SplitPdfFile;

import app.binding2.SplitPdfItemBinding;
import app.dialog.UiActionHandler;
import app.docs.ToolsAdapter;
import app.gallery.adapter.ImageClickListener;
import app.ui2.BaseBindingAdapter;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;

public final class SplitPdfAdapter extends BaseBindingAdapter {
    /**
     * Supplied by the creator and kept for the adapter's handlers. The nested page adapter gets
     * its own UiActionHandler wrapping this adapter.
     */
    public final UiActionHandler onItemClick;

    public SplitPdfAdapter(UiActionHandler uiActionHandler) {
        super(3);
        this.onItemClick = uiActionHandler;
    }

    @Override // app.ui2.BaseBindingAdapter
    public final void bindItem(ViewBinding activityBinding, Object obj, int i, Context context) {
        SplitPdfItemBinding splitPdfItemBinding = (SplitPdfItemBinding) activityBinding;
        SplitPdfFile splitPdfFile = (SplitPdfFile) obj;
        Intrinsics.checkNotNullParameter(splitPdfItemBinding, "binding");
        Intrinsics.checkNotNullParameter(splitPdfFile, "data");
        Glide.with(context).load(splitPdfFile.getIcon()).into(splitPdfItemBinding.thumbnailView);
        // The arrow's activated state follows the same selected flag that controls whether the
        // page list is visible.
        splitPdfItemBinding.arrowView.setActivated(splitPdfFile.isSelected());
        splitPdfItemBinding.nameText.setText(splitPdfFile.getName());
        // A new ToolsAdapter is built for every bind, so the page list always reflects the current
        // getImages result for the file now bound to this recycled card.
        ToolsAdapter toolsAdapter = new ToolsAdapter(new UiActionHandler(this, 13));
        toolsAdapter.setItems(splitPdfFile.getImages());
        splitPdfItemBinding.pageList.setAdapter(toolsAdapter);
        // Only selected files show their page list, and unselected ones hide it. Because both
        // branches run, a reused card never keeps the previous file's expanded state.
        if (splitPdfFile.isSelected()) {
            com.bumptech.glide.AppHelpers.visible(splitPdfItemBinding.pageList);
        } else {
            com.bumptech.glide.AppHelpers.gone(splitPdfItemBinding.pageList);
        }
        // The header carries the click, and the handler is given the file, this adapter, the
        // position and 3.
        splitPdfItemBinding.headerLayout.setOnClickListener(new ImageClickListener(splitPdfFile, this, i, 3));
    }

    @Override // app.ui2.BaseBindingAdapter
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        // i tracks the ID being looked up, so a missing child is named in the exception. The
        // Guideline, the LinearLayout and one TextView are only checked for presence. The root is
        // cast to CardView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558564, viewGroup, false);
        int i = 2131362227;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362227);
        if (constraintLayout != null) {
            i = 2131362420;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362420);
            if (frameLayout != null) {
                i = 2131362462;
                if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362462)) != null) {
                    i = 2131362596;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362596);
                    if (appCompatImageView != null) {
                        i = 2131362608;
                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, 2131362608);
                        if (roundedImageView != null) {
                            i = 2131362740;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362740)) != null) {
                                i = 2131363199;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363199);
                                if (recyclerView != null) {
                                    i = 2131363555;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363555);
                                    if (textView != null) {
                                        i = 2131363704;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131363704)) != null) {
                                            i = 2131363781;
                                            View viewFindView = ViewBindings.findChildViewById(inflate, 2131363781);
                                            if (viewFindView != null) {
                                                return new SplitPdfItemBinding((CardView) inflate, constraintLayout, frameLayout, appCompatImageView, roundedImageView, recyclerView, textView, viewFindView);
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
        // i holds the first child ID whose lookup returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
