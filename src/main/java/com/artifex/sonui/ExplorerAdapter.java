/*
 * Supplies grid cells for an array of ExplorerEntry items, building each entry's thumbnail once
 * and caching it on the entry itself. getView reuses a recycled cell when it is given one. For an
 * entry with no thumbnail yet, it decodes the image from a SafInputStream or from the app's
 * assets, falls back to the "no-thumb.png" asset when decoding gives nothing, and turns the result
 * into a small mutable bitmap. It then draws a gray border and the doc-type icon onto that bitmap.
 * Later calls for the same entry skip all of this because entry.thumbnail is then set.
 */
package com.artifex.sonui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.artifex.solib.ExtensionUtils;
import com.artifex.solib.SafInputStream;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.Utilities;

import java.io.IOException;
import java.io.InputStream;

public class ExplorerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The array is indexed directly, so a position is both the array index and the item id.
     */
    private final ExplorerEntry[] entries;
    private int textColor;

    public ExplorerAdapter(Context context, ExplorerEntry[] entries, int textColor) {
        this.entries = entries;
        this.context = context;
        this.textColor = textColor;
    }

    public int getCount() { return entries.length; }

    public Object getItem(int pos) {
        return entries[pos];
    }

    public long getItemId(int pos) {
        return pos;
    }

    public View getView(int pos, View view, ViewGroup parent) {
        ExplorerEntry entry = entries[pos];
        // Only a null view is inflated, so a recycled view must already contain the "image" and
        // "title" views looked up below.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(com.bumptech.glide.ResourceIds.layout("sodk_editor_vis_explorer_entry"), null);
        }
        ImageView imageView = (ImageView)view.findViewById(com.bumptech.glide.ResourceIds.id("image"));
        // The decoded, bordered and iconed bitmap is stored on the entry, so it survives view
        // recycling and is built at most once per entry object.
        if (entry.thumbnail == null) {
            InputStream stream;
            try {
                stream = null;
                Bitmap bitmap = null;
                if (ExtensionUtils.isSafPath(entry.path)) {
                    stream = new SafInputStream(entry.path);
                    bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                }
                else {
                    stream = context.getAssets().open(entry.path);
                    bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                }
                // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                // image, which is the case this placeholder covers.
                if (bitmap == null) {
                    /* Return a different image */
                    stream = context.getAssets().open("no-thumb.png");
                    bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                }

                /* Scale the image down to the grid image height, or else make a
                 * mutable copy of it, so that the icon and border can be drawn on it below.
                 */
                {
                    // With a target height of 200 px and an 800x600 image, dh = 200/600 ≈ 0.333
                    // and the result is 266x200, since the int casts truncate. A 150 px high image
                    // gives dh > 1 and is not enlarged.
                    double dh = context.getResources().getDimensionPixelSize(com.bumptech.glide.ResourceIds.dimen("sodk_editor_explorer_grid_image_height"))/(double)bitmap.getHeight();
                    if (dh < 1)
                    {
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                            (int)(dh * bitmap.getWidth()),
                            (int)(dh * bitmap.getHeight()), true);
                    }
                    else {
                        /* create a copy that is mutable */
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }

                    entry.thumbnail = bitmap;
                }



                /* Get the document icon based on the doctype */
                final int iconResId = Utilities.iconForDocType(entry.docType);
                /* Load the icon into a bitmap */
                Drawable d = context.getDrawable(iconResId);
                // The drawable is rasterized at its intrinsic size so that it can be scaled as a
                // bitmap below.
                Bitmap bm = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                /* And put the icon in a canvas */
                Canvas canvas = new Canvas(bm);
                d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                d.draw(canvas);

                /* resize the document icon */
                Bitmap bmicon = Bitmap.createScaledBitmap(bm,
                        bm.getWidth()*3/4,
                        bm.getHeight()*3/4, true);
                /* Copy the icon onto our thumbnail */
                canvas = new Canvas(entry.thumbnail);
                /* Draw a border around the thumbnail */
                Paint paint = new Paint();
                paint.setColor(Color.GRAY);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.0f);
                // Inset by one pixel so the 1 px stroke stays inside the bitmap's edges.
                canvas.drawRect(1, 1, entry.thumbnail.getWidth()-1, entry.thumbnail.getHeight()-1, paint);
                // The icon, scaled to three quarters with integer division (48x48 becomes 36x36),
                // sits flush in the top-right corner. On a 266 px wide thumbnail, x = 266 - 36 =
                // 230.
                canvas.drawBitmap(bmicon, entry.thumbnail.getWidth()-bmicon.getWidth(), 0.0f, null );
            }
            catch (IOException e) {
                // An IOException can only come from opening or closing a stream, before
                // entry.thumbnail is assigned. The thumbnail therefore stays null, the image view
                // is cleared, and the next getView tries again.
                e.printStackTrace();
            }
        }

        imageView.setImageBitmap(entry.thumbnail);

        SOTextView text = (SOTextView) view.findViewById(com.bumptech.glide.ResourceIds.id("title"));
        // A layout without a "title" view still gets its image, and the text is simply skipped.
        if (text != null) {
            text.setText(entry.title);
            text.setTextColor(textColor);
        }

        return view;
    }
}
