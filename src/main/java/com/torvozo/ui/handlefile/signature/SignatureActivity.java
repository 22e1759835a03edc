/*
 * Runs the screen where a signature is drawn, its stroke color and width chosen, and then saved,
 * cleared or undone. inflateBinding builds the SignatureBinding after checking that every required
 * view exists. observeData then caches the SignatureView and attaches the seek bar and button
 * listeners, each of which gets this activity and an action code. onRadioButtonClicked uses the
 * cached view to change the stroke color. A Hilt ActivityComponentManager is created lazily under
 * a lock; onCreate sets up its saved-state holder and onDestroy clears it.
 */
package com.torvozo.ui.handlefile.signature;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import databinding.SignatureBinding;
import app.inject.ActivityInjector;
import app.ui2.BaseActivity2;

import com.bumptech.glide.AppHelpers;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.jetbrains.annotations.NotNull;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity for drawing a signature and choosing its stroke color.
 */
public final class SignatureActivity extends BaseActivity2 implements GeneratedComponentManagerHolder {

    // Use a single lock for thread-safe singleton access.
    public final Object lock = new Object();

    /**
     * Volatile so a thread that reads it as non-null outside the lock in componentManager() also
     * sees a fully built object.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Cached from the binding in observeData, and onRadioButtonClicked dereferences it, so color
     * changes only work after observeData has run.
     */
    public SignatureView signatureView;
    public boolean defaultViewModelLoaded = false;
    /**
     * Set in onCreate only when the application implements GeneratedComponentManager. Otherwise it stays null, which
     * onDestroy checks for.
     */
    public SavedStateHandleHolder viewModelHolder;

    /**
     * Constructor that registers a listener run once a context is available.
     */
    public SignatureActivity() {
        // Registered in the constructor so the injector is already in place when the activity's
        // context becomes available during creation.
        addOnContextAvailableListener(new ActivityInjector(this, 14));
    }

    /**
     * Inflates the layout and binds its views, failing on any missing view.
     */
    @Override
    public final Object inflateBinding() {
        // Inflated with a null parent and not attached, so layout params on the root tag are not
        // resolved against any parent here.
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // missingId always holds the id being looked up next, so when a lookup returns null the
        // exception below names that exact view. For example, if the save button and view
        // 2131361972 exist but 2131362311 does not, missingId is 2131362311 when the chain falls
        // through.
        int missingId = 2131361862;
        TextView saveButton = (TextView) ViewBindings.findChildViewById(view, 2131361862);
        if (saveButton != null) {
            missingId = 2131361972;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361972) != null) {
                missingId = 2131362311;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362311);
                if (frameLayout != null) {
                    missingId = 2131362458;
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131362458) != null) {
                        missingId = 2131362460;
                        if ((Guideline) ViewBindings.findChildViewById(view, 2131362460) != null) {
                            missingId = 2131362538;
                            SignatureView drawView = (SignatureView) ViewBindings.findChildViewById(view, 2131362538);
                            if (drawView != null) {
                                missingId = 2131362572;
                                ImageView undoButton = (ImageView) ViewBindings.findChildViewById(view, 2131362572);
                                if (undoButton != null) {
                                    missingId = 2131362590;
                                    AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362590);
                                    if (clearButton != null) {
                                        // The inflated root itself is cast to RelativeLayout; a
                                        // layout with a different root type fails here with
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                        missingId = 2131363187;
                                        // These four radio buttons are only checked for presence
                                        // and are not stored in the binding; onRadioButtonClicked
                                        // later matches their ids.
                                        if ((RadioButton) ViewBindings.findChildViewById(view, 2131363187) != null) {
                                            missingId = 2131363188;
                                            if ((RadioButton) ViewBindings.findChildViewById(view, 2131363188) != null) {
                                                missingId = 2131363189;
                                                if ((RadioButton) ViewBindings.findChildViewById(view, 2131363189) != null) {
                                                    missingId = 2131363190;
                                                    if ((RadioButton) ViewBindings.findChildViewById(view, 2131363190) != null) {
                                                        missingId = 2131363418;
                                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, 2131363418);
                                                        if (seekBar != null) {
                                                            missingId = 2131363440;
                                                            View lineView = ViewBindings.findChildViewById(view, 2131363440);
                                                            if (lineView != null) {
                                                                missingId = 2131363441;
                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363441) != null) {
                                                                    missingId = 2131363609;
                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363609) != null) {
                                                                        missingId = 2131363754;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131363754) != null) {
                                                                            // All 17 lookups succeeded. Only eight views go into
                                                                            // the binding: the root, the save button, the frame,
                                                                            // the drawing view, two image buttons, the seek bar
                                                                            // and the line view. The rest, such as layouts,
                                                                            // guidelines and the final text view, are presence
                                                                            // checks only.
                                                                            return new SignatureBinding(rootLayout,
                                                                                    saveButton, frameLayout, drawView,
                                                                                    undoButton, clearButton, seekBar,
                                                                                    lineView);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message, and it throws a resource-not-found error itself if
        // the id is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called after setContentView to setup UI components like listeners.
     */
    @Override
    public final void observeData() {
        // Obtain reference to custom SignatureView from the binding
        this.signatureView = getViewBinding().signatureView;

        // Stroke width changes from the seek bar go to StrokeWidthSeekListener, which is given
        // this activity as its target.
        getViewBinding().strokeWidthSeekBar.setOnSeekBarChangeListener(
                new StrokeWidthSeekListener(this, 0)
        );

        // Save, clear and undo all use SignatureActionLambda, and the codes 0, 1 and 2 select
        // which behavior each instance runs.
        AppHelpers.onClick(getViewBinding().saveButton, new SignatureActionLambda(this, 0));

        AppHelpers.onClick(getViewBinding().clearButton, new SignatureActionLambda(this, 1));

        AppHelpers.onClick(getViewBinding().undoButton, new SignatureActionLambda(this, 2));
    }

    /**
     * Shows the up button in the app bar and styles the status bar.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        // getSupportActionBar returns null when the theme supplies no action bar, so the up arrow
        // is enabled only when one exists.
        var actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The status bar first gets a fixed color resource, and then lightStatusBar(window, true)
        // is applied to the same window.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100478));
        var window = getWindow();
        AppHelpers.lightStatusBar(window, true);

        SignatureViews.hasSavedSignatures();
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first use if needed, then returns its component.
        return componentManager().generatedComponent();
    }

    /**
     * Creates (or retrieves) the ActivityComponentManager in a thread-safe manner
     * similar to a double-checked locking pattern.
     */
    public final ActivityComponentManager componentManager() {
        // The unlocked first check keeps later calls cheap. The second check inside the lock stops
        // two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Enables or disables the "Save" button in the UI.
     * If enabled, alpha is set to 1; if disabled, alpha = 0.5.
     */
    public final void setSaveEnabled(boolean enable) {
        // setEnabled is what blocks clicks; the alpha change only gives a visual cue that matches
        // it.
        TextView saveButton = getViewBinding().saveButton;
        saveButton.setEnabled(enable);
        if (enable) {
            saveButton.setAlpha(1.0f);
        } else {
            saveButton.setAlpha(0.5f);
        }
    }

    /**
     * Wraps the default view model factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns a Hilt factory built around the superclass factory, which it keeps as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when the activity is first created.
     * If the application is a component manager, hand the default
     * creation extras to the view model holder when it needs them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Application application = getApplication();
        // viewModelHolder is set up only when the application itself implements GeneratedComponentManager.
        if (application instanceof GeneratedComponentManager) {
            viewModelHolder = componentManager().getSavedStateHandleHolder();
            // Extras are attached only when the holder reports itself invalid; otherwise its
            // existing state is left untouched.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Called when the Activity is finishing or being destroyed.
     * Clears the extras held by the viewModelHolder.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear runs only after super.onDestroy has completed.
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }

    /**
     * Called when a radio button is clicked (for choosing stroke color).
     */
    public final void onRadioButtonClicked(@NotNull View view) {
        // The view must be a RadioButton or the cast throws. The checked state is read after the
        // click, so a button left unchecked changes nothing.
        boolean isChecked = ((RadioButton) view).isChecked();
        int id = view.getId();

        // These four ids are the radio buttons that inflateBinding requires, and each maps to one
        // color resource resolved through ContextCompat. Any other id is ignored. Example: when
        // the button with id 2131363189 becomes checked, the stroke gets the color of resource
        // 2131100506.
        if (id == 2131363187) {
            if (isChecked) {
                signatureView.setStrokeColor(ContextCompat.getColor(this, 2131099686));
            }
        } else if (id == 2131363189) {
            if (isChecked) {
                signatureView.setStrokeColor(ContextCompat.getColor(this, 2131100506));
            }
        } else if (id == 2131363188) {
            if (isChecked) {
                signatureView.setStrokeColor(ContextCompat.getColor(this, 2131099707));
            }
        } else if (id == 2131363190) {
            if (isChecked) {
                signatureView.setStrokeColor(ContextCompat.getColor(this, 2131099880));
            }
        }
    }

    /**
     * Handles the "home/up" button in the toolbar. We simply finish the activity.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        // Returning true reports the up navigation as handled.
        return true;
    }

    @Override
    public SignatureBinding getViewBinding() {
        // The cast only succeeds while the base class holds the SignatureBinding that
        // inflateBinding builds.
        return (SignatureBinding) super.getViewBinding();
    }
}
