/*
 * Runs a settings screen: it inflates the layout into a binding, attaches click and toggle
 * listeners, then sets up the banner, theme backgrounds, language icon, version text, icon
 * mirroring and privacy row from injected preferences, the app locale and consent status. It also
 * holds the Hilt activity component and the saved-state holder used for view models. The injected
 * fields are read later by restoreState, setupViews and onResume, and each of those throws if its
 * field is still null. The update manager that restoreState stores is read again by onResume, so
 * onResume throws if restoreState has not run first.
 */
package com.torvozo.ui.setting;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import listeners.ThemeSwitchListener;

import app.maindoc.BillingResultHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.inject.ActivityInjector;

import app.ui2.BaseActivity2;

import app.binding2.ActivitySettingBinding;

import app.ui.listener.SettingActionHandler;

import app.ui.listener.SettingClickListener;

import app.ui.listener.CallbackDispatcher;

import app.docs2.LanguageLists;

import app.storage.AppPreferences;

import app.billing2.BillingManager;

import ads.ConsentManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.ump.ConsentInformation;

import app.core.AppContext;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import com.App;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.torvozo.data.model.LanguageContent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Locale;
import androidx.viewbinding.ViewBindings;

/**
 * Implements GeneratedComponentManager so Hilt can reach this activity's component through
 * generatedComponent, which builds the component manager lazily.
 */
public final class SettingActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the unlocked null check in getActivityComponentManager sees a manager fully built
    * by another thread.
    */
   public volatile ActivityComponentManager activityComponentManager;
   /**
    * Lock for the double-checked creation of the component manager. It is final and set in the
    * constructor, so it exists before any call can need it.
    */
   public final Object componentLock;
   /**
    * Injected; restoreState reads it for the VIP check and throws if it is still null.
    */
   public AppPreferences sharedPref;
   public boolean componentInjected;
   /**
    * Injected; restoreState reads its consent information to decide whether the privacy settings
    * row stays visible.
    */
   public ConsentManager googleMobileAdsConsentManager;
   public static final int defaultIndex = 0;
   /**
    * Assigned in onCreate only when the application is a generated component manager, so it may
    * stay null; onDestroy clears it only when set.
    */
   public SavedStateHandleHolder viewModelHolder;
   /**
    * Injected; setupViews registers a listener on it and throws if it is null.
    */
   public BillingManager billingManager;
   /**
    * Created and stored in restoreState, then reused by onResume for a fresh update check on every
    * resume.
    */
   public AppUpdateManager appUpdateManager;

   public SettingActivity() {
      this.componentLock = new Object();
      this.componentInjected = false;
      // The injector runs once a context is available, which is before restoreState and
      // setupViews read the injected fields. If injection has not run, those reads throw an
      // uninitialized-property exception.
      this.addOnContextAvailableListener(new ActivityInjector(this, 21));
   }

   @Override
   public final Object inflateBinding() {
      // Inflated with no parent and attachToRoot false, so the returned root is not yet in any
      // hierarchy; the cast at the end requires it to be a ConstraintLayout.
      View rootView = this.getLayoutInflater().inflate(2131558443, null, false);
      // id always holds the id of the view being looked up. When any lookup returns null, the
      // nesting falls through with id unchanged, so the exception below names the first missing
      // view. For example, if adView is found but actionText is not, id still holds the second id.
      int id = 2131362064;
      FrameLayout adView = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if(adView != null) {
         id = 2131362001;
         TextView actionText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if(actionText != null) {
            id = 2131362009;
            ConstraintLayout buttonApp = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if(buttonApp != null) {
               id = 2131362074;
               LinearLayout contactUs = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if(contactUs != null) {
                  id = 2131362078;
                  LinearLayout feedback = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if(feedback != null) {
                     id = 2131362083;
                     LinearLayout inviteFriend = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if(inviteFriend != null) {
                        id = 2131362042;
                        LinearLayout privacySettings = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if(privacySettings != null) {
                           id = 2131362085;
                           LinearLayout pciAgreement = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                           if(pciAgreement != null) {
                              id = 2131362093;
                              LinearLayout privacyConsent = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if(privacyConsent != null) {
                                 id = 2131362059;
                                 LinearLayout ratingUs = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                 if(ratingUs != null) {
                                    id = 2131362523;
                                    AppCompatImageView languageIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                                    if(languageIcon != null) {
                                       id = 2131362587;
                                       // The themed image, the guideline and three of the text
                                       // views are only checked for presence; they are not passed
                                       // to the binding, so their absence fails inflation even
                                       // though no field holds them.
                                       if((ImageViewTheme)ViewBindings.findChildViewById(rootView, id) != null) {
                                          id = 2131362631;
                                          ImageView ivPremium = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                          if(ivPremium != null) {
                                             id = 2131362713;
                                             CardView layoutBanner = (CardView)ViewBindings.findChildViewById(rootView, id);
                                             if(layoutBanner != null) {
                                                id = 2131362716;
                                                ConstraintLayout main = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                if(main != null) {
                                                   id = 2131363347;
                                                   if((Guideline)ViewBindings.findChildViewById(rootView, id) != null) {
                                                      id = 2131363518;
                                                      SwitchCompat modeToggle = (SwitchCompat)ViewBindings.findChildViewById(rootView, id);
                                                      if(modeToggle != null) {
                                                         id = 2131363594;
                                                         if((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                            id = 2131363666;
                                                            if((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                               id = 2131363740;
                                                               TextView versionText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if(versionText != null) {
                                                                  id = 2131363755;
                                                                  TextView txtLanguage2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if(txtLanguage2 != null) {
                                                                     id = 2131363756;
                                                                     if((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                                        // Reached only when every lookup succeeded; the
                                                                        // binding receives the root and 17 child views.
                                                                        return new ActivitySettingBinding((ConstraintLayout)rootView, adView, actionText, buttonApp, contactUs, feedback, inviteFriend, privacySettings, pciAgreement, privacyConsent, ratingUs, languageIcon, ivPremium, layoutBanner, main, modeToggle, versionText, txtLanguage2);
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the failing id into its resource name so the exception message shows a readable view
      // name instead of a raw number.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Runs over the views the binding already holds, so it must run after inflateBinding has
    * produced them.
    */
   @Override
   public final void observeData() {
      ((ActivitySettingBinding)this.getViewBinding()).adView.setOnClickListener(new SettingClickListener(this, 2));
      ((ActivitySettingBinding)this.getViewBinding()).pciAgreement.setOnClickListener(new SettingClickListener(this, 3));
      ((ActivitySettingBinding)this.getViewBinding()).contactUs.setOnClickListener(new SettingClickListener(this, 4));
      ((ActivitySettingBinding)this.getViewBinding()).privacyConsent.setOnClickListener(new SettingClickListener(this, 5));
      ((ActivitySettingBinding)this.getViewBinding()).inviteFriend.setOnClickListener(new SettingClickListener(this, 6));
      ((ActivitySettingBinding)this.getViewBinding()).actionText.setOnClickListener(new SettingClickListener(this, 7));
      ((ActivitySettingBinding)this.getViewBinding()).feedback.setOnClickListener(new SettingClickListener(this, 8));
      ((ActivitySettingBinding)this.getViewBinding()).privacySettings.setOnClickListener(new SettingClickListener(this, 0));
      ((ActivitySettingBinding)this.getViewBinding()).ratingUs.setOnClickListener(new SettingClickListener(this, 1));
      // buttonApp goes through the helper click method with a SettingActionHandler built with 1;
      // the same handler class is built with 0 in restoreState and 2 in onResume for the
      // update-info results.
      com.bumptech.glide.AppHelpers.onClick(((ActivitySettingBinding)this.getViewBinding()).buttonApp, new SettingActionHandler(this, 1));
      ((ActivitySettingBinding)this.getViewBinding()).modeToggle.setOnCheckedChangeListener(new ThemeSwitchListener(this, 1));
   }

   @Override
   public final void restoreState(Bundle savedInstanceState) {
      // A null here means the context-available injector has not run yet; the Kotlin helper throws
      // an uninitialized-property exception, and the throw null after it only ends the branch.
      AppPreferences sharedPref = this.sharedPref;
      if(sharedPref == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
         throw null;
      }

      // The banner shows only for a non-VIP user on the first run; a VIP user, or any later run,
      // gets it hidden. For example, a non-VIP user with isFirstRun false goes through the inner
      // else and the banner is gone.
      if(!sharedPref.isVip()) {
         App app = App.instance;
         if(AppContext.getInstance().isFirstRun) {
            com.bumptech.glide.AppHelpers.visible(((ActivitySettingBinding)this.getViewBinding()).layoutBanner);
         } else {
            com.bumptech.glide.AppHelpers.gone(((ActivitySettingBinding)this.getViewBinding()).layoutBanner);
         }
      } else {
         com.bumptech.glide.AppHelpers.gone(((ActivitySettingBinding)this.getViewBinding()).layoutBanner);
      }

      // Night mode is active
      if((this.getResources().getConfiguration().uiMode & 48) == 32) {
         ((ActivitySettingBinding)this.getViewBinding()).modeToggle.setChecked(true);
         ((ActivitySettingBinding)this.getViewBinding()).pciAgreement.setBackgroundResource(2131230945);
         ((ActivitySettingBinding)this.getViewBinding()).contactUs.setBackgroundResource(2131230945);
         ((ActivitySettingBinding)this.getViewBinding()).privacyConsent.setBackgroundResource(2131230945);
         ((ActivitySettingBinding)this.getViewBinding()).inviteFriend.setBackgroundResource(2131230945);
         ((ActivitySettingBinding)this.getViewBinding()).feedback.setBackgroundResource(2131230945);
         ((ActivitySettingBinding)this.getViewBinding()).buttonApp.setBackgroundResource(2131230945);
         ((ActivitySettingBinding)this.getViewBinding()).privacySettings.setBackgroundResource(2131230945);
      } else {
         ((ActivitySettingBinding)this.getViewBinding()).modeToggle.setChecked(false);
         ((ActivitySettingBinding)this.getViewBinding()).main.setBackgroundColor(this.getColor(2131100223));
         ((ActivitySettingBinding)this.getViewBinding()).pciAgreement.setBackgroundResource(2131230944);
         ((ActivitySettingBinding)this.getViewBinding()).contactUs.setBackgroundResource(2131230944);
         ((ActivitySettingBinding)this.getViewBinding()).privacyConsent.setBackgroundResource(2131230944);
         ((ActivitySettingBinding)this.getViewBinding()).inviteFriend.setBackgroundResource(2131230944);
         ((ActivitySettingBinding)this.getViewBinding()).feedback.setBackgroundResource(2131230944);
         ((ActivitySettingBinding)this.getViewBinding()).buttonApp.setBackgroundResource(2131230944);
         ((ActivitySettingBinding)this.getViewBinding()).privacySettings.setBackgroundResource(2131230944);
      }

      // Show the icon of the language matching the app locale, or a default icon
      Iterator iterator = LanguageLists.languages.iterator();
      // Stays false when no entry matches, including when the language list is empty, which
      // selects the default icon below.
      boolean languageFound = false;
      // The loop does not stop at a match, so if several entries share the app's language each
      // loads into the same view and the last one is what shows.
      while(iterator.hasNext()) {
         LanguageContent content = (LanguageContent)iterator.next();
         String language = content.getLocale().getLanguage();
         App app = App.instance;
         // Read on every pass; a null locale throws before any comparison, but with an empty list
         // the loop body never runs and no check happens.
         Locale appLocale = AppContext.getInstance().locale;
         if(appLocale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locale");
            throw null;
         }

         // Only the language part is compared, so an entry for Locale("en", "GB") matches an app
         // locale of Locale("en", "US"), since both give "en".
         if(Intrinsics.areEqual(language, appLocale.getLanguage())) {
            Glide.with(this).load(Integer.valueOf(content.getIconId())).into(((ActivitySettingBinding)this.getViewBinding()).languageIcon);
            languageFound = true;
         }
      }

      // The default icon is loaded only when no entry matched the app language.
      if(!languageFound) {
         Glide.with(this).load(Integer.valueOf(2131231235)).into(((ActivitySettingBinding)this.getViewBinding()).languageIcon);
      }

      // The factory creates the shared app update component once and reuses it on later calls.
      // It prefers the application context, so the component does not keep this activity alive.
      AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
      // Kept in the field so onResume can ask for update info again without creating another
      // manager.
      this.appUpdateManager = updateManager;
      if(updateManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
         throw null;
      }

      // getAppUpdateInfo returns an asynchronous task, so the handler runs later on success rather
      // than inside this method.
      Task task = updateManager.getAppUpdateInfo();
      Intrinsics.checkNotNullExpressionValue(task, "getAppUpdateInfo(...)");
      SettingActionHandler updateHandler = new SettingActionHandler(this, 0);
      // The handler built with 0 is wrapped in a CallbackDispatcher and attached only as a success
      // listener; a failed task calls nothing here.
      task.addOnSuccessListener(new CallbackDispatcher(updateHandler, 0));

      try {
         // Looks up this app's own package with flags 0, which is enough to read versionName.
         String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
         ((ActivitySettingBinding)this.getViewBinding()).versionText.setText(versionName);
      } catch (PackageManager.NameNotFoundException e) {
         // If the package lookup fails, the version row is hidden rather than left with stale or
         // empty text, and the trace is printed.
         com.bumptech.glide.AppHelpers.gone(((ActivitySettingBinding)this.getViewBinding()).versionText);
         e.printStackTrace();
      }

      // Text direction comes from the JVM default locale, not from the AppContext locale used for
      // the language icon.
      Locale locale = Locale.getDefault();
      int rtl = TextUtils.getLayoutDirectionFromLocale(locale);
      // In a right-to-left locale the premium icon is mirrored by negating its current horizontal
      // scale, e.g. 1.0 becomes -1.0.
      if(rtl == View.LAYOUT_DIRECTION_RTL) {
         ((ActivitySettingBinding)this.getViewBinding()).ivPremium.setScaleX(-((ActivitySettingBinding)this.getViewBinding()).ivPremium.getScaleX());
      }

      // Injected; a null here throws before any consent status is read.
      ConsentManager consentManager = this.googleMobileAdsConsentManager;
      if(consentManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
         throw null;
      }

      // The privacy settings row stays visible only when the consent library reports REQUIRED;
      // NOT_REQUIRED and UNKNOWN both hide it.
      if(consentManager.consentInformation.getPrivacyOptionsRequirementStatus() != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
         com.bumptech.glide.AppHelpers.gone(((ActivitySettingBinding)this.getViewBinding()).privacySettings);
      }
   }

   /**
    * Double-checked locking: the first null check avoids taking the lock once the manager exists,
    * and the second check inside the lock keeps two threads from both creating one.
    */
   public final ActivityComponentManager getActivityComponentManager() {
      if(this.activityComponentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.activityComponentManager == null) {
               this.activityComponentManager = new ActivityComponentManager((Activity)this);
            }
         }
      }

      return this.activityComponentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the base factory with Hilt's activity factory so view models requested from this
      // activity can be injected.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // super.onCreate runs first, so the base activity's setup comes before the saved-state
      // holder is fetched.
      super.onCreate(bundle);
      // The && short-circuits: viewModelHolder is assigned only when the application is a
      // GeneratedComponentManager. Otherwise it stays null, which is why onDestroy checks it. Extras
      // are set only when the holder reports itself invalid.
      if(this.getApplication() instanceof GeneratedComponentManager && (this.viewModelHolder = this.getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         // Creation extras are supplied only when the holder reports itself invalid; a valid
         // holder keeps what it already has.
         this.viewModelHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final void onDestroy() {
      // The holder is cleared after the base teardown, and only if onCreate assigned it.
      super.onDestroy();
      SavedStateHandleHolder holder = this.viewModelHolder;
      if(holder != null) {
         holder.clear();
      }
   }

   @Override
   public final void onResume() {
      // Runs on every resume, so the update state is checked again each time the screen returns to
      // the foreground.
      super.onResume();
      AppUpdateManager updateManager = this.appUpdateManager;
      if(updateManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
         throw null;
      }

      // Same asynchronous request as in restoreState, this time with no non-null check on the
      // returned task.
      Task task = updateManager.getAppUpdateInfo();
      SettingActionHandler updateHandler = new SettingActionHandler(this, 2);
      // The handler built with 2 is attached as a method reference to its invoke method, and again
      // only the success path is observed.
      task.addOnSuccessListener(updateHandler::invoke);
   }

   @Override
   public final Object generatedComponent() {
      // Delegates to the lazily created component manager, so the first call here also creates
      // that manager if nothing else has yet.
      return this.getActivityComponentManager().generatedComponent();
   }

   @Override
   public final void setupViews() {
      // A null manager means injection has not run; the helper throws instead of letting
      // addListener fail on null.
      BillingManager manager = this.billingManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billingManager");
         throw null;
      }

      // Each call adds one more BillingResultHandler built with 2 to the manager's listeners;
      // nothing in the code shown removes it.
      manager.addListener(new BillingResultHandler(this, 2));
   }

}
