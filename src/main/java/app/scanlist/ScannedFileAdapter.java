/*
 * Shows FileMeta entries as rows whose binding is built by hand. onCreateViewHolder inflates the
 * row layout, looks up each child view and wraps them in a FileViewHolder that carries the
 * adapter's listener. onBindViewHolder fills in one entry's name, date and toggle icon and
 * attaches one ItemClickHandler per clickable view. The items list is public and raw, so it must
 * hold only FileMeta or binding fails on the cast; getItemCount follows its size.
 */
package app.scanlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ScannedPdfItemBinding;
import app.model2.FileMeta;

import app.time.BoxConfig;

import java.io.File;
import java.util.ArrayList;

import listener.ScannedPdfListener;
import androidx.viewbinding.ViewBindings;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScannedFileAdapter extends RecyclerView.Adapter {

    public final ScannedPdfListener listener;
    public final ArrayList items;

    public ScannedFileAdapter(ScannedPdfListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof FileViewHolder) {
            Object entry = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
            FileMeta item = (FileMeta) entry;
            FileViewHolder fileHolder = (FileViewHolder) holder;
            // Only the name without its extension is shown; for example, /docs/scan_01.pdf shows
            // as scan_01.
            fileHolder.binding.nameText.setText((CharSequence) FilesKt.getNameWithoutExtension(new File(item.name)));
            // The sizeText view shows the item's lastModified value as formatted by
            // BoxConfig.formatDate.
            fileHolder.binding.sizeText.setText((CharSequence) BoxConfig.formatDate(item.lastModified));
            // The icon follows ready; ItemClickHandler action 1 flips ready and refreshes the
            // adapter, so this runs again and picks the other image.
            if (item.ready) {
                fileHolder.binding.toggleIcon.setImageResource(2131231081);
            } else {
                fileHolder.binding.toggleIcon.setImageResource(2131231082);
            }

            // Holders are recycled, so the listeners are replaced on every bind; the new handlers
            // capture this item, and a click acts on the row's current entry rather than one bound
            // earlier.
            fileHolder.binding.root.setOnClickListener(new ItemClickHandler(fileHolder, item, 0));
            fileHolder.binding.toggleIcon.setOnClickListener(new ItemClickHandler(fileHolder, item, 1));
            fileHolder.binding.optionsButton.setOnClickListener(new ItemClickHandler(fileHolder, item, 2));
        } else {
            // onCreateViewHolder only ever returns a FileViewHolder, so any other holder type
            // stops here.
            throw (new IllegalArgumentException("Invalid view holder type"));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558563, parent, false);

        // each child view is required; the id of the first missing one is reported
        int missingId = 2131362065;
        ImageView toggleIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362065);
        if (toggleIcon != null) {
            // missingId moves ahead before each lookup; for example, if toggleIcon is found but
            // the next lookup returns null, missingId already holds that next id and the error
            // names it.
            missingId = 2131362079;

            ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(view, 2131362079);
            if (optionsButton != null) {
                missingId = 2131362666;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131362666) != null) {
                    missingId = 2131363751;

                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131363751);
                    if (nameText != null) {
                        missingId = 2131363753;

                        TextView sizeText = (TextView) ViewBindings.findChildViewById(view, 2131363753);
                        if (sizeText != null) {
                            ScannedPdfItemBinding binding = new ScannedPdfItemBinding((ConstraintLayout) view, toggleIcon, optionsButton, nameText, sizeText);
                            return new FileViewHolder(binding, this.listener);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and the resource name of missingId makes the
        // message point at that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }
}
