/*
 * Forwards taps on the list-row layout's frameOne and frameTwo to a DocFileAdapter2 handler chosen
 * by the action code, with the same dispatch as DocFileClickListener. The file and position are
 * fixed when the row is bound and are not refreshed if the list changes before the tap.
 */
package app.range;

import android.view.View;

import com.torvozo.data.model.DocFile;

import app.docs.list.ItemCheckHandler;
import app.docs.list.ItemClickHandler;

public final class DocFileMenuClickListener implements View.OnClickListener {
    // 0 calls the check handler, 1 the menu handler with the clicked view
    public final int action;
    public final DocFileAdapter2 adapter;
    public final DocFile file;
    public final int position;

    public DocFileMenuClickListener(DocFileAdapter2 docFileAdapter2, DocFile docFile, int position, int action) {
        this.action = action;
        this.adapter = docFileAdapter2;
        this.file = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // deleteHandler has to be an ItemCheckHandler for this cast to succeed; any other
                // action value falls to the menu branch.
                DocFileAdapter2 owner = this.adapter;
                DocFile file = this.file;
                ((ItemCheckHandler) owner.deleteHandler).invoke(file, Integer.valueOf(this.position));
                return;
            default:
                // The menu handler also gets the tapped view, which is frameTwo for the list
                // layout.
                DocFileAdapter2 owner2 = this.adapter;
                DocFile file2 = this.file;
                Integer valueOf = Integer.valueOf(this.position);
                ((ItemClickHandler) owner2.menuHandler).invoke(file2, valueOf, view);
                return;
        }
    }
}
