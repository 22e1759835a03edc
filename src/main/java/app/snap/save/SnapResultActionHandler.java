/*
 * Runs one of six actions on the snap result screen, picked by the id given at construction
 * whenever the handler is invoked as a function. Ids 0, 1 and 2 each build a video SEND intent
 * restricted to one app package and attach the activity's fileIntent as a content URI from the
 * package's .provider FileProvider authority, then start a chooser. Id 3 shares the file through
 * ShareHelper and id 4 finishes the activity. Any other id marks the activity ready and hides its
 * progress view.
 */
package app.snap.save;

import kotlin.Unit;

import android.content.Intent;

import androidx.core.content.FileProvider;

import databinding.ActivitySnapResultBinding;

import com.bumptech.glide.AppHelpers;
import com.torvozo.ui.snap.SnapResultActivity;

import kotlin.jvm.functions.Function1;

import java.io.File;

import app.share.ShareHelper;

public final class SnapResultActionHandler implements Function1 {
  public final int id;
  public final SnapResultActivity activity;

  public SnapResultActionHandler(SnapResultActivity snapResultActivity, int i) {
    this.id = i;
    this.activity = snapResultActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    SnapResultActivity snapResultActivity = this.activity;
    switch (this.id) {
      case 0:
        int i = SnapResultActivity.defaultValue;
        File file = snapResultActivity.fileIntent;
        // A null fileIntent is treated as an uninitialized lateinit property, so the branch throws
        // UninitializedPropertyAccessException instead of returning.
        if (file != null) {
          Intent intent = new Intent();
          // setPackage limits resolution to the single named app; cases 1 and 2 repeat this branch
          // and differ only in the package name.
          intent.setPackage("com.facebook.katana");
          intent.setAction("android.intent.action.SEND");
          // The authority is the app's package name plus .provider and must match a declared
          // FileProvider; getUriForFile sits outside the try, so its failure reaches the caller.
          intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(snapResultActivity, snapResultActivity.getPackageName() + ".provider", file));
          intent.setType("video/*");
          // Only starting the chooser is guarded: if it fails, the exception is printed and the
          // handler still returns Unit.
          try {
            snapResultActivity.startActivity(Intent.createChooser(intent, "share_via"));
          } catch (Exception e) {
            e.printStackTrace();
          }
          return unit;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
        throw null;
      case 1:
        int i2 = SnapResultActivity.defaultValue;
        File file2 = snapResultActivity.fileIntent;
        if (file2 != null) {
          Intent intent2 = new Intent();
          intent2.setPackage("com.instagram.android");
          intent2.setAction("android.intent.action.SEND");
          intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(snapResultActivity, snapResultActivity.getPackageName() + ".provider", file2));
          intent2.setType("video/*");
          try {
            snapResultActivity.startActivity(Intent.createChooser(intent2, "share_via"));
          } catch (Exception e2) {
            e2.printStackTrace();
          }
          return unit;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
        throw null;
      case 2:
        int i3 = SnapResultActivity.defaultValue;
        File file3 = snapResultActivity.fileIntent;
        if (file3 != null) {
          Intent intent3 = new Intent();
          intent3.setPackage("com.twitter.android");
          intent3.setAction("android.intent.action.SEND");
          intent3.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(snapResultActivity, snapResultActivity.getPackageName() + ".provider", file3));
          intent3.setType("video/*");
          try {
            snapResultActivity.startActivity(Intent.createChooser(intent3, "share_via"));
          } catch (Exception e3) {
            e3.printStackTrace();
          }
          return unit;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
        throw null;
      case 3:
        int i4 = SnapResultActivity.defaultValue;
        File file4 = snapResultActivity.fileIntent;
        if (file4 != null) {
          ShareHelper.shareFile(snapResultActivity, file4);
          return unit;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
        throw null;
      case 4:
        int i5 = SnapResultActivity.defaultValue;
        snapResultActivity.finish();
        return unit;
      default:
        int i6 = SnapResultActivity.defaultValue;
        // This branch never reads fileIntent, so it runs even while the file is unset, setting
        // isReady and then hiding the progress view.
        snapResultActivity.isReady = true;
        AppHelpers.gone(((ActivitySnapResultBinding) snapResultActivity.getViewBinding()).progressView);
        return unit;
    }
  }
}
