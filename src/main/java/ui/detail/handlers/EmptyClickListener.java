package ui.detail.handlers;

import android.view.View;

/**
 * For views that need a click listener but no response.
 */
public final class EmptyClickListener implements View.OnClickListener {

    // Consumes the click without doing anything.
    @Override
    public final void onClick(View view) {
    }
}
