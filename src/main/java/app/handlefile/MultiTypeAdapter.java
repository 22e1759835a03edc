/*
 * Adapter for several simple lists, where the constant viewType picks one layout for every row: a
 * colored circle, a language choice, a document icon with title, a split option, or a plain text
 * row. createBinding inflates the layout and looks up its child views. bindItem casts each item to
 * the type that layout expects, so the item list must match the view type. For the language list
 * it also keeps a single selected entry and reports its locale.
 */
package app.handlefile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CircleView;
import com.torvozo.data.model.ItemDoc;
import com.torvozo.data.model.LanguageContent;
import com.torvozo.data.model.Split;

import app.binding2.CircleBinding;
import app.binding2.ConstraintTextBinding;
import app.binding2.LanguageItemBinding;
import app.binding2.LinearIconBinding;
import app.binding2.SplitItemBinding;
import app.language.LanguageClickListener;
import app.ui2.BaseBindingAdapter;

import java.util.List;
import java.util.Locale;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.pelvivik.alldocument.pdfreader.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends BaseBindingAdapter {

    /**
     * duration goes to the base adapter unchanged; viewType is fixed for the adapter's lifetime,
     * so one instance never mixes row kinds.
     */
    public MultiTypeAdapter(int duration, int viewType) {
        super(duration);
        this.viewType = viewType;
    }


    /**
     * Before each child lookup its ID is stored in a local, so when a view is missing the
     * exception names the first absent ID. For example, in the language layout, if img_icon is
     * found but item is not, the local holds R.id.item and the message ends with that resource's
     * full name.
     */
    @Override public final ViewBinding createBinding(ViewGroup parent) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle, parent, false);
                // Rejects a null root view before wrapping it, as generated view binding does.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                // The circle layout's root must itself be a CircleView; there are no children to
                // look up.
                return new CircleBinding((CircleView) view);
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_language_item, parent, false);
                int id = R.id.img_icon;
                AppCompatImageView imageIcon = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.img_icon);
                if (imageIcon != null) {
                    id = R.id.item;
                    ConstraintLayout item = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.item);
                    if (item != null) {
                        id = R.id.rb_lang;
                        RadioButton rbChek = (RadioButton) ViewBindings.findChildViewById(itemView, R.id.rb_lang);
                        if (rbChek != null) {
                            id = R.id.tv_langue;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_langue);
                            if (tvTitle != null) {
                                // The root is cast to CardView, so the layout's outermost element
                                // must be one; the item container is looked up only to confirm it
                                // exists and is not kept.
                                return new LanguageItemBinding((CardView) itemView, imageIcon, rbChek, tvTitle);
                            }
                        }
                    }
                }
                // getResourceName gives the package-qualified name of the missing ID for the
                // message.
                String id2 = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(id2));
            case 2:
                View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_icon, parent, false);
                int id3 = R.id.img_doc;
                ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(itemView1, R.id.img_doc);
                if (imgIcon != null) {
                    id3 = R.id.tv_title;
                    TextView tvDocTitle = (TextView) ViewBindings.findChildViewById(itemView1, R.id.tv_title);
                    if (tvDocTitle != null) {
                        return new LinearIconBinding((LinearLayout) itemView1, imgIcon, tvDocTitle);
                    }
                }
                String id4 = itemView1.getResources().getResourceName(id3);
                throw new NullPointerException("Missing required view with ID: ".concat(id4));
            case 3:
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_split_item, parent, false);
                int id5 = R.id.guideline;
                // The guideline is required to exist but is not stored in the binding.
                if (((Guideline) ViewBindings.findChildViewById(itemView2, R.id.guideline)) != null) {
                    id5 = R.id.img_split;
                    AppCompatImageView imgIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(itemView2, R.id.img_split);
                    if (imgIcon2 != null) {
                        id5 = R.id.tv_split_from_title;
                        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(itemView2, R.id.tv_split_from_title);
                        if (tvTitle2 != null) {
                            id5 = R.id.tv_split_into_title;
                            TextView tvTitle3 = (TextView) ViewBindings.findChildViewById(itemView2, R.id.tv_split_into_title);
                            if (tvTitle3 != null) {
                                id5 = R.id.view_line;
                                View lineView = ViewBindings.findChildViewById(itemView2, R.id.view_line);
                                if (lineView != null) {
                                    return new SplitItemBinding((ConstraintLayout) itemView2, imgIcon2, tvTitle2, tvTitle3, lineView);
                                }
                            }
                        }
                    }
                }
                String id6 = itemView2.getResources().getResourceName(id5);
                throw new NullPointerException("Missing required view with ID: ".concat(id6));
            default:
                // Any view type other than 0 to 3 uses the text layout, whose arrow image is
                // required but not kept.
                View textView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_constraint_textview, parent, false);
                int id7 = R.id.img_arrow;
                if (((ImageView) ViewBindings.findChildViewById(textView, R.id.img_arrow)) != null) {
                    id7 = R.id.tv_text;
                    TextView tvTitle4 = (TextView) ViewBindings.findChildViewById(textView, R.id.tv_text);
                    if (tvTitle4 != null) {
                        return new ConstraintTextBinding((ConstraintLayout) textView, tvTitle4);
                    }
                }
                String id8 = textView.getResources().getResourceName(id7);
                throw new NullPointerException("Missing required view with ID: ".concat(id8));
        }
    }
    /**
     * Called for each row with the item at position. The cast for the current viewType throws
     * ClassCastException if the list holds a different type, and the Intrinsics checks throw on a
     * null item.
     */
    @Override public final void bindItem(ViewBinding binding, Object item, int position, Context context) {
        switch (viewType) {
            case 0:
                CircleBinding circleBinding = (CircleBinding) binding;
                // Items here are color ints, read through Number so any boxed numeric type works.
                int color = ((Number) item).intValue();
                Intrinsics.checkNotNullParameter(circleBinding, "binding");
                circleBinding.rootView.setColor(color);
                break;
            case 1:
                LanguageItemBinding languageBinding = (LanguageItemBinding) binding;
                LanguageContent data = (LanguageContent) item;
                Intrinsics.checkNotNullParameter(languageBinding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");
                Glide.with(context).load(data.getIconId()).into(languageBinding.imgIcon);
                // A name ID of -1 means no string resource, so the row falls back to the locale's
                // language name as shown in the device's default locale.
                if (data.getNameId() != -1) {
                    languageBinding.tvLangue.setText(context.getString(data.getNameId()));
                } else {
                    languageBinding.tvLangue.setText(data.getLocale().getDisplayLanguage());
                }
                languageBinding.rbLang.setChecked(data.isSelected());
                // The radio button and the whole card get separate listeners for the same
                // position, in modes 0 and 1.
                languageBinding.rbLang.setOnClickListener(new LanguageClickListener(this, position,0));
                languageBinding.root.setOnClickListener(new LanguageClickListener(this, position,1));
                break;
            case 2:
                LinearIconBinding docBinding = (LinearIconBinding) binding;
                ItemDoc doc = (ItemDoc) item;
                Intrinsics.checkNotNullParameter(docBinding, "binding");
                Intrinsics.checkNotNullParameter(doc, "data");
                docBinding.icon.setImageResource(doc.getIcon());
                // getName is a string resource ID, resolved through the passed context.
                docBinding.titleText.setText(context.getString(doc.getName()));
                break;
            case 3:
                SplitItemBinding splitBinding = (SplitItemBinding) binding;
                Split split = (Split) item;
                Intrinsics.checkNotNullParameter(splitBinding, "binding");
                Intrinsics.checkNotNullParameter(split, "data");
                splitBinding.tvSplitIntoTitle.setText(split.getTitle());
                splitBinding.tvSplitFromTitle.setText(split.getSubtitle());
                splitBinding.imgSplit.setActivated(split.isActive());
                // The divider line is hidden under the last item only
                if (position == this.items.size() - 1) {
                    com.bumptech.glide.AppHelpers.invisible(splitBinding.viewLine);
                } else {
                    com.bumptech.glide.AppHelpers.visible(splitBinding.viewLine);
                }
                break;
            default:
                ConstraintTextBinding textBinding = (ConstraintTextBinding) binding;
                String text = (String) item;
                Intrinsics.checkNotNullParameter(textBinding, "binding");
                Intrinsics.checkNotNullParameter(text, "data");
                textBinding.titleText.setText(text);
                break;
        }

    }
    /**
     * Walks every item without stopping, so if several are marked selected the last one wins; with
     * none selected, or an empty list, English is returned. Only valid when the items are
     * LanguageContent; the unchecked cast fails on the first other item.
     */
    public Locale getSelectedLocale() {
        Iterable<LanguageContent> iterable = (List<LanguageContent>) (List<?>) this.items;
        Locale locale = new Locale("en");
        for (LanguageContent it : iterable) {
            if (it.isSelected()) {
                locale = it.getLocale();
            }
        }
        return locale;
    }
    /**
     * Marks the item at position as selected and every other item as not; a position outside the
     * list leaves none selected. For example, with 4 items and position 2, items 0, 1 and 3 are
     * cleared and item 2 is set.
     */
    public void setSelectedPosition(int position) {
        int index = 0;
        for (Object item : this.items) {
            int index2 = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE, as Kotlin's indexed
            // iteration does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((LanguageContent) item).setSelected(index == position);
            index = index2;
        }
        // All rows are rebound because any of them may have changed its selection.
        notifyDataSetChanged();
    }
    /**
     * Read by both createBinding and bindItem, so the layout and the cast match for every row of
     * this adapter.
     */
    public final int viewType;
}
