/*
 * Holds one range row's views and attaches a start-field and an end-field RangeTextWatcher once,
 * when the holder is created, so they stay with the row across rebinds. The view fields set in
 * their declarations can use itemView because field initializers run after super(view) returns.
 */
package app.range;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.torvozo.data.model.Range;

public final class RangeViewHolder extends RecyclerView.ViewHolder {
    public final RangeAdapter adapter;
    public final EditText fromEdit;
    public final EditText endEdit;
    public final ImageView deleteIcon = (ImageView) this.itemView.findViewById(R.id.remove_icon);
    public final TextView invalidText = (TextView) this.itemView.findViewById(R.id.invalid_text);
    public final TextView label = (TextView) this.itemView.findViewById(R.id.label);

    public RangeViewHolder(RangeAdapter rangeAdapter, View view) {
        super(view);
        this.adapter = rangeAdapter;
        EditText editText = (EditText) view.findViewById(R.id.from_edit);
        this.fromEdit = editText;
        EditText editText2 = (EditText) view.findViewById(R.id.end_edit);
        this.endEdit = editText2;
        editText.addTextChangedListener(new RangeTextWatcher(rangeAdapter, this, 0));
        editText2.addTextChangedListener(new RangeTextWatcher(rangeAdapter, this, 1));
    }

    // The end may equal the limit only when allowSame is set
    public static final boolean isValidRange(RangeViewHolder rangeViewHolder, Range range) {
        RangeAdapter rangeAdapter = rangeViewHolder.adapter;
        boolean allowSame = rangeAdapter.allowSame;
        int limit = rangeAdapter.limit;
        // Both indexes must be above 0, and the end must be at least the start and at most limit:
        // with limit 10, (2, 9) passes, (5, 3) fails, and (2, 10) passes only with allowSame.
        return (allowSame || range.getEndIndex() != limit) && range.getEndIndex() >= range.getStartIndex() && range.getStartIndex() > 0 && range.getEndIndex() > 0 && range.getEndIndex() <= limit;
    }
}
