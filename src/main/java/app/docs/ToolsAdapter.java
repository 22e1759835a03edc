/*
 * Binds one of three row kinds, fixed for the whole adapter by viewType. Type 0 shows Option
 * entries with an icon, a title, optional badge icons and an underline. Type 1 shows Image
 * thumbnails loaded from a URL, with their id as the caption. Any other value shows ToolFile
 * cards. createBinding and bindItem switch on the same viewType, so the items in the base list
 * must be of the class that viewType expects, or the casts in bindItem fail. Taps are passed on
 * through ActionCallback or MultiClickListener together with this adapter and the row's data.
 */
package app.docs;

import app.dialog.ActionCallback;
import app.dialog.UiActionHandler;

import app.handlefile.MultiClickListener;

import app.binding2.CardThumbBinding;
import app.binding2.GuidelineCardBinding;
import app.binding2.OptionItemBinding;

import app.ui2.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.UnderlineViewTheme;
import com.torvozo.data.model.Image;
import com.torvozo.data.model.Option;
import com.torvozo.data.model.ToolFile;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ToolsAdapter extends BaseBindingAdapter {
    public final Function1 listener;
    /**
     * Chooses the layout and binding for every row; it does not vary by position.
     */
    public final int viewType;

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                {
                    // Layout 0 is inflated without attaching it to the parent, and each required
                    // child is then looked up by id. id is set before each lookup, so the thrown
                    // message names the first child that is missing.
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131558562, parent, false);
                    int id = 2131362458;
                    // The two guidelines are only checked for presence and are not kept in the
                    // binding.
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131362458) != null) {
                        id = 2131362460;
                        if ((Guideline) ViewBindings.findChildViewById(view, 2131362460) != null) {
                            id = 2131362608;
                            ImageViewTheme icon = (ImageViewTheme) ViewBindings.findChildViewById(view, 2131362608);
                            if (icon != null) {
                                id = 2131362609;
                                ImageView iconNew = (ImageView) ViewBindings.findChildViewById(view, 2131362609);
                                if (iconNew != null) {
                                    id = 2131362610;
                                    ImageView iconPro = (ImageView) ViewBindings.findChildViewById(view, 2131362610);
                                    if (iconPro != null) {
                                        id = 2131363645;
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131363645);
                                        if (title != null) {
                                            id = 2131363786;
                                            UnderlineViewTheme underline = (UnderlineViewTheme) ViewBindings.findChildViewById(view, 2131363786);
                                            if (underline != null) {
                                                return new OptionItemBinding((ConstraintLayout) view, icon, iconNew, iconPro,
                                                        title, underline);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 1:
                // Type 1 and every other value use the generated inflate helpers.
                return CardThumbBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            default:
                return GuidelineCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        }
    }

    /**
     * General constructor: the caller chooses viewType.
     */
    public ToolsAdapter(Function1 function1, int i) {
        super(1);
        this.viewType = i;
        this.listener = function1;
    }

    /**
     * Constructor for Image thumbnail rows, with viewType fixed at 1.
     */
    public ToolsAdapter(UiActionHandler function1) {
        super(3);
        this.viewType = 1;
        this.listener = function1;
    }


    @Override
    public final void bindItem(ViewBinding binding, Object item, int position, Context context) {
        switch (this.viewType) {
            case 0:
                {
                    OptionItemBinding optionItemBinding = (OptionItemBinding) binding;
                    Option option = (Option) item;
                    Intrinsics.checkNotNullParameter(optionItemBinding, "binding");
                    Intrinsics.checkNotNullParameter(option, "data");
                    // The last row hides its underline with invisible, which keeps its space, so a
                    // list of 4 options shows underlines only under rows 0 to 2.
                    int lastIndex = this.items.size() - 1;
                    UnderlineViewTheme underlineView = optionItemBinding.underline;
                    if (position == lastIndex) {
                        com.bumptech.glide.AppHelpers.invisible(underlineView);
                    } else {
                        com.bumptech.glide.AppHelpers.visible(underlineView);
                    }

                    optionItemBinding.icon.setImageResource(option.getIcon());
                    optionItemBinding.title.setText(context.getString(option.getName()));

                    ImageView imageView = optionItemBinding.iconNew;
                    // A zero icon1 means no badge. Each branch sets the visibility, so a reused
                    // row does not keep an earlier option's badge.
                    if (option.getIcon1() != 0) {
                        com.bumptech.glide.AppHelpers.visible(imageView);

                        imageView.setImageResource(option.getIcon1());
                    } else {
                        com.bumptech.glide.AppHelpers.gone(imageView);
                    }

                    ImageView imageView3 = optionItemBinding.iconPro;
                    // Only this second badge gets a click handler, which carries this adapter and
                    // the option.
                    if (option.getIcon2() != 0) {
                        com.bumptech.glide.AppHelpers.visible(imageView3);

                        imageView3.setImageResource(option.getIcon2());

                        com.bumptech.glide.AppHelpers.onClick(imageView3, new ActionCallback(4, this, option));
                    } else {
                        com.bumptech.glide.AppHelpers.gone(imageView3);
                    }
                    return;
                }
            case 1:
                {
                    CardThumbBinding it2 = (CardThumbBinding) binding;
                    Image image = (Image) item;
                    Intrinsics.checkNotNullParameter(it2, "binding");
                    Intrinsics.checkNotNullParameter(image, "data");
                    ((RequestBuilder) Glide.with(context).load(image.getUrl()).placeholder(2131231209))
                            .into(it2.thumbnail);
                    // The caption is the image's numeric id written as text.
                    String text = String.valueOf(image.getId());
                    it2.caption.setText(text);

                    // A tap anywhere on the card goes to MultiClickListener with this adapter and
                    // the image.
                    it2.rootView.setOnClickListener(new MultiClickListener(5, this, image));
                    return;
                }
            default:
                {
                    GuidelineCardBinding it = (GuidelineCardBinding) binding;
                    ToolFile toolFile = (ToolFile) item;
                    Intrinsics.checkNotNullParameter(it, "binding");
                    Intrinsics.checkNotNullParameter(toolFile, "data");
                    // The tool icon is loaded through Glide, and the title comes from the tool's
                    // string resource id.
                    Glide.with(context).load(toolFile.getIcon()).into(it.photo);
                    it.title.setText(context.getString(toolFile.getName()));
                    com.bumptech.glide.AppHelpers.backgroundColors(2131100814, 0, 6, it.icon);

                    // The container is shown on every bind and sends taps to ActionCallback with
                    // this adapter and the tool.
                    FrameLayout frameLayout = it.container;
                    com.bumptech.glide.AppHelpers.visible(frameLayout);
                    com.bumptech.glide.AppHelpers.onClick(frameLayout, new ActionCallback(10, this, toolFile));
                    return;
                }
        }
    }
}
