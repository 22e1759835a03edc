package common;

import app.event.UpdateDocFileEvent;

import com.torvozo.ui.home.page.detail.DetailActivity;

/**
 * Applies a renamed or changed document to a screen's list a moment after the event. Kind 12: the
 * image-group screen's list replaces the old entry with the new one.
 */
public final class DocFileUpdateRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final UpdateDocFileEvent event;

    public DocFileUpdateRunnable(int kind, Object owner, UpdateDocFileEvent event) {
        this.kind = kind;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                DetailActivity activity = (DetailActivity) this.owner;
                if (activity.adapter != null) {
                    activity.adapter.replace(this.event.oldFile, this.event.docFile);
                }
                return;
            default:
                return;
        }
    }
}
