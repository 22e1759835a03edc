/*
 * Binds DocFile items into rows using one of two view-binding layouts, a grid card or a list row,
 * picked once by layoutType. createBinding inflates the binding and bindItem casts it back, so
 * both rely on the same layoutType value. Each bind loads the file's image through Glide, shows
 * the selection banner from the item's isSelected flag, and swaps controls according to
 * selectionMode. Row clicks go to DocFileClickListener or DocFileMenuClickListener, which call the
 * handler fields with the bound file and position. getSelectedFiles reads the same isSelected
 * flags back.
 */
package app.range;

import app.dialog.ActionCallback;
import app.R;
import app.binding2.CardImageBinding;
import app.binding2.ThemeItemBinding;
import app.ui2.BaseBindingAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvozo.data.model.DocFile;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.time.BoxConfig;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public final class DocFileAdapter2 extends BaseBindingAdapter {
    public boolean active;
    /**
     * Read only inside bindItem, so changing it affects visible rows only after they are bound
     * again.
     */
    public boolean selectionMode;
    // 0 binds the card layout, otherwise the list item layout
    public final int layoutType;
    public final Function1 onItemClick;
    /**
     * Called for action 1 of both click listener classes, cast there to ItemClickHandler and given
     * the file, its bound position and the clicked view.
     */
    public final Function3 menuHandler;
    /**
     * Called for action 0 of both click listener classes, cast there to ItemCheckHandler and given
     * the file and its bound position.
     */
    public final Function2 deleteHandler;
    public final Function1 onSelect;

    public DocFileAdapter2(Function1 onItemClick, Function3 menuHandler, Function2 deleteHandler, Function1 onSelect, int layoutType) {
        super(3);
        this.layoutType = layoutType;
        this.onItemClick = onItemClick;
        this.menuHandler = menuHandler;
        this.deleteHandler = deleteHandler;
        this.onSelect = onSelect;
    }

    /**
     * Walks the items in their current order and copies those whose isSelected flag is set into a
     * new list, which is empty when nothing is selected.
     */
    public ArrayList getSelectedFiles() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((List) this.items).iterator();
        while (it.hasNext()) {
            DocFile docFile = (DocFile) it.next();
            if (docFile.isSelected()) {
                arrayList.add(docFile);
            }
        }
        return arrayList;
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        switch (this.layoutType) {
            case 0:
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                return CardImageBinding.inflate(from, parent);
            default:
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                return ThemeItemBinding.inflate(from2, parent);
        }
    }

    @Override
    public final void bindItem(ViewBinding binding, Object obj, int i, Context context) {
        switch (this.layoutType) {
            case 0: {
                CardImageBinding cardImageBinding = (CardImageBinding) binding;
                DocFile data = (DocFile) obj;
                // Glide shows the preview drawable until the image at the file path loads into the
                // photo view; the request starts on every bind, so a recycled card gets the new
                // item's image.
                RequestBuilder request = (RequestBuilder) Glide.with(context).load(data.getFile()).placeholder(R.drawable.preview);
                request.into(cardImageBinding.photo);
                // The banner is set from the selection flag on each bind, so a recycled card does
                // not keep a previous item's banner.
                if (data.isSelected()) {
                    FrameLayout banner = cardImageBinding.banner;
                    com.bumptech.glide.AppHelpers.visible(banner);
                } else {
                    FrameLayout banner2 = cardImageBinding.banner;
                    com.bumptech.glide.AppHelpers.gone(banner2);
                }
                AppCompatImageView icon = cardImageBinding.icon;
                // This icon is hidden on every card bind, while the heart drawable chosen below is
                // still set on it.
                com.bumptech.glide.AppHelpers.gone(icon);
                // The overlay's activated state follows the selection flag even when selectionMode
                // hides the overlay.
                cardImageBinding.overlay.setActivated(data.isSelected());
                View overlay = cardImageBinding.overlay;
                View badge = cardImageBinding.badge;
                View container = cardImageBinding.container;
                // In selection mode only the overlay is shown, and the container and badge that
                // carry the click listeners below are hidden; outside selection mode it is the
                // reverse.
                if (this.selectionMode) {
                    com.bumptech.glide.AppHelpers.visible(overlay);
                    com.bumptech.glide.AppHelpers.gone(container);
                    com.bumptech.glide.AppHelpers.gone(badge);
                } else {
                    com.bumptech.glide.AppHelpers.gone(overlay);
                    com.bumptech.glide.AppHelpers.visible(container);
                    com.bumptech.glide.AppHelpers.visible(badge);
                }
                if (data.isFavorite()) {
                    icon.setImageResource(R.drawable.ic_menu_heart);
                } else {
                    icon.setImageResource(R.drawable.ic_heart_white);
                }
                // Listeners are replaced on each bind so a recycled row reports the item it now
                // shows, with the position i captured at bind time rather than looked up at click
                // time.
                container.setOnClickListener(new DocFileClickListener(this, data, i, 0));
                badge.setOnClickListener(new DocFileClickListener(this, data, i, 1));
                ItemLongClickListener longClickListener = new ItemLongClickListener(this, data, 2);
                View root = cardImageBinding.rootView;
                root.setOnLongClickListener(longClickListener);
                com.bumptech.glide.AppHelpers.onClick(root, new ActionCallback(8, this, data));
                return;
            }
            default: {
                ThemeItemBinding themeItemBinding = (ThemeItemBinding) binding;
                DocFile data2 = (DocFile) obj;
                // The File is built only to read the modification time; File.lastModified returns
                // 0 when the path does not exist or cannot be read.
                File file = new File(data2.getFile());
                RequestBuilder request2 = (RequestBuilder) Glide.with(context).load(data2.getFile()).placeholder(R.drawable.preview);
                request2.into(themeItemBinding.roundImage);
                themeItemBinding.titleText.setText(data2.getFileName());
                String date = BoxConfig.formatDate(file.lastModified());
                themeItemBinding.info.setText(date);
                AppCompatImageView image = themeItemBinding.image;
                if (data2.isFavorite()) {
                    image.setImageResource(R.drawable.ic_menu_heart);
                } else {
                    image.setImageResource(R.drawable.ic_heart_white);
                }
                if (data2.isSelected()) {
                    FrameLayout frameFour = themeItemBinding.frameFour;
                    com.bumptech.glide.AppHelpers.visible(frameFour);
                } else {
                    FrameLayout frameFour2 = themeItemBinding.frameFour;
                    com.bumptech.glide.AppHelpers.gone(frameFour2);
                }
                com.bumptech.glide.AppHelpers.gone(image);
                themeItemBinding.frameThree.setActivated(data2.isSelected());
                View frameThree = themeItemBinding.frameThree;
                View frameTwo = themeItemBinding.frameTwo;
                View frameOne = themeItemBinding.frameOne;
                // Same visibility swap as the card layout: frameThree plays the overlay's part,
                // and frameOne and frameTwo play the clickable container and badge.
                if (this.selectionMode) {
                    com.bumptech.glide.AppHelpers.visible(frameThree);
                    com.bumptech.glide.AppHelpers.gone(frameOne);
                    com.bumptech.glide.AppHelpers.gone(frameTwo);
                } else {
                    com.bumptech.glide.AppHelpers.gone(frameThree);
                    com.bumptech.glide.AppHelpers.visible(frameOne);
                    com.bumptech.glide.AppHelpers.visible(frameTwo);
                }
                frameOne.setOnClickListener(new DocFileMenuClickListener(this, data2, i, 0));
                frameTwo.setOnClickListener(new DocFileMenuClickListener(this, data2, i, 1));
                ItemLongClickListener longClickListener2 = new ItemLongClickListener(this, data2, 3);
                View root2 = themeItemBinding.rootView;
                root2.setOnLongClickListener(longClickListener2);
                com.bumptech.glide.AppHelpers.onClick(root2, new ActionCallback(9, this, data2));
                return;
            }
        }
    }
}
