/*
 * Loads signatures saved as JSON (bounds, stroke points, stroke width and style) and turns them
 * into non-editable SignatureView instances sized for a target area. readSignatureData parses a
 * file. computeFitScale finds one uniform scale that fits the bounds inside the target less a
 * margin. ExtractSignatureFromSigFile and createThumbnailView centre the scaled strokes and draw
 * them with a matching translation. createViewFromSpec then places a signature at its mapped
 * rectangle on a page. The static pageOffset widens the next view built by either of those two
 * methods and is reset to 0 once one of them builds a view, so createViewFromSpec sets it just
 * before calling one.
 */
package com.torvozo.ui.handlefile.signature;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Environment;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvozo.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.document.SignatureSpec;

public abstract class SignatureViews {
    /**
     * Folder name under the public Documents directory that hasSavedSignatures checks.
     */
    private static final String SPEC_FILNAME = "SignatureData";
    /**
     * Extra width in pixels added to the next view; shared static state, so it is not safe to rely
     * on across concurrent calls.
     */
    public static int pageOffset = 0;
    /**
     * Returns 1.0 when the file cannot be read or its bounds have zero height. Example: a 200x100
     * target with 100x50 bounds gives ar = 2 against 185/85 ≈ 2.18, so height limits the size; the
     * scale is 85/50 = 1.7, and 85 < 100 and 170 < 200 hold, so the loop ends with 1.7.
     */
    public static float computeFitScale(int scale_w,int scale_h, File sigData){
        float scale_factor = 1.0f;
        SignatureData data = readSignatureData(sigData);
        if(data!=null) {
            if(data.bounds.height()!=0){
                // The aspect ratio of the stored bounds decides whether width or height limits the
                // fit.
                float ar = data.bounds.width()/data.bounds.height();
                Integer fit = 1;
                // Starts from the target size less a 15 pixel margin.
                int new_width = scale_w - 15;
                int new_height = scale_h - 15;
                // fit is never set to null, so the loop only ends through the break.
                while (fit != null){
                    int width_int=0;
                    float width_des = 0;
                    if(ar > (float) new_width/new_height){
                        width_int = new_width;
                        width_des= data.bounds.width();
                    } else {
                        width_int = new_height;
                        width_des= data.bounds.height();
                    }
                    scale_factor = (float) width_int/width_des ;
                    // Both checks are strict. If the scaled height does not fit, the height budget
                    // shrinks by 7 and the loop retries; if only the width fails, the width budget
                    // shrinks by 7.
                    if(scale_h>data.bounds.height()*scale_factor){
                        if(scale_w>data.bounds.width()*scale_factor){
                            break;
                        } else {
                            //reduce size of new view
                            new_width = new_width - 7;

                        }
                    }else {
                        //reduce size of new view
                        new_height = new_height -7;
                    }
                }
            }
        }
        return scale_factor;
    }

    public static SignatureView buildSignatureView(
            int width,
            int height,
            ArrayList sigdata,
            RectF newBounds,
            float scaleX,
            float scaleY,
            float tx,
            float ty,
            float strokeWidth,
            int style,
            Context context
            ){

        SignatureView mnsignView = new SignatureView(context,width,height);
        mnsignView.setStrokeWidth(strokeWidth);
        mnsignView.setStrokeColor(style);
        mnsignView.setmActualColor(style);
        mnsignView.setEditable(false);
        mnsignView.points = sigdata;
        // The canvas may not exist yet, so the tint is applied only when it does.
        if (mnsignView.canvas != null) {
            mnsignView.canvas.drawColor(Color.BLUE, PorterDuff.Mode.DARKEN);
        }
        // tx and ty go to drawScaled unchanged; callers pass bounds.left*scale minus a margin, and
        // the same for top.
        mnsignView.drawScaled(sigdata, newBounds,scaleX,scaleY,tx,ty );
        mnsignView.invalidate();
        return mnsignView;
    }
    /**
     * Builds a non-editable view of the signature saved in the given file,
     * scaled to fit and centred in the given size.
     */
    public static SignatureView ExtractSignatureFromSigFile(int scale_w,int scale_h, File sigData, Context context) {
        // Returns null when the file cannot be read or any exception is thrown; in those cases
        // pageOffset is left as it was.
        SignatureView mnsignView = null;
        float scale_factor = 1f;
        float dx = 0;
        float dy = 0;

        try {
            SignatureData data = readSignatureData(sigData);
            if(data!=null){
                int width = (int) scale_w;
                RectF newBounds = data.bounds;
                // Tiny bounds, no more than 1 pixel in both directions, keep scale 1.
                if (newBounds.height() > 1 || newBounds.width() > 1) {
                    scale_factor = computeFitScale(scale_w,scale_h, sigData);
                }
                // Centres the content using half the leftover space, truncated; a height of 100
                // with content 50 * 1.7 = 85 tall gives dy = 7. When the scaled content overflows,
                // a fixed margin of 15 is used instead.
                if(scale_h>=data.bounds.height()*scale_factor){
                    dy = (int) (((float) scale_h - data.bounds.height()*scale_factor)/2);
                }else {
                    dy = 15;
                }
                if(scale_w>=data.bounds.width()*scale_factor){
                    dx = (int) (((float) scale_w - data.bounds.width()*scale_factor)/2);
                }else{
                    dx = 15;
                }
                // Subtracting dx and dy from the scaled origin places the bounds' top-left corner
                // at (dx, dy) in the view.
                mnsignView = buildSignatureView(
                        width+pageOffset,
                        scale_h,
                        data.strokePoints,
                        newBounds,
                        scale_factor,
                        scale_factor,
                        (newBounds.left*scale_factor- dx),
                        (newBounds.top*scale_factor-dy),
                        data.strokeWidth,
                        data.style,
                        context );
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try{
            // Resetting only after a view is built makes the offset apply to exactly one
            // successful build.
            pageOffset = 0;
        }catch (Exception e){

        }
        return mnsignView;
    }

    public static SignatureView createThumbnailView(
            Context context,
            File file){

        // Thumbnail width is the panel width less the remove-button adjustment and three paddings;
        // height is the panel height less the thumb adjustment.
        int thumbWidth = (int) context.getResources().getDimension(R.dimen.sigpanel_width) -
                (int) context.getResources().getDimension(R.dimen.remove_btn_adj)-
                (int) context.getResources().getDimension(R.dimen.sigpanel_size_padding)*3;
        int thumbHeight = (int) context.getResources().getDimension(R.dimen.sigpanel_height) - (int) context.getResources().getDimension(R.dimen.thumb_adjustment);

        SignatureView view = null;
        try {

            SignatureData data = readSignatureData(file);
            if(data!=null){
                float scale_factor = 1.0f;
                float dy = 0f;
                float dx = 0f;
                RectF newBounds = data.bounds;
                if(newBounds.height()> 1 || newBounds.width()>1){
                    scale_factor = computeFitScale(thumbWidth,thumbHeight, file);
                }
                if(thumbHeight>=data.bounds.height()*scale_factor){
                    dy = (int) (((float)thumbHeight - data.bounds.height()*scale_factor)/2);
                }else {
                    dy = 15;
                }
                if(thumbWidth>=data.bounds.width()*scale_factor){
                    dx = (int) (((float)thumbWidth - data.bounds.width()*scale_factor)/2);
                }else{
                    dx =15;
                }
                // Same scaling and centring as ExtractSignatureFromSigFile, but the view is built
                // inline and also marked with setInClick(true).
                view = new SignatureView(context, thumbWidth+pageOffset, thumbHeight);
                view.setStrokeWidth(data.strokeWidth);
                view.setStrokeColor(data.style);
                view.setmActualColor(data.style);
                view.setEditable(false);
                view.setInClick(true);
                view.points = data.strokePoints;
                if (view.canvas != null) {
                    view.canvas.drawColor(Color.BLUE, PorterDuff.Mode.DARKEN);
                }
                view.drawScaled(
                        data.strokePoints,
                        newBounds,
                        scale_factor,
                        scale_factor,
                        (newBounds.left*scale_factor-dx),
                        (newBounds.top*scale_factor-dy));
                view.invalidate();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try{
            pageOffset = 0;
        }catch (Exception e){

        }

        // Positions the thumbnail at the parent's left, offset by the same adjustments subtracted
        // from its size; any failure here is ignored and the view is still returned.
        try{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.setMargins((int) context.getResources().getDimension(R.dimen.remove_btn_adj),(int)
                    context.getResources().getDimension(R.dimen.thumb_adjustment),0,0);
            view.setLayoutParams(layoutParams);
        }catch (Exception e){

        }
        return view;
    }
    /**
     * Checks whether the saved signature folder contains any files.
     */
    public static boolean hasSavedSignatures() {
        // True only when the folder exists and listFiles returns a non-empty array; listFiles
        // gives null when the path is not a directory or cannot be read.
        boolean hasSigs = false;
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS) + "/"+SPEC_FILNAME);

        if (folder.exists()) {
            File[] listFolder = folder.listFiles();
            if (listFolder != null && listFolder.length > 0) {
                hasSigs = true;
            }
        }
        return hasSigs;
    }
    /**
     * Parses a saved signature file from its JSON form.
     */
    public static SignatureData readSignatureData(File file){
        // Lines are joined without separators, which leaves the JSON intact outside string values.
        // An IOException is logged and null returned, but Gson parse errors are not IOExceptions
        // and reach the caller.
        if (file.exists()) {
            SignatureData sd = null;
            //load signature from saved file
            FileInputStream inputStreamInternalStorage = null;
            try {
                inputStreamInternalStorage = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                //Read file buffer to string
                Gson thisGSON = new Gson();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStreamInternalStorage));
                StringBuilder sb = new StringBuilder();
                String mLine;
                while ((mLine = reader.readLine()) != null) {
                    sb.append(mLine);
                }
                reader.close();
                String gStr = sb.toString();

                // The target type comes from SignatureDataTypeToken and is wrapped so Gson can
                // deserialize the whole structure.
                Type sigDataType = new SignatureDataTypeToken().getType();

                TypeToken gsr_ = TypeToken.get(sigDataType);
                sd = (SignatureData) thisGSON.fromJson(gStr, gsr_);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return sd;
        }
        return  null;
    }
    public static SignatureView createViewFromSpec(Context context, SignatureSpec sigSpec, Matrix xfrm) {
        // Copying the rectangle keeps mapRect from changing sigSpec.bounds.
        RectF thumbBounds = new RectF(sigSpec.bounds);
        float thumbStrokeWidth = sigSpec.radius;
        SignatureView view = null;
        if(xfrm!=null){
            xfrm.mapRect(thumbBounds);
            xfrm.mapRadius(thumbStrokeWidth);
        }
        int thumbHeight = (int) thumbBounds.height();
        File temp = sigSpec.file;
        try {
            SignatureData data = readSignatureData(temp);
            if(data!=null){
                // Example for the else branch: thumbHeight 80 with 200x100 bounds gives scale
                // (80-30)/100 = 0.5, width 30 + 100 = 130 and a view 160 wide, translated by 15 at
                // left and top. When the target is taller than the stored bounds, a square fit
                // with 30 extra width is built instead.
                if(thumbHeight>data.bounds.height()){
                    pageOffset = 30;
                    view = ExtractSignatureFromSigFile(thumbHeight, thumbHeight,temp, context);
                }else{
                    RectF newBounds = data.bounds;
                    float scale_factor = 1.0f;
                    scale_factor = (float) (thumbHeight-30)/newBounds.height();
                    int width = (int) 2*15+(int) (data.bounds.width()* scale_factor);
                    view = buildSignatureView(
                            width+30,
                            thumbHeight,
                            data.strokePoints,
                            newBounds,
                            scale_factor,
                            scale_factor,
                            (newBounds.left*scale_factor-15),
                            (newBounds.top*scale_factor-15),
                            data.strokeWidth,
                            data.style,
                            context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Place the view at the mapped position of the signature
        if(view!=null){
            view.setX(thumbBounds.left);
            view.setY(thumbBounds.top);
        }
        return view;
    }

}
