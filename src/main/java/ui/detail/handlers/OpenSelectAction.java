/*
 * Zero-argument action that starts the selection screen for one document, passing the document and
 * its list position as intent extras under the keys doc_file and position.
 */
package ui.detail.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.DetailActivity;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

public final class OpenSelectAction implements Function0 {
    public final DetailActivity activity;
    public final DocFile docFile;
    public final int position;

    public OpenSelectAction(DetailActivity detailActivity, DocFile docFile, int position) {
        this.activity = detailActivity;
        this.docFile = docFile;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.activity, SelectActivity.class);
        // Whatever reads these extras must use these exact key strings.
        intent.putExtra("doc_file", this.docFile);
        intent.putExtra("position", this.position);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
