/*
 * Shows one rendered preview image per document page in a RecyclerView, loading the document
 * through an SODocSession and rendering pages one at a time. As the session reports loaded pages,
 * openDocument appends an SOPage and an empty bitmap slot to the parallel pages and bitmaps lists.
 * Binding a slot without a bitmap queues its index in pendingPages, and triggerRender works
 * through that queue, storing each finished bitmap and then starting the next. The open flag gates
 * the item count, binding, rendering and load callbacks, and releaseDocument clears it before
 * tearing the state down. Scroll, attach and bind events feed reportVisibleRange, which tells the
 * PageChangeListener the 1-based visible range when it changes.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener;
import androidx.recyclerview.widget.RecyclerView.RecyclerListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.artifex.solib.DocLibraryFactory;
import com.artifex.solib.SOBitmap;
import com.artifex.solib.SODoc;
import com.artifex.solib.SOPage;
import com.artifex.solib.SOPageListener;
import com.artifex.solib.SORender;
import com.artifex.solib.SORenderListener;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class PreviewAdapter extends Adapter
{

    public interface ItemClickListener
    {
        void onItemClick(SODocSession session, int position);
    }

    public interface PageChangeListener
    {
        void onVisibleRangeChanged(int first, int last, int count);
    }

    public interface PreviewLoadListener
    {
        void onLoadCancelled();
        void onLoadError(int domain, int error);
    }

    // Provide a reference to the views for each data item
    public class PreviewViewHolder extends ViewHolder implements View.OnClickListener
    {

        public final ImageView imageView;

        public PreviewViewHolder(View itemView)
        {
            super(itemView);
            // define click listener for the ViewHolder's View
            imageView = (ImageView) itemView.findViewById(com.bumptech.glide.ResourceIds.id("preview_item_image"));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The click listener gets a 1-based page number, so tapping the first preview reports
            // 1.
            if(folder != null)
                folder.onItemClick(session, position+1);
        }

    }

    public PreviewAdapter(RecyclerView rv, ItemClickListener f, PageChangeListener l, PreviewLoadListener pl)
    {
        // The RecyclerView's context must be an Activity, or this cast fails.
        this.activity = (Activity) rv.getContext();
        this.folder = f;
        this.pageListener = l;
        this.recyclerView = rv;
        this.loadListener = pl;
        // With a zero change duration, the notifyItemChanged issued after each render swaps in the
        // new image with no change animation time.
        rv.getItemAnimator().setChangeDuration(0L);

        rv.setRecyclerListener(new RecyclerListener()
        {
            @Override
            public void onViewRecycled(ViewHolder holder)
            {
                // when this viewhoder is recycled, release the bitmap
                // so it can be gc'd.
                PreviewViewHolder castHolder = (PreviewViewHolder) holder;
                castHolder.imageView.setImageBitmap(null);
            }
        });

        // A child view attaching or detaching can change which pages are visible, so both events
        // run the range check again.
        OnChildAttachStateChangeListener listener = new OnChildAttachStateChangeListener()
        {

            @Override
            public void onChildViewAttachedToWindow(View view)
            {
                reportVisibleRange();
            }

            @Override
            public void onChildViewDetachedFromWindow(View view)
            {
                reportVisibleRange();
            }

        };

        rv.addOnChildAttachStateChangeListener(listener);
    }

    /**
     * Holds 0-based first and last positions plus the item count, and only computeVisibleRange
     * creates instances.
     */
    public class VisibleRange
    {
        int firstPosition;
        int lastPosition;
        int itemCount;

        private VisibleRange() {}
    }

    private VisibleRange computeVisibleRange()
    {
        // The layout manager must be a MyLinearLayoutManager. The scroll callback is installed
        // only on the first call, because later calls find it already set.
        MyLinearLayoutManager mgr = (MyLinearLayoutManager) recyclerView.getLayoutManager();

        if (mgr.getCallback() == null) {
            mgr.setCallback(new MyLinearLayoutManager.ScrollCallback()
            {
                @Override
                public void onScroll()
                {
                    reportVisibleRange();
                }
            });
        }

        // Each end falls back from a completely visible item to a partly visible one, and then to
        // the last reported value when the layout manager still returns -1.
        int first = mgr.findFirstCompletelyVisibleItemPosition();
        if (first == -1) {
            first = mgr.findFirstVisibleItemPosition();
        }

        int last = mgr.findLastCompletelyVisibleItemPosition();
        if (last == -1) {
            last = mgr.findLastVisibleItemPosition();
        }

        int itemCount = mgr.getItemCount();

        if (first == -1) {
            first = firstVisible;    // best guess
        }

        if (last == -1) {
            last = lastVisible;
        }

        // when two neighbouring pages are shown, compare the on-screen widths
        // of the first and last; if the last one is shown bigger, prefer it.

        if (first >= 0
                && last >= 0
                && last == first+1)
        {
            Rect visibleRect = new Rect();
            View view;
            int firstRectVisibleWidth = 0;
            int lastRectVisibleWidth = 0;

            view = mgr.findViewByPosition(first);
            if (view != null) {
                view.getGlobalVisibleRect(visibleRect);
                firstRectVisibleWidth = visibleRect.width();
            }

            view = mgr.findViewByPosition(last);
            if (view != null) {
                view.getGlobalVisibleRect(visibleRect);
                lastRectVisibleWidth = visibleRect.width();
            }

            // Example: with first 3 and last 4, if page 3 shows 200 px wide and page 4 shows 600
            // px, first becomes 4 and the range covers a single page.
            if (lastRectVisibleWidth > firstRectVisibleWidth) {
                first = last;
            }
        }

        VisibleRange visibleRange = new VisibleRange();
        visibleRange.firstPosition = first;
        visibleRange.lastPosition = last;
        visibleRange.itemCount = itemCount;
        return visibleRange;
    }

    public int getFirstVisible()
    {
        // This is a 0-based position computed fresh from the layout, not the cached firstVisible.
        return computeVisibleRange().firstPosition;
    }

    public SODocSession getSession()
    {
        return session;
    }

    public void openDocument(final Activity a, String path)
    {
        // open doc and show it...
        pages = new ArrayList<>();
        // Each call starts with empty pages, bitmaps and pendingPages lists; pages from an earlier
        // document are released only through releaseDocument.
        bitmaps = new ArrayList<>();
        pendingPages = new LinkedList<>();

        session = new SODocSession(a, DocLibraryFactory.getLibrary(a, path));
        session.setSODocSessionLoadListener(new SODocSession.SODocSessionLoadListener() {
            @Override
            public void onPageLoad(int numPages) {
                if (!open)
                    return;

                // Starting at pages.size()+1 adds only pages not seen before. With 2 pages held
                // and numPages 5, indices 2, 3 and 4 are added.
                for (int i=pages.size()+1; i <= numPages; i++) {
                    final int pageIndex = i-1;
                    // The page listener queues its page again whenever the library reports a
                    // changed area, so updated content is rendered again.
                    SOPage page = session.getDoc().getPage(i-1, new SOPageListener() {
                        @Override
                        public void update(RectF rect) {
                            pendingPages.add(pageIndex);
                            triggerRender();
                        }
                    });
                    pages.add(i-1, page);
                    // Each new page gets a null bitmap slot at the same index, keeping bitmaps in
                    // step with pages.
                    bitmaps.add(i-1, null);
                    reportVisibleRange();
                    notifyItemInserted(i-1);
                }
            }

            @Override
            public void onSelectionChanged(int start, int stop) {
                /** do nothing */
            }

            @Override
            public void onLayoutCompleted() {
                // do nothing
            }

            @Override
            public void onDocComplete() {
                // The open error is shown only when loading finished with no pages at all.
                if (!open || pages.size() > 0) {
                    return;
                }

                String message = Utilities.getOpenErrorDescription(a, 17);
                Utilities.showMessage(a, a.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")), message);
            }

            @Override
            public void onError(int i, int i1) {
                if (loadListener != null) {
                    loadListener.onLoadError(i, i1);
                }
            }

            @Override
            public void onCancel() {
                // A cancelled load tears down the same state as an explicit release before the
                // listener hears of it.
                releaseDocument();
                if (loadListener != null) {
                    loadListener.onLoadCancelled();
                }
            }
        });

        session.open(path);

        // open takes the session's state after open() returns. While it is false, load callbacks,
        // binds and renders are ignored.
        open = session.isOpen();
    }

    public void closeSession()
    {
        // close the session from outside...
        if (session != null) {
            // Once the session is dropped, getDoc returns null. releaseDocument must therefore run
            // before this if the document is to be closed, and pages and the renderer are left for
            // releaseDocument.
            session.abort();
            session.destroy();
            session = null;
        }
    }

    public void releaseDocument()
    {
        // release a session, abort any rendering etc...
        // leave it in a state that would require reloading a session before
        // any additional displays can happen.
        open = false;
        // open is cleared first, so a render callback that arrives afterwards finds it false and
        // drops its result.
        pendingPages.clear();
        if (renderer != null) {
            renderer.abort();
            renderer.destroy();
            renderer = null;
        }

        // release our bitmaps
        // bitmaps will be gc'd when no longer needed.
        bitmaps.clear();

        // release our pages
        int j = pages.size();
        // Removing index 0 on each pass while counting up to the original size j releases every
        // page exactly once.
        for (int i=0; i < j; i++) {
            pages.get(0).releasePage();
            pages.remove(0);
        }

        // close the doc
        if (getDoc() != null) {
            getDoc().closeDoc();
        }

        // inform the view...
        notifyItemRangeRemoved(0,j);
    }

    public PreviewViewHolder createHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is inflated with a null parent, so the layout file's root layout attributes are
        // not applied against the RecyclerView.
        View itemView = inflater.inflate(com.bumptech.glide.ResourceIds.layout("sodk_preview_item"), null);
        PreviewViewHolder vh = new PreviewViewHolder(itemView);
        return vh;
    }

    public void bindHolder(PreviewViewHolder holder, int position)
    {
        if (!open) {
            return;
        }

        reportVisibleRange();

        ImageView imageView = holder.imageView;
        Bitmap bitmap;

        // Positions past the end of bitmaps count as not rendered.
        if (position < bitmaps.size()) {
            bitmap = bitmaps.get(position);
        } else {
            bitmap = null;
        }

        // Bitmaps are rendered at 1/zoom of the wanted display size and shown scaled up by zoom.
        // With zoom 2.0, a 300 by 400 bitmap is laid out at 600 by 800.
        if (bitmap != null)
        {
            // show existing bitmap
            imageView.setImageBitmap(bitmap);

            // update sizes
            imageView.getLayoutParams().width = (int) (bitmap.getWidth() * zoom);
            imageView.getLayoutParams().height= (int) (bitmap.getHeight() * zoom);
        }
        else
        {
            // queue up a render
            pendingPages.add(position);
            triggerRender();
            // A thumbnail is made only when the file database already holds a state for the
            // session's user path.
            if (position == 0 && session != null) {
                // we can create a thumbnail only for the starting page
                SOFileDatabase db = SOFileDatabase.getDatabase();
                SOFileState state = db.stateForPath(session.getUserPath(), false);
                if (state != null)
                    session.createThumbnail(state);
            }
        }

    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount()
    {
        // A closed adapter reports no items, so the RecyclerView shows nothing even while pages
        // are still in the list.
        if (!open) {
            return 0;
        }
        return pages.size();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder((PreviewViewHolder) holder, position);
    }

    private Activity activity = null;
    private final RecyclerView recyclerView;
    private PreviewLoadListener loadListener;
    private SODocSession session = null;
    private SORender renderer;
    private ArrayList<SOPage> pages = new ArrayList<>();
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private Queue<Integer> pendingPages = new LinkedList<>();
    private boolean open = false;
    private ItemClickListener folder = null;
    private PageChangeListener pageListener = null;
    /**
     * maxRatio caps how many times longer one side of a page may be than the other before
     * rendering. zoom is the factor by which rendered bitmaps are enlarged on screen.
     */
    private int maxRatio = 6;
    private double zoom = 2.0;

    /**
     * The last range passed to the PageChangeListener, 0-based; reportVisibleRange compares
     * against these values to skip repeated reports.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int itemCount = 0;

    public SODoc getDoc()
    {
        if (session == null) {
            return null;
        }
        return session.getDoc();
    }

    private void triggerRender()
    {
        if (!open) {
            return;
        }

        // Only one render runs at a time. renderer stays non-null until the progress callback,
        // which then starts the next render.
        if (renderer != null) {
            return;
        }

        // An index can be queued more than once, for example by repeated binds or page updates,
        // and each queued entry is rendered in turn.
        Integer position = pendingPages.poll();

        if (position == null) {
            return;
        }

        final int pageIndex = position;
        SOPage page = pages.get(pageIndex);
        Point pageSize = page.sizeAtZoom(1.0);

        // make sure the pages are not too long in either direction;
        // we need to deal with wide text files, as well as tall html files
        if (pageSize.y > maxRatio * pageSize.x) {
            // Example: a 100 by 1000 page is clamped to 100 by 600 and a 1000 by 100 page to 600
            // by 100. The bitmap is then sized to the clamped area.
            pageSize.y = maxRatio * pageSize.x;
        }

        if (pageSize.x > maxRatio * pageSize.y) {
            pageSize.x = maxRatio * pageSize.y;
        }

        // set the size to occupy some threshold of the original container
        LinearLayout ll = (LinearLayout) recyclerView.getParent();
        // The RecyclerView's parent must be a LinearLayout. Example: with the parent 1000 px high
        // and a 600 by 800 page, scale is 800/800 = 1.0, which becomes 0.5 after dividing by zoom.
        // That gives a 300 by 400 bitmap, which bindHolder shows at 600 by 800. The compound
        // assignments truncate the results to int.
        double scale = (ll.getHeight() * 8.0 / 10.0) / (double) pageSize.y;
        scale = scale / zoom;
        pageSize.y *= scale;
        pageSize.x *= scale;

        // sanity check that pageSize is > 0
        if (pageSize.x <= 0 || pageSize.y <= 0) {
            // something's wrong...
            System.out.println(
                    String.format(
                            "PreviewAdapter encountered a bad page size for page %d, retrying.",
                            position));
            // The position goes back on the queue with no render started, so it is tried again on
            // the next triggerRender call, such as the next bind.
            pendingPages.add(position);
            return;
        }

        final SOBitmap bitmap = DocLibraryFactory.createBitmap(session.getUserPath(), pageSize.x, pageSize.y);
        renderer = page.renderAtZoom(scale, new PointF(0,0), bitmap, new SORenderListener()
        {
            @Override
            public void progress(int error)
            {
                // the render has finished, release the renderer
                if (renderer != null) {
                    // Clearing renderer first lets the triggerRender call at the end of this
                    // callback start the next page.
                    renderer.destroy();
                    renderer = null;
                }

                // The result is dropped on error, or after releaseDocument, which empties
                // bitmaps.
                if (error == 0 && open && pageIndex < bitmaps.size()) {
                    bitmaps.set(pageIndex, bitmap.getBitmap());
                    notifyItemChanged(pageIndex);
                }

                // go on with the next pending page
                triggerRender();
            }
        });
    }

    void reportVisibleRange()
    {
        // see if our visible range has changed
        // if it has, notify our listener

        VisibleRange v = computeVisibleRange();

        // A first position of -1 counts as unchanged. The report is skipped only when first, last
        // and the item count all match the cached values.
        if (v.firstPosition == -1
            || v.firstPosition == firstVisible) {
            if (v.lastPosition == lastVisible && itemCount == v.itemCount) {
                return;
            }
        }

        firstVisible = v.firstPosition;
        lastVisible = v.lastPosition;
        itemCount = v.itemCount;

        // Positions are reported 1-based, so a range of 0 to 2 over 10 items gives
        // onVisibleRangeChanged(1, 3, 10). pageListener must be non-null because it is called
        // without a check.
        pageListener.onVisibleRangeChanged(firstVisible+1,lastVisible+1, itemCount);

    }

    public void resetBitmaps()
    {
        // cancel all pending renders, and wipe out all current displays; bitmaps keeps one
        // entry (null, not rendered) per page
        bitmaps = new ArrayList<>(Collections.nCopies(pages.size(), (Bitmap) null));
        // A new queue drops the indices still waiting. A render already running is not aborted and
        // stores its result into the new bitmaps list when it finishes.
        pendingPages = new LinkedList<>();
        // notifyDataSetChanged rebinds the visible items, and each bind queues its page again
        // because every slot is now null.
        notifyDataSetChanged();
    }

    public boolean isOpen()
    {
        return open;
    }

}
