/*
 * Click handler for the selection screen, chosen by an action code: 0 closes the activity, and any
 * other code toggles selection of every list item, then refreshes the list and counters.
 */
package app.selection;

import android.view.View;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SelectClickListener implements View.OnClickListener {
   public final int action;
   public final SelectActivity activity;

   public SelectClickListener(SelectActivity selectActivity, int action) {
      this.action = action;
      this.activity = selectActivity;
   }

   @Override
   public final void onClick(View view) {
      final SelectActivity selectActivity = this.activity;
      switch (this.action) {
         case 0: {
            int defaultValue = SelectActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(selectActivity, "this$0");
            selectActivity.finish();
            return;
         }
         default: {
            // Toggle selection of every file in the list
            int defaultValue = SelectActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(selectActivity, "this$0");
            DocFileAdapter docFileAdapter = selectActivity.adapter;
            if (docFileAdapter == null) {
               Intrinsics.throwUninitializedProperty("adapter");
               throw null;
            }
            // Flipping the shared flag first fixes the new state for all rows: from false, a click
            // selects everything, and the next click clears everything, even if some rows were
            // changed one by one in between.
            docFileAdapter.selectAll = !docFileAdapter.selectAll;
            for (DocFile item : (ArrayList<DocFile>) (ArrayList) docFileAdapter.getDataItems()) {
               item.setSelected(docFileAdapter.selectAll);
            }
            // A full refresh because every row may have changed; the counters update only after
            // all flags are set.
            docFileAdapter.notifyDataSetChanged();
            selectActivity.updateCounters();
            return;
         }
      }
   }
}
