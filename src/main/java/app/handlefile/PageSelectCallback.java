/*
 * Three-argument callback for picking an ink color from a list of circles. It unpacks the picked
 * color and its circle binding and hands them, with the thumbnail view and list it was built with,
 * to the editor activity.
 */
package app.handlefile;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

import app.binding2.CircleBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PageSelectCallback implements Function3 {
    public final EditDocumentActivity activity;
    public final android.widget.ImageView thumbnailView;
    public final RecyclerView recyclerView;

    public PageSelectCallback(EditDocumentActivity activity, ImageView thumbnailView, RecyclerView recyclerView) {
        this.activity = activity;
        this.thumbnailView = thumbnailView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object value, Object binding, Object index) {
        int color = (Integer) value;
        CircleBinding circleBinding = (CircleBinding) binding;
        ((Integer) index).getClass();
        this.activity.onInkColorSelected(this.thumbnailView,this.recyclerView,color,circleBinding);
        return Unit.INSTANCE;
    }

}
