/*
 * Chooses one of two row kinds by constructor, and that choice fixes the layout inflated in
 * createBinding, the cast and fill logic in bindItem, and the element type returned by
 * getSelectedItems. The image variant loads the URL with a placeholder and toggles its overlays by
 * selection. The file variant draws the name with every match of the search query colored. It does
 * this by matching on a normalized, lowercased copy of the name and mapping match positions back
 * through an offsets list. The same variant picks a Glide file preview or a fixed icon by idType,
 * and swaps its check and mark views by selectionMode.
 */
package app.range;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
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
import com.torvozo.data.model.DocType;
import com.torvozo.data.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.binding2.CardImageBinding;
import app.binding2.FileItemBinding;
import app.docs2.DocTypes;
import app.util3.FileUtils2;
import app.ui2.BaseBindingAdapter;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.ranges.IntRange;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.BaseRequestOptions;

import util.StringUtils;

import app.time.BoxConfig;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

/**
 * One class with two layouts. Variant 0 shows Image cards and keeps a Function1 in payload for long
 * presses. Variant 1 shows DocFile rows and keeps the search query String in payload.
 */
public final class FileAndImageAdapter extends BaseBindingAdapter {
    /**
     * Final, so the row kind cannot change after construction. The switch statements treat 0 as
     * the image variant and every other value as the file variant.
     */
    public final int variant;
    /**
     * The type depends on variant: a Function1 for 0 and a String for 1. Casting it to the other
     * type throws ClassCastException.
     */
    public Object payload;

    /**
     * Starts with an empty query, so no name is highlighted until payload is replaced with a
     * non-empty String.
     */
    public FileAndImageAdapter() {
        super(1);
        this.variant = 1;
        this.payload = "";
    }

    /**
     * The callback receives the long-pressed Image through ItemLongClickListener type 1.
     */
    public FileAndImageAdapter(Function1 callback) {
        super(1);
        this.variant = 0;
        this.payload = callback;
    }

    /**
     * Read only by the file variant, where it chooses between checkView and markView. The image
     * variant ignores it.
     */
    public boolean selectionMode;

    @Override // app.ui2.BaseBindingAdapter
    public final void bindItem(ViewBinding activityBinding, Object obj, int i, Context context) {
        switch (this.variant) {
            case 0:
                CardImageBinding cardImageBinding = (CardImageBinding) activityBinding;
                Image image = (Image) obj;
                Intrinsics.checkNotNullParameter(cardImageBinding, "binding");
                Intrinsics.checkNotNullParameter(image, "data");
                ((RequestBuilder) Glide.with(context).load(image.getUrl()).placeholder(2131231209)).into(cardImageBinding.photo);
                com.bumptech.glide.AppHelpers.visible(cardImageBinding.title);
                com.bumptech.glide.AppHelpers.visible(cardImageBinding.badge);
                com.bumptech.glide.AppHelpers.gone(cardImageBinding.corner);
                com.bumptech.glide.AppHelpers.gone(cardImageBinding.overlay);
                cardImageBinding.title.setText(String.valueOf(image.getId()));
                cardImageBinding.action.setActivated(image.isSelect());
                // A selected image hides container and shows shadow, and an unselected one does
                // the reverse. Both branches set both views, so recycled cards never keep a stale
                // state.
                if (image.isSelect()) {
                    com.bumptech.glide.AppHelpers.gone(cardImageBinding.container);
                    com.bumptech.glide.AppHelpers.visible(cardImageBinding.shadow);
                } else {
                    com.bumptech.glide.AppHelpers.visible(cardImageBinding.container);
                    com.bumptech.glide.AppHelpers.gone(cardImageBinding.shadow);
                }
                cardImageBinding.rootView.setOnLongClickListener(new ItemLongClickListener(this, image, 1));
                return;
            default:
                FileItemBinding fileItemBinding = (FileItemBinding) activityBinding;
                DocFile docFile = (DocFile) obj;
                Intrinsics.checkNotNullParameter(activityBinding, "binding");
                Intrinsics.checkNotNullParameter(docFile, "data");
                // The File built from the stored path supplies the preview path for idType 6 and
                // the byte length for the detail line.
                File file = new File(docFile.getFile());
                String fileName = docFile.getFileName();
                SpannableString spannableString = new SpannableString(fileName);
                Locale locale = Locale.ROOT;
                List<Integer> offsets = new ArrayList<>();
                // The match positions found later index into lowerCase, and the span positions
                // index into fileName. The code uses offsets to map the first kind of index to the
                // second, so offsets must hold an entry for each index of lowerCase that a match
                // touches, plus one more after the last match.
                String lowerCase = FileUtils2.normalizeWithOffsets(fileName, locale, offsets);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // The query is stripped of accents and lowercased with the same Locale.ROOT as the
                // name, so matching ignores case.
                String lowerCase2 = FileUtils2.removeAccents((String) this.payload).toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                // The normalized query is written back into payload, so the next bind normalizes
                // the already normalized string again.
                this.payload = lowerCase2;
                // With an empty query the name is shown unhighlighted and no regex is built.
                if (!lowerCase2.equals("")) {
                    // Highlights every occurrence of the search query in the file name.
                    try {
                        // Pattern.quote makes the query match literally, so characters such as "."
                        // or "(" in a file name are not treated as regex syntax. findAll yields
                        // non-overlapping matches, scanning left to right from index 0.
                        Sequence matchSequence = new Regex(Pattern.quote((String) this.payload)).findAll(lowerCase, 0);
                        Iterator matchIterator = matchSequence.iterator();
                        while (matchIterator.hasNext()) {
                            IntRange range = ((MatchResult) matchIterator.next()).getRange();
                            int spanStart = offsets.get(range.getFirst());
                            // The span ends just after the original character of the last match,
                            // or at the original position of the next normalized character if that
                            // lies further on. This covers original characters that have no
                            // normalized counterpart. For example, with offsets [0, 1, 2, 4, 5]
                            // and a match over normalized indexes 1 to 2, spanStart is 1 and
                            // spanEnd is max(2 + 1, 4) = 4, so original characters 1 to 3 are
                            // colored.
                            int spanEnd = Math.max(offsets.get(range.getLast()) + 1, offsets.get(range.getLast() + 1));
                            // Each match gets its own ForegroundColorSpan instance, because a
                            // single span object can only be attached once.
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 2131100223)), spanStart, spanEnd, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fileItemBinding.nameText.setText(spannableString);
                int idType = docFile.getIdType();
                DocType docType = DocTypes.UNKNOWN;
                // For any idType other than 6, the pending Glide request for this recycled view is
                // cleared first, so a late preview from an earlier item cannot replace the icon.
                // When iconSource is null, the view gets no new resource after the clear.
                if (idType != 6) {
                    Glide.with(context).clear(fileItemBinding.thumbnailView);
                    Number iconSource = docFile.getIconSource();
                    if (iconSource != null) {
                        fileItemBinding.thumbnailView.setImageResource(iconSource.intValue());
                    }
                } else {
                    // For idType 6 the file itself is decoded by Glide as a 128 by 128 preview,
                    // scaled with fitCenter, with a placeholder shown until it loads.
                    BaseRequestOptions requestOptions = ((RequestBuilder) Glide.with(context).load(file.getPath()).placeholder(2131231209)).override(128, 128);
                    ((RequestBuilder) requestOptions.fitCenter()).into(fileItemBinding.thumbnailView);
                    fileItemBinding.thumbnailView.setCornerRadius(0.0f);
                }
                // Both branches set the activated state from the same selected flag, on whichever
                // of the two views is visible.
                if (this.selectionMode) {
                    com.bumptech.glide.AppHelpers.visible(fileItemBinding.checkView);
                    com.bumptech.glide.AppHelpers.gone(fileItemBinding.markView);
                    fileItemBinding.checkView.setActivated(docFile.isSelected());
                } else {
                    com.bumptech.glide.AppHelpers.gone(fileItemBinding.checkView);
                    com.bumptech.glide.AppHelpers.visible(fileItemBinding.markView);
                    fileItemBinding.markView.setActivated(docFile.isSelected());
                }
                // The detail line is the formatted access date, " | ", and File.length as a
                // readable size.
                fileItemBinding.detailText.setText(StringUtils.concat(BoxConfig.formatDate(docFile.getAccessTime()), " | ", Formatter.formatFileSize(context, file.length())));
                return;
        }
    }

    @Override // app.ui2.BaseBindingAdapter
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        switch (this.variant) {
            case 0:
                return CardImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            default:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558548, viewGroup, false);
                int i = 2131362049;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362049);
                if (frameLayout != null) {
                    i = 2131362462;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362462)) != null) {
                        i = 2131362520;
                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, 2131362520);
                        if (roundedImageView != null) {
                            i = 2131362625;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362625);
                            if (appCompatImageView != null) {
                                i = 2131362645;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362645);
                                if (appCompatImageView2 != null) {
                                    i = 2131362692;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362692)) != null) {
                                        i = 2131362699;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362699);
                                        if (frameLayout2 != null) {
                                            i = 2131362709;
                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362709);
                                            if (frameLayout3 != null) {
                                                i = 2131363552;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363552)) != null) {
                                                    i = 2131363555;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363555);
                                                    if (textView != null) {
                                                        i = 2131363566;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363566);
                                                        if (textView2 != null) {
                                                            return new FileItemBinding((ConstraintLayout) inflate, frameLayout, roundedImageView, appCompatImageView, appCompatImageView2, frameLayout2, frameLayout3, textView, textView2);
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
                // Only the file variant can reach this point. i names the first missing child.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Filters items by the selected flag of the type the variant binds, keeping adapter order.
     * Each call returns a new list, which is empty when nothing is selected.
     */
    public final ArrayList getSelectedItems() {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = new ArrayList();
                for (Image image : (List<Image>) items) {
                    if (image.isSelect()) {
                        arrayList.add(image);
                    }
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                for (DocFile docFile : (List<DocFile>) items) {
                    if (docFile.isSelected()) {
                        arrayList2.add(docFile);
                    }
                }
                return arrayList2;
        }
    }
}
