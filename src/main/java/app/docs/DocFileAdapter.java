/*
 * Binds DocFile records to list rows, showing the name with search matches coloured, the modified
 * date, the size, the favourite and selection state, and an icon that depends on the document
 * type. The query field holds the search text and is normalized on each bind. The selectionMode
 * field decides which row controls show. Both are read only when a row is bound, so rows show a
 * new value only after they are rebound. Row taps go to the four constructor callbacks with the
 * item and its bind-time position. remove, replace, updateItem and updateItemByPath find entries
 * in the base class's items list, by equals or by file path, and notify the matching rows.
 */
package app.docs;


import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui2.BaseBindingAdapter;

import app.binding2.ThemeItemBinding;


import app.time.BoxConfig;

import app.docs2.DocTypes;

import app.util3.FileUtils2;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.RequestBuilder;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.ranges.IntRange;

public final class DocFileAdapter extends BaseBindingAdapter {
    public final Function2 onItemAction;
    public final Function2 onItemClick;
    public final Function2 onItemLongClick;
    public final Function1 onSelectionChanged;
    /**
     * Search text. bindItem overwrites it with its accent-stripped lower-case form, which later
     * binds and callers then read; an empty value turns highlighting off.
     */
    public String query;
    /**
     * When true, bindItem shows frameThree and hides frameOne and frameTwo on every row it binds.
     */
    public boolean selectionMode;
    public boolean highlightEnabled;
    public final boolean clickable = true;

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        return ThemeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    public DocFileAdapter(Function2 onItemClick, Function2 onItemAction, Function2 onItemLongClick, Function1 onSelectionChanged) {
        super(3);
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
        this.onItemLongClick = onItemLongClick;
        this.onSelectionChanged = onSelectionChanged;
        // Starts empty, so rows bound before any search get a plain title.
        this.query = "";
    }


    @Override
    public final void bindItem(ViewBinding binding, Object data, int position, Context context) {
        ThemeItemBinding b = (ThemeItemBinding) binding;
        DocFile item = (DocFile) data;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(item, "data");
        com.bumptech.glide.AppHelpers.visible(b.contentLayout);
        b.themeView.setImageResource(2131231205);

        // Passing the stored path through File gives its normalized form; the File built from it
        // supplies the date, size and existence checks below.
        String path = new File(item.getFile()).getPath();

        File file = new File(path);
        String fileName = item.getFileName();

        SpannableString spannableString = new SpannableString(fileName);

        // Lấy toàn bộ chuỗi gốc và tìm vị trí từ khóa tìm kiếm trên chuỗi đó
        List<Integer> offsets = new ArrayList<>();
        // Fills offsets so that offsets[i] is the index in fileName of character i of the
        // normalized text; the query is matched against the normalized text.
        String originalText = FileUtils2.normalizeWithOffsets(fileName, Locale.ROOT, offsets);
        this.query = FileUtils2.removeAccents(this.query).toLowerCase(Locale.ROOT);
        // An empty query skips the search, so the title is set without spans.
        if (!this.query.equals("")) {
            try {

                // Pattern.quote makes the query literal, so characters such as "." or "(" match
                // only themselves. Offsets in the normalized text are mapped back to the original
                // name through offsets. Any exception while spanning is caught, and the title keeps
                // the spans already set.
                Sequence matches = new Regex(Pattern.quote(this.query)).findAll(originalText, 0);

                // Đánh dấu các vị trí khớp trong chuỗi gốc
                Iterator iterator = matches.iterator();
                while (iterator.hasNext()) {
                    MatchResult matcher = (MatchResult) iterator.next();
                    // A new span object is made for each match, because setting one span object
                    // again would move it instead of adding a second colour.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, 2131100223));
                    IntRange range = matcher.getRange();
                    // The span runs from the original index of the first matched character to the
                    // larger of one past the last matched character's original index and the next
                    // character's original index. With offsets [0,1,2,3,4] and a match at 1..2,
                    // the span is 1 to max(3,3) = 3. Any original characters between the last
                    // match character and the next one stay inside the span. Reading index last+1
                    // needs an entry past the match end.
                    int rangeStart = offsets.get(range.getFirst());
                    spannableString.setSpan(colorSpan, rangeStart,
                            Math.max(offsets.get(range.getLast()) + 1, offsets.get(range.getLast() + 1)), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        b.titleText.setText(spannableString);

        // For a file that no longer exists, File returns 0 for both lastModified and length, and
        // the row shows those values.
        String formatTimeFile = BoxConfig.formatDate(file.lastModified());
        b.info.setText(formatTimeFile);

        String fileInSize = Formatter.formatFileSize(context, file.length());
        b.detailText.setText(fileInSize);

        // Both branches set an image, so a reused row never keeps the previous item's favourite
        // icon.
        if (item.isFavorite()) {
            b.image.setImageResource(2131231081);
        } else {
            b.image.setImageResource(2131231082);
        }

        FrameLayout frameLayout = b.frameFour;
        if (item.isSelected()) {
            com.bumptech.glide.AppHelpers.visible(frameLayout);
        } else {
            com.bumptech.glide.AppHelpers.gone(frameLayout);
        }

        int idType = item.getIdType();
        DocType docType = DocTypes.UNKNOWN;
        // Type 6 rows show the file itself as a thumbnail; every other type shows a fixed icon
        // resource.
        if (idType != 6) {

            // icon source

            Glide.with(context).clear(b.roundImage);
            Number c2 = item.getIconSource();
            // A null icon source falls back to the default icon.
            if (c2 != null) {
                b.roundImage.setImageResource(c2.intValue());
            } else {
                b.roundImage.setImageResource(2131231304);
            }
        } else {

            // Loads the file from its path with a placeholder shown meanwhile, decodes it at 128
            // by 128 and fits it inside the view.
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(file.getPath()).placeholder(2131231209)).override(128, 128);
            request.getClass();
            ((RequestBuilder) request.fitCenter()).into(b.roundImage);

            b.roundImage.setCornerRadius(0.0f);
        }

        View frameTwo = b.frameTwo;
        // A missing file hides frameTwo with invisible, which keeps its space in the layout.
        if (file.exists()) {
            com.bumptech.glide.AppHelpers.visible(frameTwo);
        } else {
            com.bumptech.glide.AppHelpers.invisible(frameTwo);
        }

        // Selection mode swaps the row controls: frameThree shows, and frameOne and frameTwo go.
        // Outside it, frameTwo again depends on whether the file exists.
        if (this.selectionMode) {
            View frameThree = b.frameThree;
            com.bumptech.glide.AppHelpers.visible(frameThree);
            View frameOne = b.frameOne;
            com.bumptech.glide.AppHelpers.gone(frameOne);
            View frameTwo2 = b.frameTwo;
            com.bumptech.glide.AppHelpers.gone(frameTwo2);
        } else {
            View frameThree2 = b.frameThree;
            com.bumptech.glide.AppHelpers.gone(frameThree2);
            View frameOne2 = b.frameOne;
            com.bumptech.glide.AppHelpers.visible(frameOne2);
            View frameTwo3 = b.frameTwo;
            if (file.exists()) {
                com.bumptech.glide.AppHelpers.visible(frameTwo3);
            } else {
                com.bumptech.glide.AppHelpers.invisible(frameTwo3);
            }
        }

        // frameThree's activated state mirrors the item's selection flag in both modes.
        b.frameThree.setActivated(item.isSelected());

        // Listeners are set again on each bind, so they capture this row's current item and
        // position.
        b.frameOne.setOnClickListener(view -> this.onItemClick.invoke(item, position));

        // frameTwo taps go through DocFileClickListener, which may refresh the item's block flag
        // before calling onItemAction.
        b.frameTwo.setOnClickListener(new DocFileClickListener(item, file, this, position));

        if (this.clickable) {
            b.rootView.setOnLongClickListener(view -> {
                // Not consumed, so the row's click can still follow the long press.
                this.onItemLongClick.invoke(item, position);
                return false;
            });
        }

        View root = b.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Taps on the whole row report only the item, without a position, to onSelectionChanged.
        com.bumptech.glide.AppHelpers.onClick(root, view -> this.onSelectionChanged.invoke(item));

    }

    /**
     * Removes the first item equal to t2 and notifies the list. When no item matches, indexOf
     * gives -1 and remove(-1) throws. The exception is swallowed, so the list is left as it was.
     */
    public final void remove(DocFile t2) {
        List items = this.items;
        Intrinsics.checkNotNullParameter(t2, "t");

        try {
            Iterator iterator = items.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Intrinsics.areEqual((DocFile) found, t2));
            DocFile o2 = (DocFile) found;
            int index = CollectionsKt.indexOf(items, o2);
            items.remove(CollectionsKt.indexOf(items, o2));
            notifyItemRemoved(index);
            // Rebinding the rows from index onward lets their click listeners capture their new,
            // shifted positions.
            notifyItemRangeChanged(index, items.size());
        } catch (Exception ignored) {
        }
    }

    /**
     * Puts newFile in place of the first item equal to old and redraws that row. If old is absent,
     * the list is left unchanged and every row is redrawn instead.
     */
    public final void replace(DocFile old, DocFile newFile) {
        Intrinsics.checkNotNullParameter(newFile, "newFile");
        List items = this.items;
        Iterator iterator = items.iterator();
        Object t1;
        do {
            if (!iterator.hasNext()) {
                t1 = null;
                break;
            }
            t1 = iterator.next();
        } while (!Intrinsics.areEqual((DocFile) t1, old));
        int index = CollectionsKt.indexOf(items, t1);
        if (index == -1) {
            notifyDataSetChanged();
            return;
        }
        items.set(index, newFile);

        notifyItemChanged(index);
    }

    /**
     * Finds the first item whose file path equals docFile's and passes the given docFile with that
     * index to onItemAction. The list itself is not changed here, and nothing happens when no path
     * matches.
     */
    public final void updateItemByPath(DocFile docFile) {
        List items = this.items;
        Intrinsics.checkNotNullParameter(docFile, "docFile");

        try {
            Iterator iterator = items.iterator();
            Object t1;
            do {
                if (!iterator.hasNext()) {
                    t1 = null;
                    break;
                }
                t1 = iterator.next();
            } while (!Intrinsics.areEqual(((DocFile) t1).getFile(), docFile.getFile()));
            int index = CollectionsKt.indexOf(items, (DocFile) t1);
            if (index != -1) {
                this.onItemAction.invoke(docFile, index);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Redraws the row equal to newItem. If none is equal, it copies newItem's favourite flag into
     * every item with the same file path and redraws each of them.
     */
    public final void updateItem(DocFile newItem) {
        List list = this.items;
        Intrinsics.checkNotNullParameter(newItem, "docFile");

        try {
            Iterator it = list.iterator();
            Object t1;
            do {
                if (!it.hasNext()) {
                    t1 = null;
                    break;
                }
                t1 = it.next();
            } while (!Intrinsics.areEqual((DocFile) t1, newItem));
            int position = CollectionsKt.indexOf(list, (DocFile) t1);
            if (position != -1) {
                notifyItemChanged(position);
            } else {
                int index = 0;

                for (Object item : list) {
                    int index2 = index + 1;
                    // index only becomes negative after int overflow, which the Kotlin helper
                    // reports by throwing.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    DocFile docFile = (DocFile) item;
                    if (Intrinsics.areEqual(docFile.getFile(), newItem.getFile())) {
                        docFile.setFavorite(newItem.isFavorite());
                        notifyItemChanged(index);
                    }
                    index = index2;
                }
            }
        } catch (Exception ignored) {
        }

    }
}
