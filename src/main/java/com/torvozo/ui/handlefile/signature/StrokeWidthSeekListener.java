/*
 * Seek bar listener shared by SignatureActivity and SnapDocActivity, chosen by kind. Kind 0 passes
 * the progress straight to SignatureView as the stroke width. Other kinds set the crop view's
 * stroke width with a floor of 10. The touch callbacks take no action for either kind.
 */
package com.torvozo.ui.handlefile.signature;

import databinding.ActivitySnapBinding;
import app.ui2.BaseActivity2;

import android.widget.SeekBar;

import com.torvozo.ui.snap.SnapDocActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final BaseActivity2 owner;

    public StrokeWidthSeekListener(BaseActivity2 baseActivity2, int i) {
        this.kind = i;
        this.owner = baseActivity2;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.kind) {
            case 0:
                // Throws if the activity's signatureView is still null when the bar moves.
                SignatureView signatureView = ((SignatureActivity) this.owner).signatureView;
                Intrinsics.checkNotNull(signatureView);
                signatureView.setStrokeWidth(i);
                return;
            default:
                SnapDocActivity snapDocActivity = (SnapDocActivity) this.owner;
                // Example: progress 4 resets the bar to 10 and sets width 10.0, while progress 25
                // sets width 25. setProgress calls back here with 10, which then takes the else
                // branch.
                if (i < 10) {
                    if (seekBar != null) {
                        seekBar.setProgress(10);
                    }
                    ((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.setWidthStroke(10.0f);
                    return;
                } else {
                    ((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.setWidthStroke(i);
                    return;
                }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
    }

    private final void handleProgressStart(SeekBar seekBar) {
    }

    private final void handleProgressStop(SeekBar seekBar) {
    }

    private final void handleProgressTouch(SeekBar seekBar) {
    }

    private final void handleProgressIdle(SeekBar seekBar) {
    }
}
