/*
 * Click actions for SignatureActivity, chosen by kind: 0 clears the pad, 1 saves, and others close
 * the screen. Saving copies the SignatureView's strokes, bounds, style and width into a
 * SignatureData. It writes that as JSON with Gson to a new UUID-named file under the public
 * Documents folder, then posts a FileEvent and finishes. If there are no strokes or the write
 * fails, it only shows an error toast and stays open.
 */
package com.torvozo.ui.handlefile.signature;

import databinding.SignatureBinding;
import app.event.FileEvent;
import app.util.AppUtils;

import android.graphics.RectF;
import android.os.Environment;
import android.view.View;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.UUID;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureActionLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SignatureActivity activity;

    public SignatureActionLambda(SignatureActivity signatureActivity, int i) {
        this.kind = i;
        this.activity = signatureActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SignatureActivity signatureActivity = this.activity;
        int i = this.kind;
        View view = (View) obj;
        switch (i) {
            case 0: {
                // Throws if signatureView is null. Otherwise it wipes the strokes, lets the user
                // draw again and turns save off until new input arrives.
                SignatureView signatureView = signatureActivity.signatureView;
                Intrinsics.checkNotNull(signatureView);
                signatureView.clear();
                SignatureView editableView = signatureActivity.signatureView;
                Intrinsics.checkNotNull(editableView);
                editableView.setEditable(true);
                signatureActivity.setSaveEnabled(false);
                return unit;
            }
            case 1: {
                ArrayList strokes = ((SignatureBinding) signatureActivity.getViewBinding()).signatureView.strokes;
                if (strokes != null) {
                    strokes.size();
                }
                SignatureView signatureView = ((SignatureBinding) signatureActivity.getViewBinding()).signatureView;
                ArrayList paths = signatureView.strokes;
                RectF boundingBox = signatureView.getBoundingBox();
                File file;
                // An empty stroke list skips the write and leads to the error toast.
                if (paths.size() != 0) {
                    SignatureData signatureData = new SignatureData();
                    signatureData.strokePoints = paths;
                    signatureData.bounds = boundingBox;
                    signatureData.style = signatureView.strokeStyle;
                    signatureData.strokeWidth = signatureView.getStrokeWidth();
                    // The target folder is the public Documents directory plus "/SignatureData".
                    File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            + "/SignatureData");
                    // A random UUID name means each save creates a new file with no extension.
                    String name = UUID.randomUUID().toString();
                    if (!directory.exists()) {
                        // The result of mkdirs is ignored. If the folder cannot be made,
                        // FileOutputStream throws FileNotFoundException, which is caught below and
                        // leads to the toast.
                        directory.mkdirs();
                    }
                    file = new File(directory.getAbsolutePath(), name);
                    Gson serializer = new Gson();
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        String json = serializer.toJson(signatureData);
                        OutputStreamWriter writer = new OutputStreamWriter(stream);
                        writer.write(json);
                        // Closing the writer flushes its buffered characters, written in the
                        // platform default charset, to the stream. Without this the JSON could be
                        // cut short.
                        writer.close();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed write clears file so the toast branch runs instead of the
                        // event.
                        file = null;
                    }
                } else {
                    file = null;
                }
                if (file != null) {
                    // Hands the saved file to EventBus subscribers. ViewLayoutListener's first
                    // constructor takes a FileEvent of this kind.
                    EventBus.getDefault().post(new FileEvent(file));
                    signatureActivity.finish();
                } else {
                    AppUtils.showToast(signatureActivity, 2131886866);
                }
                return unit;
            }
            default:
                // Any kind other than 0 or 1 just closes the screen.
                signatureActivity.finish();
                return unit;
        }
    }
}
