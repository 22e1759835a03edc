/*
 * Receives document-item events: a click or toggle with the item's position, a selection, and an
 * Option chosen for a document.
 */
package app.documents;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;

public abstract interface DocFileActionListener {
    public abstract void onDocItemClick(DocFile docFile, int position);

    public abstract void onDocSelected(DocFile docFile);

    public abstract void onDocToggled(DocFile docFile, int position, boolean checked);

    public abstract void onOptionSelected(Option option, DocFile docFile);
}
