/*
 * Runs an image-editing screen for one picture. loadImage decodes the file behind the intent's
 * data URI into a CropImageViewS. Three tool buttons (crop, restore, erase) switch that view
 * between a crop overlay and stroke-based erase or restore modes. restoreState reads the intent,
 * seeds the stroke width, stroke colour and the toolViews list, then loads the image. setupViews
 * routes clicks to SnapDocActionHandler and SnapDocToolClickListener instances told apart by an
 * integer tag, and selectTool leaves activated only the tool whose id matches the clicked view.
 * The Hilt ActivityComponentManager is built lazily on first use; its SavedStateHandleHolder is
 * prepared in onCreate and cleared in onDestroy.
 */
package com.torvozo.ui.snap;

import screen.EditorHost;
import app.dialog.SnapDocListener;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import holder.AppUpdateManagerCore;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.util.AppUtils;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import app.snap.save.SnapDocActionHandler;
import app.snap.save.SnapDocToolClickListener;

import ads.BannerHelper;

import firebase.remoteconfig.RemoteConfigManager;

import app.ui2.BaseActivity2;

import app.inject.ActivityInjector;

import app.core.AppContext;

import databinding.ActivitySnapBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import com.App;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.VerticalSeekBar;
import com.theartofdev.edmodo.cropper.CropImageViewS;
import com.torvozo.ui.handlefile.signature.StrokeWidthSeekListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;

public final class SnapDocActivity extends BaseActivity2 implements EditorHost, SnapDocListener, GeneratedComponentManagerHolder {
    public static final int defaultMode;
    /**
     * Stays null unless onCreate assigns it, so onDestroy checks for null before clearing it.
     */
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Volatile so that the double-checked creation in componentManager() hands other threads a
     * fully built manager; every use in this class goes through that method.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Passed to BannerHelper.loadBanner in setAppFlag; nothing in this class assigns it.
     */
    public BannerHelper bannerHelper;
    /**
     * Set from getIntent().getData() in restoreState. loadImage reads only its path and closes the
     * screen when the URI is null.
     */
    public Uri imageUri;
    /**
     * Colour resource id taken from the "color_id" extra and applied to the header background in
     * restoreState.
     */
    public int colorId;
    public boolean hasChanges;
    /**
     * Final monitor for the double-checked creation in componentManager(); it is never reassigned,
     * so every thread locks the same object.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Starts empty and is replaced in restoreState by the crop, restore and erase buttons. While
     * it is still empty, selectTool activates no button but still switches the panels.
     */
    public ArrayList toolViews;
    /**
     * Defaults to opaque black (alpha 255 of 255). restoreState passes these two values to
     * cropImageView.setColorAlpha once, so later changes to the fields are not applied by this
     * class.
     */
    public int strokeColor;
    public int strokeAlpha;
    /** True when the layout runs right to left; the confirm dialog follows it. */
    public boolean flagEnabled;

    static {
        defaultMode = 0;
    }

    public SnapDocActivity() {
        // The injector runs when the activity's context becomes available, which ComponentActivity
        // signals during onCreate before setupViews or restoreState can use injected fields; tag
        // 22 selects its behaviour.
        addOnContextAvailableListener(new ActivityInjector(this, 22));
        this.toolViews = new ArrayList<>();
        this.strokeColor = Color.BLACK;
        this.strokeAlpha = 255;
    }

    /**
     * Activates the tool matching v and configures the panels for it. Crop shows the crop overlay.
     * Erase and restore hide it and show the stroke controls, with setModeErase choosing between
     * the two stroke modes.
     */
    public final void selectTool(View v) {
        Iterator it = this.toolViews.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            View view = (View) it.next();
            boolean selected = true;
            // Comparison is by view id, not identity. For example, clicking btnErase sets btnErase
            // activated and btnCrop and btnRestore deactivated.
            if (v.getId() != view.getId()) {
                selected = false;
            }
            view.setActivated(selected);
        }
        // Only the crop button takes this branch; every other view, not just erase and restore,
        // falls to the stroke branch below.
        if (v.equals(((ActivitySnapBinding) getBinding()).btnCrop)) {
            com.bumptech.glide.AppHelpers.visible(((ActivitySnapBinding) getBinding()).cropLayout);
            com.bumptech.glide.AppHelpers.gone(((ActivitySnapBinding) getBinding()).eraseLayout);
            com.bumptech.glide.AppHelpers.gone(((ActivitySnapBinding) getBinding()).btnRestoreOption);
            com.bumptech.glide.AppHelpers.gone(((ActivitySnapBinding) getBinding()).strokeSeekBar);
            ((ActivitySnapBinding) getBinding()).cropImageView.setShowCropOverlay(true);
            // The current image is re-set only when it is non-null. With null, the view keeps what
            // it already shows and is simply redrawn.
            Bitmap currentImage = ((ActivitySnapBinding) getBinding()).cropImageView.getCurrentImage();
            if (currentImage != null) {
                ((ActivitySnapBinding) getBinding()).cropImageView.setImageBitmap(currentImage);
            }
            ((ActivitySnapBinding) getBinding()).cropImageView.reDraw();
        } else {
            // Stroke branch: the width seek bar and erase panel become visible and the crop
            // overlay is switched off before the erase mode is chosen.
            com.bumptech.glide.AppHelpers.visible(((ActivitySnapBinding) getBinding()).strokeSeekBar);
            com.bumptech.glide.AppHelpers.visible(((ActivitySnapBinding) getBinding()).eraseLayout);
            com.bumptech.glide.AppHelpers.gone(((ActivitySnapBinding) getBinding()).cropLayout);
            ((ActivitySnapBinding) getBinding()).cropImageView.setShowCropOverlay(false);
            // Erase hides the restore option. Any other non-crop view, such as btnRestore, shows
            // it and turns erase mode off.
            if (v.equals(((ActivitySnapBinding) getBinding()).btnErase)) {
                com.bumptech.glide.AppHelpers.gone(((ActivitySnapBinding) getBinding()).btnRestoreOption);
                ((ActivitySnapBinding) getBinding()).cropImageView.setModeErase(true);
            } else {
                com.bumptech.glide.AppHelpers.visible(((ActivitySnapBinding) getBinding()).btnRestoreOption);
                ((ActivitySnapBinding) getBinding()).cropImageView.setModeErase(false);
            }
        }
    }

    @Override
    public final void setAppFlag(boolean visible) {
        // VIP users never get a banner: both a false flag and VIP status fall through to hiding
        // adContainer.
        if (visible && !AppContext.getApp().getSharedPref().isVip()) {
            // Placement key "share_screenshot" is shared with SnapResultActivity; the handler with
            // tag 1 is the callback given to the banner loader.
            BannerHelper.loadBanner(this.bannerHelper, ((ActivitySnapBinding) getBinding()).adContainer, "share_screenshot", new SnapDocActionHandler(this, 1), 2);
        } else {
            com.bumptech.glide.AppHelpers.gone(((ActivitySnapBinding) getBinding()).adContainer);
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // Falls back to a fixed colour resource when the "color_id" extra is absent.
        colorId = getIntent().getIntExtra("color_id", 2131100223);
        // RemoteConfigManager.bundle is a static Bundle reached through its class. Clearing it
        // first means this event carries only the viewSnap key, whatever another caller left in
        // it.
        Bundle bundle2 = RemoteConfigManager.bundle;
        bundle2.clear();
        bundle2.putBoolean("viewSnap", true);
        App app = App.instance;
        FirebaseAnalytics.getInstance(AppContext.get()).logEvent("snap_screen", bundle2);
        // May be null. loadImage handles that case by showing a toast and finishing.
        imageUri = getIntent().getData();
        ((ActivitySnapBinding) getBinding()).cropImageView.setWidthStroke(10.0F);
        ((ActivitySnapBinding) getBinding()).strokeSeekBar.setProgress(10);
        // The list order is crop, restore, erase. selectTool only iterates it, so the order
        // affects nothing beyond iteration.
        toolViews = CollectionsKt.arrayListOf(new View[]{((ActivitySnapBinding) getBinding()).btnCrop, ((ActivitySnapBinding) getBinding()).btnRestore, ((ActivitySnapBinding) getBinding()).btnErase});
        ((ActivitySnapBinding) getBinding()).headerLayout.setBackgroundColor(getColor(colorId));
        // If loadImage calls finish(), the rest of this method still runs and configures views on
        // the finishing activity.
        loadImage();
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, ((ActivitySnapBinding) getBinding()).tvActionErase);
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, ((ActivitySnapBinding) getBinding()).tvActionRestore);
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, ((ActivitySnapBinding) getBinding()).tvActionCut);
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, ((ActivitySnapBinding) getBinding()).imgCloseEdit);
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, ((ActivitySnapBinding) getBinding()).imgBackground);
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 7, ((ActivitySnapBinding) getBinding()).imgSelectAction);
        ((ActivitySnapBinding) getBinding()).cropImageView.setColorAlpha(strokeColor, strokeAlpha);
        ((ActivitySnapBinding) getBinding()).btnCrop.setActivated(true);
        // Night mode: dark status bar with light icons
        if ((getResources().getConfiguration().uiMode & 0x30) == 32) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100224));
            Window window = getWindow();
            com.bumptech.glide.AppHelpers.lightStatusBar(window, false);
        } else {
            // Every uiMode other than night-yes takes this branch, including an undefined night
            // setting.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100478));
            Window window = getWindow();
            com.bumptech.glide.AppHelpers.lightStatusBar(window, true);
        }
    }

    /**
     * Decodes imageUri into the editor, or leaves the screen when there is no URI.
     */
    public final void loadImage() {
        Uri uri = this.imageUri;
        if (uri != null) {
            // Only the URI's path is used, so the picture must be a decodable file at that path.
            // BitmapFactory.decodeFile returns null when it cannot decode, and that null is passed
            // to setImageBitmap as is.
            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
            ((ActivitySnapBinding) getBinding()).cropImageView.setCroped(false);
            ((ActivitySnapBinding) getBinding()).cropImageView.setImageBitmap(bitmap);
        } else {
            // A null URI shows a string-resource toast and finishes the activity; no bitmap is
            // set.
            AppUtils.showToast(this, 2131886288);
            finish();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void inject() {
    }

    /**
     * Double-checked locking: the unsynchronised first test skips the lock once the manager
     * exists, and the second test inside the lock stops two threads from both creating one.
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
        // Wraps the superclass factory with Hilt's activity factory, so view models requested
        // without an explicit factory come from the Hilt path.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only fetched when the application is a GeneratedComponentManager. Extras are
        // set only when the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager && (viewModelHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Copies the field into a local before the null check; the holder is cleared only if
        // onCreate assigned it.
        SavedStateHandleHolder holder = viewModelHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent and attachToRoot false. The root is later cast to
        // ConstraintLayout and becomes the binding's root.
        View inflate = getLayoutInflater().inflate(2131558445, null, false);
        // id always holds the resource id of the view being looked up, so the exception at the end
        // names the first required child that is missing.
        int id = 2131362005;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362005);
        if (imageView != null) {
            id = 2131362008;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362008);
            if (imageView2 != null) {
                id = 2131362013;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362013);
                if (imageView3 != null) {
                    id = 2131362016;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362016);
                    if (imageView4 != null) {
                        id = 2131362219;
                        CropImageViewS cropImageViewS = (CropImageViewS) ViewBindings.findChildViewById(inflate, 2131362219);
                        if (cropImageViewS != null) {
                            id = 2131362223;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362223);
                            if (constraintLayout != null) {
                                id = 2131362225;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362225);
                                if (constraintLayout2 != null) {
                                    id = 2131362457;
                                    // The three guidelines and the LinearLayout are only checked
                                    // for presence; none of them is passed to the binding.
                                    if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362457) != null) {
                                        id = 2131362469;
                                        if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362469) != null) {
                                            id = 2131362470;
                                            if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362470) != null) {
                                                id = 2131362638;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362638);
                                                if (frameLayout != null) {
                                                    id = 2131362651;
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362651);
                                                    if (imageView5 != null) {
                                                        id = 2131362657;
                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362657);
                                                        if (frameLayout2 != null) {
                                                            id = 2131362687;
                                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362687);
                                                            if (frameLayout3 != null) {
                                                                id = 2131362710;
                                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, 2131362710);
                                                                if (shimmerFrameLayout != null) {
                                                                    id = 2131362785;
                                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362785) != null) {
                                                                        id = 2131363226;
                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363226);
                                                                        if (imageView6 != null) {
                                                                            id = 2131363368;
                                                                            VerticalSeekBar verticalSeekBar = (VerticalSeekBar) ViewBindings.findChildViewById(inflate, 2131363368);
                                                                            if (verticalSeekBar != null) {
                                                                                id = 2131363609;
                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363609);
                                                                                if (constraintLayout3 != null) {
                                                                                    id = 2131363663;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363663);
                                                                                    if (textView != null) {
                                                                                        id = 2131363673;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363673);
                                                                                        if (textView2 != null) {
                                                                                            id = 2131363720;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363720);
                                                                                            if (textView3 != null) {
                                                                                                id = 2131363760;
                                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363760);
                                                                                                if (imageView7 != null) {
                                                                                                    // Reached only when all 23 lookups succeed. The
                                                                                                    // binding gets the root plus 19 views, in the order
                                                                                                    // the constructor expects.
                                                                                                    return new ActivitySnapBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, cropImageViewS, constraintLayout, constraintLayout2, frameLayout, imageView5, frameLayout2, frameLayout3, shimmerFrameLayout, imageView6, verticalSeekBar, constraintLayout3, textView, textView2, textView3, imageView7);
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
        }
        // For example, if the first ImageView is found but the second is not, id still holds the
        // second lookup's value, and getResourceName turns that into the resource name shown in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void setupViews() {
        // SnapDocActionHandler is reused with tags 0, 2, 3, 4 and 5 here and tag 1 in setAppFlag;
        // the tag alone decides which action each instance runs.
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapBinding) getBinding()).tvActionCut, new SnapDocActionHandler(this, 0));
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapBinding) getBinding()).imgCloseEdit, new SnapDocActionHandler(this, 2));
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapBinding) getBinding()).tvActionErase, new SnapDocActionHandler(this, 3));
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapBinding) getBinding()).tvActionRestore, new SnapDocActionHandler(this, 4));
        ((ActivitySnapBinding) getBinding()).actionFrame.setOnClickListener(new SnapDocToolClickListener(this, 0));
        ((ActivitySnapBinding) getBinding()).doneFrame.setOnClickListener(new SnapDocToolClickListener(this, 1));
        ((ActivitySnapBinding) getBinding()).btnCrop.setOnClickListener(new SnapDocToolClickListener(this, 2));
        ((ActivitySnapBinding) getBinding()).btnRestore.setOnClickListener(new SnapDocToolClickListener(this, 3));
        ((ActivitySnapBinding) getBinding()).btnErase.setOnClickListener(new SnapDocToolClickListener(this, 4));
        com.bumptech.glide.AppHelpers.onClick(((ActivitySnapBinding) getBinding()).btnRestoreOption, new SnapDocActionHandler(this, 5));
        ((ActivitySnapBinding) getBinding()).cropImageView.getImageView().setDrawListener(new AppUpdateManagerCore(this, 28));

        ((ActivitySnapBinding) getBinding()).strokeSeekBar.setOnSeekBarChangeListener(new StrokeWidthSeekListener(this, 1));
    }

    @Override
    public final void observeData() {
    }
}
