package app.gallery.adapter;

import S9.m_2;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapter.ContentViewHolder;
import app.ads.adapter.NativeAdAdapter;
import app.ads.adapter.WrapData;
import app.docaction.ImageListAdapter;
import app.model2.SavedKey;
import app.range.RangeFileAdapter;
import app.ui2.BaseBindingAdapter;
import app.ui2.BindingViewHolder;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Image;

import ea.l_2;
import ea.q_2;

import fa.i;

import java.util.List;

/**
 * Click callback whose f receives the clicked View. The kind picks the adapter type and how the
 * stored item is read back, and f always returns m_2.a.
 */
public final class ImageActionHandler implements l_2 {
    public final int kind;

    public final RecyclerView.Adapter adapter;

    public final int position;

    public final Object item;

    public ImageActionHandler(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        // Kinds 2 and 3 use this constructor and read the item back as their view holder.
        this.item = holder;
    }

    public ImageActionHandler(RecyclerView.Adapter adapter, Parcelable parcelable, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = parcelable;
        this.position = position;
    }

    @Override
    public final Object f(Object obj) {
        View view = (View) obj;
        switch (this.kind) {
            case 0: {
                ImageAdapter imageAdapter = (ImageAdapter) this.adapter;
                Image image = (Image) this.item;
                i.f(view, "it");
                imageAdapter.previewListener.onItemAction(image, Integer.valueOf(this.position));
                return m_2.a;
            }
            case 1: {
                ImageListAdapter imageListAdapter = (ImageListAdapter) this.adapter;
                i.f(imageListAdapter, "this$0");
                i.f(view, "it");
                // The Parcelable given to the other constructor must be a SavedKey for this kind.
                imageListAdapter.onItemClick.onItemAction((SavedKey) this.item, Integer.valueOf(this.position));
                return m_2.a;
            }
            case 2: {
                BaseBindingAdapter bindingAdapter = (BaseBindingAdapter) this.adapter;
                BindingViewHolder holder = (BindingViewHolder) this.item;
                i.f(holder, "$holder");
                i.f(view, "it");
                q_2 listener = bindingAdapter.onItemClick;
                List items = bindingAdapter.items;
                // The item is fetched at click time using the bind-time position. If the list has
                // shrunk since binding, this throws IndexOutOfBoundsException.
                Object clicked = items.get(this.position);
                listener.e(clicked, holder.binding, Integer.valueOf(this.position));
                return m_2.a;
            }
            case 3: {
                NativeAdAdapter nativeAdAdapter = (NativeAdAdapter) this.adapter;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.item;
                i.f(view, "it");
                List items = nativeAdAdapter.items;
                // Same bind-time lookup as above. Each entry must be a WrapData.
                Object data = ((WrapData) items.get(this.position)).data;
                // Ad entries carry no data and are not clickable
                if (data != null) {
                    q_2 listener = nativeAdAdapter.onItemClick;
                    // Rows with data must have been bound with a ContentViewHolder for this cast
                    // to hold.
                    ContentViewHolder contentHolder = (ContentViewHolder) holder;
                    listener.e(data, contentHolder.binding, Integer.valueOf(this.position));
                }
                return m_2.a;
            }
            default: {
                RangeFileAdapter rangeFileAdapter = (RangeFileAdapter) this.adapter;
                i.f(rangeFileAdapter, "this$0");
                DocFile docFile = (DocFile) this.item;
                i.f(docFile, "$data");
                i.f(view, "it");
                rangeFileAdapter.onItemClick.onItemAction(docFile, Integer.valueOf(this.position));
                return m_2.a;
            }
        }
    }
}
