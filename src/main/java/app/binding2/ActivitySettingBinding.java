package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.alldocument.pdfreader.R;

/**
 * Views of the settings screen (layout activity_setting), as SettingActivity.inflateBinding
 * passes them. The field names are the ones the callers read; the row each one holds is named by
 * its view id: adView is the back button, actionText the buy button of the premium card,
 * privacySettings the privacy options row, ratingUs the update check row, contactUs the feedback
 * row, feedback the language row, inviteFriend the privacy policy row, pciAgreement the rating row,
 * privacyConsent the share row.
 */
public final class ActivitySettingBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final FrameLayout adView;

   public final TextView actionText;

   /**
    * The premium card forwards its clicks to this view (the buy button).
    */
   public final TextView clickTarget;

   public final ConstraintLayout buttonApp;

   public final LinearLayout contactUs;

   public final LinearLayout feedback;

   public final LinearLayout inviteFriend;

   public final LinearLayout privacySettings;

   public final LinearLayout pciAgreement;

   public final LinearLayout privacyConsent;

   public final LinearLayout ratingUs;

   public final AppCompatImageView languageIcon;

   public final ImageView ivPremium;

   /**
    * The dot on the update check row, shown while an update is available (same view as ivPremium).
    */
   public final ImageView updateIndicator;

   public final CardView layoutBanner;

   public final ConstraintLayout main;

   public final SwitchCompat modeToggle;

   /**
    * The premium card's mark, which the purchase result sets from the vip state. It is not one of
    * the views the inflater passes, so the binding looks it up itself.
    */
   public final CheckBox vipView;

   public final TextView versionText;

   /**
    * The price line of the premium card (same view as txtLanguage2).
    */
   public final TextView priceText;

   public final TextView txtLanguage2;

   public ActivitySettingBinding(ConstraintLayout rootView, FrameLayout adView, TextView actionText,
       ConstraintLayout buttonApp, LinearLayout contactUs, LinearLayout feedback,
       LinearLayout inviteFriend, LinearLayout privacySettings, LinearLayout pciAgreement,
       LinearLayout privacyConsent, LinearLayout ratingUs, AppCompatImageView languageIcon,
       ImageView ivPremium, CardView layoutBanner, ConstraintLayout main, SwitchCompat modeToggle,
       TextView versionText, TextView txtLanguage2) {
     this.rootView = rootView;
     this.adView = adView;
     this.actionText = actionText;
     this.clickTarget = actionText;
     this.buttonApp = buttonApp;
     this.contactUs = contactUs;
     this.feedback = feedback;
     this.inviteFriend = inviteFriend;
     this.privacySettings = privacySettings;
     this.pciAgreement = pciAgreement;
     this.privacyConsent = privacyConsent;
     this.ratingUs = ratingUs;
     this.languageIcon = languageIcon;
     this.ivPremium = ivPremium;
     this.updateIndicator = ivPremium;
     this.layoutBanner = layoutBanner;
     this.main = main;
     this.modeToggle = modeToggle;
     this.vipView = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check_vip);
     this.versionText = versionText;
     this.priceText = txtLanguage2;
     this.txtLanguage2 = txtLanguage2;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
