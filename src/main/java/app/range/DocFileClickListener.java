/*
 * Forwards a tap on a DocFileAdapter2 card to one of the adapter's handlers, chosen by the action
 * code given at construction. It holds the file and position from the bind that created it, so a
 * tap reports that bind's values.
 */
package app.range;

import android.view.View;

import com.torvozo.data.model.DocFile;

import app.docs.list.ItemCheckHandler;
import app.docs.list.ItemClickHandler;

public final class DocFileClickListener implements View.OnClickListener {
    // 0 calls the check handler, 1 the menu handler with the clicked view
    public final int action;
    public final DocFileAdapter2 adapter;
    public final DocFile file;
    public final int position;

    public DocFileClickListener(DocFileAdapter2 docFileAdapter2, DocFile docFile, int position, int action) {
        this.action = action;
        this.adapter = docFileAdapter2;
        this.file = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 takes the menu branch, which also passes the tapped view.
        switch (this.action) {
            case 0:
                // The handler fields are raw function types, so deleteHandler has to be an
                // ItemCheckHandler or this cast throws ClassCastException on the tap.
                DocFileAdapter2 owner = this.adapter;
                DocFile file = this.file;
                ((ItemCheckHandler) owner.deleteHandler).invoke(file, Integer.valueOf(this.position));
                return;
            default:
                DocFileAdapter2 owner2 = this.adapter;
                DocFile file2 = this.file;
                Integer valueOf = Integer.valueOf(this.position);
                ((ItemClickHandler) owner2.menuHandler).invoke(file2, valueOf, view);
                return;
        }
    }
}
