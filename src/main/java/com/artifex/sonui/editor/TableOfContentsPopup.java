/*
 * Shows a document's table of contents as a scrollable list in a popup and reports the tapped
 * entry to a LinkListener as a link. show() fills a TocAdapter from TocEnumerator callbacks, wires
 * up item clicks and the cancel button, then calls updatePosition to size and place the window.
 * The static instance field blocks a second popup from opening while one is showing and lets
 * refresh() reach the open one. dismiss() clears that field, whether the close comes from the
 * cancel button, an item tap on a phone, or the window's own dismiss callback.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOLinkData;
import com.artifex.solib.TocEnumerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.torvozo.R;

class TableOfContentsPopup implements PopupWindow.OnDismissListener {
    private final SODoc doc;
    private final LinkListener listener;
    private NUIPopupWindow popup;
    private final Context context;
    private final View anchor;
    private Button cancelButton;

    public interface LinkListener {
        void onLinkSelected(SOLinkData link);
    }

    /**
     * Set in show() and cleared in dismiss(). While it is non-null, further show() calls return at
     * once and refresh() repositions this popup.
     */
    private static TableOfContentsPopup instance;

    /**
     * The constructor leaves depth unset; TocAdapter.addEntry fills it in from the parent chain.
     */
    public class TocEntry {
        int id;
        int parentId;
        String title;
        String name;
        int depth;
        float x;
        float y;
        int page;
        private TocEntry(int id, int parentId, int page, String title, String name, float x, float y) {
            this.id = id;
            this.parentId = parentId;
            this.title = title;
            this.name = name;
            this.x = x;
            this.y = y;
            this.page = page;
        }
    }

    public class TocAdapter extends BaseAdapter {
        private ArrayList<TocEntry> items = new ArrayList<>();
        private Map<Integer, TocEntry> idMap = new HashMap<>();
        private Context context;

        public TocAdapter(Context context) {
            this.context = context;
        }
        /**
         * Depth is found by following parentId links through idMap until one is 0 or not found.
         * For example, entries 1 (parent 0), 2 (parent 1) and 3 (parent 2) get depths 0, 1 and 2.
         * If a child arrives before its parent, the lookup returns null and the walk stops early,
         * so the child gets a smaller depth. Items keep the order in which they were added.
         */
        public void addEntry(TocEntry entry) {
            idMap.put(entry.id, entry);
            entry.depth = 0;
            TocEntry parent = entry;
            while (parent != null && parent.parentId != 0) {
                entry.depth++;
                parent = idMap.get(parent.parentId);
            }
            items.add(entry);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int i) {
            // Click handling reads entries by list position, so a constant id is enough here.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TocEntry item = items.get(i);
            // The context is cast to Activity to get its inflater, so this popup must be built
            // with an Activity context.
            View v = ((Activity) context).getLayoutInflater().inflate(R.layout.sodk_editor_toc_list_item, viewGroup, false);
            SOTextView tv = v.findViewById(R.id.toc_item);
            tv.setText(item.title);
            // Indents each level by 40dp on top of the layout's own left padding, so a depth-2
            // entry is shifted 80dp.
            tv.setPadding(tv.getPaddingLeft() + (Utilities.convertDpToPixel(40.0f) * item.depth), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
            return v;
        }
    }


    public void show() {
        if (instance != null) return;
        instance = this;
        View popupView = LayoutInflater.from(context).inflate(R.layout.sodk_editor_table_of_contents, null);
        ListView list = popupView.findViewById(R.id.List);
        TocAdapter adapter = new TocAdapter(context);
        list.setAdapter(adapter);
        // Each entry the enumerator reports becomes a TocEntry and is appended in the order
        // reported.
        TocEnumerator.enumerate(doc, new TocEnumerator.EntryListener() {
            @Override
            public void onEntry(int id, int parentId, int page, String title, String url, float x, float y) {
                TocEntry entry = new TocEntry(id, parentId, page, title, url, x, y);
                adapter.addEntry(entry);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TocEntry entry = (TocEntry) adapter.getItem(i);
                // A negative page marks an entry with no target, and tapping it does nothing.
                // Otherwise the link points at a 1x1 rectangle at the entry's x,y on that page.
                if (entry.page >= 0) {
                    SOLinkData link = new SOLinkData(entry.page, new RectF(entry.x, entry.y, entry.x + 1, entry.y + 1));
                    // On phones the popup fills the screen, so it closes before navigating; on
                    // larger screens it stays open beside the document.
                    if (Utilities.isPhoneDevice(context)) {
                        dismiss();
                    }
                    listener.onLinkSelected(link);
                }
            }
        });

        cancelButton = popupView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        popup = new NUIPopupWindow(popupView);
        popup.setFocusable(true);
        popup.setClippingEnabled(false);
        // Routes dismissals started by the window itself, such as an outside tap, through
        // onDismiss so that instance is still cleared.
        popup.setOnDismissListener(this);
        // Must run after popup and cancelButton are assigned, because updatePosition uses both.
        updatePosition();
    }

    /**
     * Phones get a full-screen popup with a visible cancel button and no background. Other devices
     * get a panel at the dimen offsets, half the screen tall and half the screen wide minus the x
     * offset. For example, on a 1200x800 screen with an x offset of 20, the panel is 580x400. A
     * popup already showing is updated in place; otherwise it is sized and shown at the anchor.
     */
    public void updatePosition() {
        Point screen = Utilities.getScreenSize(context);
        int x;
        int y;
        int w;
        int h;
        if (Utilities.isPhoneDevice(context)) {
            x = 0;
            y = 0;
            w = screen.x;
            h = screen.y;

            cancelButton.setVisibility(View.VISIBLE);
            popup.setBackgroundDrawable(null);
        } else {
            x = (int) context.getResources().getDimension(R.dimen.sodk_editor_toc_offsetx);
            y = (int) context.getResources().getDimension(R.dimen.sodk_editor_toc_offsety);
            w = (screen.x / 2) - x;
            h = screen.y / 2;
            cancelButton.setVisibility(View.GONE);
            popup.setBackgroundDrawable(context.getDrawable(R.drawable.sodk_editor_table_of_contents));
        }

        if (popup.isShowing()) {
            popup.update(x, y, w, h);
        } else {
            popup.setWidth(w);
            popup.setHeight(h);
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    public TableOfContentsPopup(Context context, SODoc doc, View anchor, LinkListener listener) {
        this.context = context;
        this.anchor = anchor;
        this.doc = doc;
        this.listener = listener;
    }

    private void dismiss() {
        popup.dismiss();
        instance = null;
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    /**
     * Recomputes placement of the open popup for the current screen size, and does nothing when
     * none is open.
     */
    public static void refresh() {
        if (instance != null) {
            instance.updatePosition();
        }
    }
}
