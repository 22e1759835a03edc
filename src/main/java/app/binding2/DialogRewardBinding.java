/*
 * Holds the reward dialog's views in final fields. The constructor stores each argument unchanged
 * and getRoot returns rootView. No lookup or inflation happens here, so every view must already
 * have been found by the caller.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the reward dialog (layout dialog_reward). The root frame is passed twice, as the root
 * view and as container.
 */
public final class DialogRewardBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView tvCancel;

   public final FrameLayout flClose;

   /**
    * Stored independently of rootView; nothing here checks whether the two refer to the same
    * frame.
    */
   public final FrameLayout container;

   public final TextView tvTitle;

   public final TextView tvNotice;

   public final TextView tvMessage;

   public final TextView tvWatchAd;

   public DialogRewardBinding(FrameLayout rootView, TextView tvCancel, FrameLayout flClose,
       FrameLayout container, TextView tvTitle, TextView tvNotice, TextView tvMessage,
       TextView tvWatchAd) {
     this.rootView = rootView;
     this.tvCancel = tvCancel;
     this.flClose = flClose;
     this.container = container;
     this.tvTitle = tvTitle;
     this.tvNotice = tvNotice;
     this.tvMessage = tvMessage;
     this.tvWatchAd = tvWatchAd;
   }

   /**
    * Returns rootView, not container, even when the caller passed different frames for them.
    */
   @Override
   public final View getRoot() {
     return rootView;
   }
 }
