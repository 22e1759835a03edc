/*
 * Binds FolderFile entries to GuidelineCardBinding cards. Each card shows a Glide preview, a title
 * taken from a string resource or the folder name, and a subtitle made from the count and one of
 * two unit strings chosen by folder type.
 */
package app.range;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvozo.data.model.FolderFile;

import app.binding2.GuidelineCardBinding;
import app.ui2.BaseBindingAdapter;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class FolderAdapter extends BaseBindingAdapter {
    /**
     * The int is passed unchanged to BaseBindingAdapter.
     */
    public FolderAdapter(int i) {
        super(i);
    }

    @Override // app.ui2.BaseBindingAdapter
    public final void bindItem(ViewBinding activityBinding, Object obj, int i, Context context) {
        GuidelineCardBinding guidelineCardBinding = (GuidelineCardBinding) activityBinding;
        FolderFile folderFile = (FolderFile) obj;
        Intrinsics.checkNotNullParameter(guidelineCardBinding, "binding");
        Intrinsics.checkNotNullParameter(folderFile, "data");
        Glide.with(context).load(folderFile.getPreviewUrl()).into(guidelineCardBinding.photo);
        Number iconRes = folderFile.getIconRes();
        // A non-null iconRes is treated as a string resource ID for the title. Otherwise the
        // folder's own name is used.
        guidelineCardBinding.title.setText(iconRes != null ? context.getString(iconRes.intValue()) : folderFile.getName());
        // ZIP and IMAGE folders use one unit string, and every other type uses the other. Both
        // build the subtitle as the count, a space and the unit, so a count of 5 gives "5 "
        // followed by the resource text.
        if (folderFile.getType() == FolderFile.Type.ZIP || folderFile.getType() == FolderFile.Type.IMAGE) {
            TextView textView = guidelineCardBinding.subtitle;
            StringBuilder sb = new StringBuilder();
            String string2 = context.getString(2131886322);
            sb.append(folderFile.getCount());
            sb.append(" ");
            sb.append(string2);
            textView.setText(sb.toString());
        } else {
            TextView textView2 = guidelineCardBinding.subtitle;
            StringBuilder sb2 = new StringBuilder();
            String string3 = context.getString(2131886319);
            sb2.append(folderFile.getCount());
            sb2.append(" ");
            sb2.append(string3);
            textView2.setText(sb2.toString());
        }
        // The container is hidden and the subtitle shown on every bind, so recycled cards always
        // end in the same state.
        com.bumptech.glide.AppHelpers.gone(guidelineCardBinding.container);
        com.bumptech.glide.AppHelpers.visible(guidelineCardBinding.subtitle);
    }

    @Override // app.ui2.BaseBindingAdapter
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        return GuidelineCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
    }
}
