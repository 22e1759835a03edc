package app.scanlist;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvozo.R;

import android.content.Context;

/**
 * Titles of the scanned-files tabs: page 0 lists the scanned PDFs, page 1 the scanned images.
 */
public final class ScannedTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final Context context;

    public ScannedTabStrategy(Context context) {
        this.context = context;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(this.context.getString(position == 0 ? R.string.scanned_tab_pdf : R.string.scanned_tab_images));
    }
}
