/*
 * Click listener for the detail screen whose behaviour is picked by an action code fixed at
 * construction: code 0 empties the search field's text, and any other code finishes the activity.
 */
package ui.detail.handlers;

import android.view.View;
import android.widget.TextView;

import com.torvozo.ui.home.page.detail.DetailActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final int action;
    public final DetailActivity activity;

    public DetailClickListener(DetailActivity detailActivity, int action) {
        this.action = action;
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity detailActivity = this.activity;
        switch (this.action) {
            case 0: {
                TextView searchEdit = detailActivity.searchEdit;
                searchEdit.setText("");
                return;
            }
            // Any code but 0, including negatives, closes the screen.
            default:
                detailActivity.finish();
                return;
        }
    }
}
