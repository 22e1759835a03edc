/*
 * Keeps one Range value in step with an EditText: fieldIndex picks the start or the end, and only
 * afterTextChanged does any work. On each edit it parses the text and stores it into the Range at
 * the holder's current adapter position in RangeAdapter.items. It then shows or hides the holder's
 * invalid message using RangeViewHolder.isValidRange. Because the position is looked up at edit
 * time, one watcher per field serves every item the recycled holder is bound to.
 */
package app.range;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.torvozo.data.model.Range;

public final class RangeTextWatcher implements TextWatcher {
    // 0 watches the start field, 1 the end field
    public final int fieldIndex;
    public final RangeAdapter adapter;
    public final RangeViewHolder holder;

    public RangeTextWatcher(RangeAdapter adapter, RangeViewHolder holder, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.adapter = adapter;
        this.holder = holder;
    }

    private final void ignoreChangeStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeCount(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        // The before and during-change callbacks only route to empty methods; all handling waits
        // until the text is final.
        switch (this.fieldIndex) {
            case 0:
                ignoreChangeStart(i, i2, i3, s);
                return;
            default:
                ignoreChangeEnd(i, i2, i3, s);
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.fieldIndex) {
            case 0:
                ignoreChangeCount(i, i2, i3, s);
                return;
            default:
                ignoreChangeBefore(i, i2, i3, s);
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.fieldIndex) {
            case 0:
                RangeAdapter rangeAdapter = this.adapter;
                RangeViewHolder rangeViewHolder = this.holder;
                // An empty field stores 0, which isValidRange always rejects because both indexes
                // must be above 0. Integer.parseInt throws NumberFormatException for text that is
                // not an optional sign followed by digits fitting in an int, such as 3000000000.
                if (editable == null || editable.length() == 0) {
                    ((Range) rangeAdapter.items.get(rangeViewHolder.getAdapterPosition())).setStartIndex(0);
                } else {
                    ((Range) rangeAdapter.items.get(rangeViewHolder.getAdapterPosition())).setStartIndex(Integer.parseInt(editable.toString()));
                }
                // With limit 10 and allowSame false, typing a start of 3 against an end of 7 hides
                // the message, while an end of 10 shows it.
                if (RangeViewHolder.isValidRange(rangeViewHolder, (Range) rangeAdapter.items.get(rangeViewHolder.getAdapterPosition()))) {
                    TextView tvInvalid = rangeViewHolder.invalidText;
                    com.bumptech.glide.AppHelpers.gone(tvInvalid);
                    return;
                }
                TextView tvInvalid2 = rangeViewHolder.invalidText;
                com.bumptech.glide.AppHelpers.visible(tvInvalid2);
                return;
            default:
                RangeAdapter rangeAdapter2 = this.adapter;
                RangeViewHolder rangeViewHolder2 = this.holder;
                // Mirror of the start branch, writing the end index instead; the check reads both
                // values, so editing either field can clear or raise the message.
                if (editable == null || editable.length() == 0) {
                    ((Range) rangeAdapter2.items.get(rangeViewHolder2.getAdapterPosition())).setEndIndex(0);
                } else {
                    ((Range) rangeAdapter2.items.get(rangeViewHolder2.getAdapterPosition())).setEndIndex(Integer.parseInt(editable.toString()));
                }
                if (RangeViewHolder.isValidRange(rangeViewHolder2, (Range) rangeAdapter2.items.get(rangeViewHolder2.getAdapterPosition()))) {
                    TextView tvInvalid3 = rangeViewHolder2.invalidText;
                    com.bumptech.glide.AppHelpers.gone(tvInvalid3);
                    return;
                }
                TextView tvInvalid4 = rangeViewHolder2.invalidText;
                com.bumptech.glide.AppHelpers.visible(tvInvalid4);
                return;
        }
    }
}
