/*
 * Click handler for the snap document drawing controls, whose id picks the action. Id 0 redoes and
 * id 1 undoes a draw step on the crop view, while every other id passes the clicked view to the
 * activity's selectTool.
 */
package app.snap.save;

import android.view.View;

import databinding.ActivitySnapBinding;

import com.torvozo.ui.snap.SnapDocActivity;

public final class SnapDocToolClickListener implements View.OnClickListener {
  public final int id;
  public final SnapDocActivity activity;

  public SnapDocToolClickListener(SnapDocActivity snapDocActivity, int i) {
    this.id = i;
    this.activity = snapDocActivity;
  }

  @Override
  public final void onClick(View view) {
    SnapDocActivity snapDocActivity = this.activity;
    int i = this.id;
    switch (i) {
      case 0:
        ((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.redoDraw();
        return;
      case 1:
        ((ActivitySnapBinding) snapDocActivity.getViewBinding()).cropImageView.undoDraw();
        return;
      // Ids 2, 3 and any other value share the same selectTool call, so the clicked view, not the
      // id, tells the activity which tool was chosen.
      case 2:
        snapDocActivity.selectTool(view);
        return;
      case 3:
        snapDocActivity.selectTool(view);
        return;
      default:
        snapDocActivity.selectTool(view);
        return;
    }
  }
}
