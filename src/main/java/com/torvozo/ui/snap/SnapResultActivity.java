/*
 * Shows a saved image after editing. restoreState takes the file path from the "path_save" extra,
 * shows the file's display name, loads the image into a zoomable TouchImageView with Glide, and
 * themes the header, bottom bar and ad frame for night or day mode. setupViews wires five buttons
 * to SnapResultActionHandler tags 0 to 4, and setAppFlag uses tag 5 as the banner callback. The
 * Hilt component manager is created lazily with double-checked locking, and the
 * SavedStateHandleHolder is prepared in onCreate and cleared in onDestroy.
 */
package com.torvozo.ui.snap;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.snap.save.SnapResultActionHandler;

import ads.BannerHelper;

import app.ui2.BaseActivity2;
import screen.EditorHost;

import app.inject.ActivityInjector;

import databinding.ActivitySnapResultBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import files.FileNames;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ortiz.touchview.TouchImageView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.io.File;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;

public final class SnapResultActivity extends BaseActivity2 implements EditorHost, GeneratedComponentManagerHolder {
    public static final int defaultValue;
    public SavedStateHandleHolder viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    public BannerHelper bannerHelper;
    /**
     * Always set to one fixed colour resource in restoreState and used only for the day-mode
     * header.
     */
    public int colorRes;
    /**
     * Built from the "path_save" extra. It feeds FileNames.displayName here, while the image
     * itself is loaded from the raw path string.
     */
    public File fileIntent;
    /** Set once the banner request has finished. */
    public boolean isReady;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        defaultValue = 0;
    }

    public SnapResultActivity() {
        // The injector runs once the context is available during onCreate; tag 23 selects its
        // behaviour.
        addOnContextAvailableListener(new ActivityInjector(this, 23));
    }

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent and attachToRoot false; the root is cast to ConstraintLayout for
        // the binding.
        View inflate = getLayoutInflater().inflate(2131558446, null, false);
        // id holds the resource id of the current lookup, so the thrown exception names the first
        // required view that is missing.
        int id = 2131362019;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362019);
        if (imageView != null) {
            id = 2131362028;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362028);
            if (imageView2 != null) {
                id = 2131362052;
                AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362052);
                if (imageView3 != null) {
                    id = 2131362057;
                    AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362057);
                    if (imageView4 != null) {
                        id = 2131362468;
                        // The two guidelines are only checked for presence and are not passed to
                        // the binding.
                        if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362468) != null) {
                            id = 2131362471;
                            if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362471) != null) {
                                id = 2131362505;
                                TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(inflate, 2131362505);
                                if (touchImageView != null) {
                                    id = 2131362583;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362583);
                                    if (imageView5 != null) {
                                        id = 2131362687;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362687);
                                        if (frameLayout != null) {
                                            id = 2131362707;
                                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362707);
                                            if (frameLayout2 != null) {
                                                id = 2131362710;
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, 2131362710);
                                                if (shimmerFrameLayout != null) {
                                                    id = 2131362785;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362785);
                                                    if (linearLayout != null) {
                                                        id = 2131363609;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363609);
                                                        if (constraintLayout != null) {
                                                            id = 2131363735;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363735);
                                                            if (textView != null) {
                                                                // Reached only when all 15 lookups succeed; the
                                                                // binding gets the root plus 12 views.
                                                                return new ActivitySnapResultBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, touchImageView, imageView5, frameLayout, frameLayout2, shimmerFrameLayout, linearLayout, constraintLayout, textView);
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
        // For example, if every lookup up to the TouchImageView succeeds and that one fails, id
        // holds the TouchImageView's id, and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void inject() {

    }

    @Override
    public final void setupViews() {
        // The five handlers share one class and differ only by tag, 0 to 4; tag 5 is used for the
        // banner callback in setAppFlag.
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapResultBinding) getBinding()).btnBack, new SnapResultActionHandler(this, 0));
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapResultBinding) getBinding()).btnHome, new SnapResultActionHandler(this, 1));
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapResultBinding) getBinding()).btnShare, new SnapResultActionHandler(this, 2));
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapResultBinding) getBinding()).btnDelete, new SnapResultActionHandler(this, 3));
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapResultBinding) getBinding()).imgAction, new SnapResultActionHandler(this, 4));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // Fixed colour resource, not read from the intent the way SnapDocActivity reads
        // "color_id".
        this.colorRes = 2131100223;
        // The "path_save" extra is required: new File(String) throws NullPointerException for a
        // null path.
        String stringExtra = getIntent().getStringExtra("path_save");
        this.fileIntent = new File(stringExtra);
        ((ActivitySnapResultBinding) getBinding()).tvFileName.setText(FileNames.displayName(this.fileIntent));
        // Glide loads from the path string directly, so the image shown and fileIntent refer to
        // the same file only because both come from this one extra.
        Glide.with(this).load(stringExtra).into(((ActivitySnapResultBinding) getBinding()).imgResult);
        // 48 is 0x30, the night-mode bits of uiMode; 32 means night mode is on.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((ActivitySnapResultBinding) getBinding()).adFrame.setBackgroundColor(getColor(2131100224));
            ((ActivitySnapResultBinding) getBinding()).bottomLayout.setBackgroundResource(2131231023);
            ((ActivitySnapResultBinding) getBinding()).btnDelete.setImageResource(2131231397);
            // The early return skips the header colour and file-name text colour, which are set
            // only in the day branch below.
            return;
        }

        ((ActivitySnapResultBinding) getBinding()).headerLayout.setBackgroundColor(getColor(this.colorRes));
        ((ActivitySnapResultBinding) getBinding()).tvFileName.setTextColor(getColor(2131100814));
        ((ActivitySnapResultBinding) getBinding()).bottomLayout.setBackgroundResource(2131231024);
        ((ActivitySnapResultBinding) getBinding()).adFrame.setBackgroundColor(getColor(2131100515));
        ((ActivitySnapResultBinding) getBinding()).btnDelete.setImageResource(2131231396);
    }

    @Override
    public final void setAppFlag(boolean visible) {
        // Unlike SnapDocActivity, there is no VIP check: any true flag requests a banner.
        if (visible) {
            BannerHelper.loadBanner(this.bannerHelper, ((ActivitySnapResultBinding) getBinding()).adContainer, "share_screenshot", new SnapResultActionHandler(this, 5), 2);
        } else {
            com.bumptech.glide.AppHelpers.gone(((ActivitySnapResultBinding) getBinding()).adContainer);
        }
    }

    /**
     * Double-checked locking on the volatile field; the inner test stops two threads from both
     * creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory for view models requested
        // without an explicit factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is assigned only for a GeneratedComponentManager application. Its extras are
        // filled only when it reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager && (viewModelHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The local copy is null when onCreate did not assign the holder, in which case nothing is
        // cleared.
        SavedStateHandleHolder holder = viewModelHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void observeData() {
    }
}
