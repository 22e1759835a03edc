/*
 * Layout listener with two modes, set by the constructor used. The FileEvent mode removes itself
 * on the first layout. If the event carries a file, it has PdfSignViewActivity place that
 * signature using one dimension resource for both width and height. The visibility mode stays
 * attached and calls onViewVisible on every layout while its target view is visible.
 */
package com.torvozo.ui.handlefile.signature;

import app.event.FileEvent;

import android.view.KeyEvent;
import android.view.View;

import java.io.File;

import listener.VisibilityCallback;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so it can hold either the activity or the visibility callback.
     * Each branch casts it back.
     */
    public final KeyEvent.Callback owner;
    public final Object target;

    public ViewLayoutListener(FileEvent fileEvent, PdfSignViewActivity pdfSignViewActivity) {
        this.kind = 0;
        this.target = fileEvent;
        this.owner = pdfSignViewActivity;
    }

    public ViewLayoutListener(VisibilityCallback visibilityCallback, View view) {
        this.kind = 1;
        this.owner = visibilityCallback;
        this.target = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                view.removeOnLayoutChangeListener(this);
                File file = ((FileEvent) this.target).file;
                // A FileEvent with no file detaches the listener and does nothing else.
                if (file != null) {
                    PdfSignViewActivity pdfSignViewActivity = (PdfSignViewActivity) this.owner;
                    pdfSignViewActivity.addSignatureToPage(file, pdfSignViewActivity.getResources().getDimension(2131166631), pdfSignViewActivity.getResources().getDimension(2131166631));
                    return;
                }
                return;
            default:
                View view2 = (View) this.target;
                // 0 is View.VISIBLE, so INVISIBLE or GONE targets are ignored. This mode never
                // removes itself, so the check repeats on every layout.
                if (view2.getVisibility() == 0) {
                    ((VisibilityCallback) this.owner).onViewVisible(view2);
                    return;
                }
                return;
        }
    }
}
