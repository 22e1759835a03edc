/*
 * Concrete view model that passes its data source straight to DocumentViewModel.
 */
package app.docaction;

import scan.DataSource;

public final class DocumentViewModel2 extends DocumentViewModel {
    public DocumentViewModel2(DataSource repository) {
        super(repository);
    }
}
