package widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.torvozo.data.model.TypeFeedback;
import com.torvozo.ui.setting.FeedbackActivity;

/**
 * Item selection of a screen's spinner. Kind 2: the feedback type spinner; the chosen type becomes
 * the mail's subject and the only one marked in the list.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;

    public ItemSelectedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 2:
                FeedbackActivity activity = (FeedbackActivity) this.owner;
                // Only a pick made through the opened list counts; the spinner opens it again.
                if (!activity.isSpinnerEnabled()) {
                    return;
                }
                TypeFeedback chosen = (TypeFeedback) parent.getItemAtPosition(position);
                for (int i = 0; i < parent.getCount(); i++) {
                    ((TypeFeedback) parent.getItemAtPosition(i)).setSelect(i == position);
                }
                activity.feedbackType = chosen.getContent();
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
