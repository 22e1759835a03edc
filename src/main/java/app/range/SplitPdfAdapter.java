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

import binding.ActivityBinding;

import intrinsics.Intrinsics;

/**
 * One card per split part, with a header and a nested page list driven by the part's selection
 * flag.
 */
public final class SplitPdfAdapter extends BaseBindingAdapter {
    public final UiActionHandler onItemClick;

    public SplitPdfAdapter(UiActionHandler uiActionHandler) {
        super(3);
        this.onItemClick = uiActionHandler;
    }

    @Override // app.ui2.BaseBindingAdapter
    public final void bindItem(ActivityBinding activityBinding, Object obj, int i, Context context) {
        SplitPdfItemBinding splitPdfItemBinding = (SplitPdfItemBinding) activityBinding;
        SplitPdfFile splitPdfFile = (SplitPdfFile) obj;
        Intrinsics.checkNotNullParameter(splitPdfItemBinding, "binding");
        Intrinsics.checkNotNullParameter(splitPdfFile, "data");
        com.bumptech.glide.b_2.c(context).f(context).k(splitPdfFile.getIcon()).w(splitPdfItemBinding.thumbnailView);
        // arrowView's activated state and pageList both follow isSelected, so the two stay in
        // step.
        splitPdfItemBinding.arrowView.setActivated(splitPdfFile.isSelected());
        splitPdfItemBinding.nameText.setText(splitPdfFile.getName());
        // A new ToolsAdapter is built on every bind so the nested list always shows this part's
        // images, not those of a recycled card.
        ToolsAdapter toolsAdapter = new ToolsAdapter(new UiActionHandler(this, 13));
        toolsAdapter.setItems(splitPdfFile.getImages());
        splitPdfItemBinding.pageList.setAdapter(toolsAdapter);
        // Both branches touch pageList, so a recycled card never keeps another part's state.
        if (splitPdfFile.isSelected()) {
            com.bumptech.glide.c_2.G(splitPdfItemBinding.pageList);
        } else {
            com.bumptech.glide.c_2.m(splitPdfItemBinding.pageList);
        }
        // The header listener captures this part and its position, and it is replaced on every
        // bind.
        splitPdfItemBinding.headerLayout.setOnClickListener(new ImageClickListener(splitPdfFile, this, i, 3));
    }

    @Override // app.ui2.BaseBindingAdapter
    public final ActivityBinding createBinding(ViewGroup viewGroup) {
        // The root must be a CardView or the cast in the return throws. i tracks the id looked up
        // last, so the exception names the first missing view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558564, viewGroup, false);
        int i = 2131362227;
        ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.c_2.k(2131362227, inflate);
        if (constraintLayout != null) {
            i = 2131362420;
            FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.c_2.k(2131362420, inflate);
            if (frameLayout != null) {
                i = 2131362462;
                if (((Guideline) com.bumptech.glide.c_2.k(2131362462, inflate)) != null) {
                    i = 2131362596;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) com.bumptech.glide.c_2.k(2131362596, inflate);
                    if (appCompatImageView != null) {
                        i = 2131362608;
                        RoundedImageView roundedImageView = (RoundedImageView) com.bumptech.glide.c_2.k(2131362608, inflate);
                        if (roundedImageView != null) {
                            i = 2131362740;
                            if (((LinearLayout) com.bumptech.glide.c_2.k(2131362740, inflate)) != null) {
                                i = 2131363199;
                                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.k(2131363199, inflate);
                                if (recyclerView != null) {
                                    i = 2131363555;
                                    TextView textView = (TextView) com.bumptech.glide.c_2.k(2131363555, inflate);
                                    if (textView != null) {
                                        i = 2131363704;
                                        if (((TextView) com.bumptech.glide.c_2.k(2131363704, inflate)) != null) {
                                            i = 2131363781;
                                            View viewFindView = com.bumptech.glide.c_2.k(2131363781, inflate);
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
