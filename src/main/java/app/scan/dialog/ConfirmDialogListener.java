package app.scan.dialog;

import java.util.ArrayList;

/**
 * Host of DeleteImageScanDialog (activity or parent fragment): told whether the user confirmed
 * the deletion of the listed scanned pages.
 */
public interface ConfirmDialogListener {
    void onCancel();

    void onOKButtonClicked(ArrayList images);
}
