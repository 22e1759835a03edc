/*
 * Carries out one of six actions on a snap document screen, chosen by the id fixed at construction
 * and run when the handler is invoked as a one-argument function whose argument is ignored. Ids 0
 * to 4 crop the image, hide the ad container, share the current image, open the file-name dialog
 * and reload the image. Any other id opens a delete confirmation dialog styled from the activity's
 * stroke settings. Every branch returns Unit.
 */
package app.snap.save;

import kotlin.Unit;

import alert.AlertDialogBuilder;

import android.graphics.Bitmap;

import databinding.ActivitySnapBinding;

import callback.DialogCallback;

import com.bumptech.glide.AppHelpers;
import com.torvozo.R;
import com.torvozo.ui.snap.SnapDocActivity;

import app.dialog.FileNameDialogFragment;

import kotlin.jvm.functions.Function1;

import app.share.FileHelper;
import app.share.ShareHelper;

import app.util.AppUtils;

public final class SnapDocActionHandler implements Function1 {
  /**
   * Selects the branch in invoke: values 0 to 4 have their own case, and every other value falls
   * through to the delete dialog.
   */
  public final int id;
  public final SnapDocActivity activity;

  public SnapDocActionHandler(SnapDocActivity snapDocActivity, int i) {
    this.id = i;
    this.activity = snapDocActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    SnapDocActivity snapDocActivity = this.activity;
    switch (this.id) {
      case 0:
        int i = SnapDocActivity.defaultMode;
        Bitmap bitmap = null;
        // getCroppedImage may throw, and the exception is swallowed, so a failure leaves bitmap
        // null and reaches the toast below.
        try {
          bitmap = ((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.getCroppedImage();
        } catch (Exception unused) {
        }
        // On success the view is marked as cropped before the cropped bitmap replaces its image.
        if (bitmap != null) {
          ((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.setCroped(true);
          ((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.setImageBitmap(bitmap);
        } else {
          AppUtils.showToast(snapDocActivity, R.string.sthingwentwrong);
        }
        return unit;
      case 1:
        int i2 = SnapDocActivity.defaultMode;
        AppHelpers.gone(((ActivitySnapBinding) snapDocActivity.getViewBinding()).adContainer);
        return unit;
      case 2:
        int i3 = SnapDocActivity.defaultMode;
        // Only getCurrentImage is checked here; the share copy is then asserted non-null, so a
        // null share image throws instead of showing the no-image toast.
        if (((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.getCurrentImage() != null) {
          Bitmap currentImageShare = ((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.getCurrentImageShare();
          kotlin.jvm.internal.Intrinsics.checkNotNull(currentImageShare);
          // The share bitmap is written to a file by saveBitmap with argument 6, and the returned
          // file goes to the share helper.
          ShareHelper.shareFile(snapDocActivity, FileHelper.saveBitmap(currentImageShare, 6));
        } else {
          AppUtils.showToast(snapDocActivity, R.string.noimagefound);
        }
        return unit;
      case 3:
        int i4 = SnapDocActivity.defaultMode;
        FileNameDialogFragment fileNameDialogFragment = new FileNameDialogFragment();
        AppUtils.showDialogSafely(snapDocActivity, fileNameDialogFragment);
        return unit;
      case 4:
        int i5 = SnapDocActivity.defaultMode;
        snapDocActivity.loadImage();
        return unit;
      default:
        int i6 = SnapDocActivity.defaultMode;
        // layout direction 1 means right-to-left
        snapDocActivity.flagEnabled = ((ActivitySnapBinding) snapDocActivity.getViewBinding()).rootView.getLayoutDirection() == 1;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(snapDocActivity);
        // The dialog takes its text direction, alpha and colour from the activity, and its
        // DialogCallback with code 13 receives both the activity and this builder.
        alertDialogBuilder.rtl = snapDocActivity.flagEnabled;
        alertDialogBuilder.cancelable = true;
        alertDialogBuilder.alpha = snapDocActivity.strokeAlpha;
        alertDialogBuilder.colorArgb = snapDocActivity.strokeColor;
        alertDialogBuilder.message = snapDocActivity.getString(R.string.deletelocalfile);
        alertDialogBuilder.listener = new DialogCallback(13, snapDocActivity, alertDialogBuilder);
        alertDialogBuilder.show();
        return unit;
    }
  }
}
