/*
 * Splash screen that prepares the app and routes to the next screen. restoreState requests ad
 * consent, loads the splash images and checks storage access, then either starts the document scan
 * or marks navigation as pending; it also picks texts from preferences and clears the files
 * directory. An incoming URI goes through handleIntent, which passes it to navigateToNext; if that
 * is refused with a SecurityException, the content is first copied into a private file.
 * navigateToNext uses the "open_app" preference to choose between importing, the main document
 * screen and the language screen. googleMobileAdsConsentManager and sharedPref must be assigned
 * before restoreState runs; otherwise the Kotlin-style checks throw.
 */
package com.pelvivik.alldocument.pdfreader.mainfeature;

import app.ui.listener.CallbackDispatcher;
import com.torvozo.ui.language.LanguageActivity;
import callback.ConsentInfoCallback;

import callback.SuccessCallbackAdapter;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;


import app.util.AppUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import app.docs2.DocFileProvider;

import app.event.FileLoadStateEvent;

import app.inject.ActivityInjector;

import app.storage.AppPreferences;

import startup.StartupRunnable;


import app.ui2.BaseActivity2;

import binding.SplashBinding;

import ads.ConsentManager;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvivik.alldocument.pdfreader.R;
import com.torvozo.ui.home.MainDocActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;


import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import importer.ImportCallback;

import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.GeneratedComponentManager;

public final class SplashJoinActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {

    public final long delayMillis = (long) 6500;
    public final boolean resultScreen = true;
    public Handler handler;
    /**
     * Set true in restoreState when storage access is missing and in onLoaded when the provider's
     * load state is 2. Nothing in this class sets it back to false.
     */
    public boolean pendingNavigation;
    /**
     * Set at the very start of handleIntent, so it is true even when handling the URI later fails.
     */
    public boolean intentHandled;
    public ConsentManager googleMobileAdsConsentManager;

    public static final int INITIAL_VALUE = 0;
    /**
     * Captured when restoreState begins; handleIntent logs the time elapsed since then.
     */
    public long startTimeMillis;
    public float elapsedScale;

    /**
     * Posted with zero delay in onStart and removed again in onStop.
     */
    public final StartupRunnable startupRunnable = new StartupRunnable(this, 26);

    public AppPreferences sharedPref;

    @Override
    public final Object inflateBinding() {
        // Each required child is looked up in turn, and missingId always holds the ID being
        // checked. When a lookup returns null, the exception below names that exact view. For
        // example, if the logo lookup fails, missingId is 2131362619. The first and fourth views
        // are only checked for presence and are not passed to SplashBinding.
        View view = getLayoutInflater().inflate(2131558447, null, false);
        int missingId = 2131362465;
        if ((Guideline) ViewBindings.findChildViewById(view, 2131362465) != null) {
            missingId = 2131362528;
            AppCompatImageView loadingImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362528);
            if (loadingImage != null) {
                missingId = 2131362619;
                RoundedImageView logoImage = (RoundedImageView) ViewBindings.findChildViewById(view, 2131362619);
                if (logoImage != null) {
                    missingId = 2131362712;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362712) != null) {
                        missingId = 2131363559;
                        TextView vipText = (TextView) ViewBindings.findChildViewById(view, 2131363559);
                        if (vipText != null) {
                            missingId = 2131363645;
                            TextView startText = (TextView) ViewBindings.findChildViewById(view, 2131363645);
                            if (startText != null) {
                                return new SplashBinding((ConstraintLayout) view, loadingImage, logoImage, vipText, startText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isResultScreen() {
        return resultScreen;
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // Baseline for the elapsed-time log in handleIntent.
        startTimeMillis = System.currentTimeMillis();
        ConsentManager consentManager = googleMobileAdsConsentManager;
        // Kotlin lateinit-style guard: reading the consent manager before it is assigned throws.
        // The same guard is repeated before each later read of the field.
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // The same dispatcher is given to both consent callbacks below, so both outcomes report to
        // one place.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 1);
        // Debug settings hold one hashed test-device ID and are attached to the consent request
        // through the parameters builder.
        ConsentDebugSettings.Builder signatureController = new ConsentDebugSettings.Builder(SplashJoinActivity.this);

        signatureController.addTestDeviceHashedId("TEST-DEVICE-HASHED-ID");

        ConsentDebugSettings consentDebugSettings = signatureController.build();

        ConsentRequestParameters.Builder consentRequestBuilder = new ConsentRequestParameters.Builder();
        consentRequestBuilder.setConsentDebugSettings(consentDebugSettings);


        ConsentRequestParameters consentRequestParameters = consentRequestBuilder.build();
        ConsentInfoCallback consentInfoCallback =
                new ConsentInfoCallback(9, this, callbackDispatcher);
        // Asynchronous. By UMP's parameter order, the third argument is the success listener and
        // the fourth is the failure listener.
        consentManager.consentInformation.requestConsentInfoUpdate(this, consentRequestParameters,
                consentInfoCallback,
                new SuccessCallbackAdapter(callbackDispatcher, 25));

        ConsentManager consentManager1 = googleMobileAdsConsentManager;
        if (consentManager1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // This check runs right after the asynchronous request is sent. It therefore reads the
        // consent information already held, not the outcome of the request just made.
        if (consentManager1.consentInformation.canRequestAds()) {
            ConsentManager consentManager2 = googleMobileAdsConsentManager;
            if (consentManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            consentManager2.requestConsent(this);
        }
        // If starting the logo load throws, the error is only logged, so the rest of the setup
        // still runs.
        try {
            Glide.with(this).load(Integer.valueOf(R.drawable.video_splash))
                    .into(((SplashBinding) getViewBinding()).logoImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Animated loading image from the APK assets, with the app icon shown until it loads.
        RequestManager requestManager = Glide.with(this);
        Uri loadingUri = Uri.parse("file:///android_asset/loading.gif");
        ((RequestBuilder) requestManager.as(Drawable.class)
                .load(loadingUri)
                .placeholder(R.drawable.ic_app))
                .into(((SplashBinding) getViewBinding()).loadingImage);

        // On API 30 and above, all-files access is required. Below that, both of the first two
        // PERMISSIONS entries must be granted. The loop stops at the first check that is not 0
        // (granted). If both pass, i reaches 2 and the flag becomes true; if the first fails, the
        // loop exits with false.
        boolean hasCheckGrant = false;
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                hasCheckGrant = true;
            }
        } else {
            String[] permissions = Arrays.copyOf(MainDocActivity.PERMISSIONS, 2);
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            int i = 0;
            while (true) {
                if (i >= 2) {
                    hasCheckGrant = true;
                    break;
                } else if (ContextCompat.checkSelfPermission(this, permissions[i]) != 0) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // With access, the document scan starts at once. Without it, only pendingNavigation is
        // set.
        if (hasCheckGrant) {
            DocFileProvider.startScan();
        } else {
            pendingNavigation = true;
        }

        // The same "open_app" flag decides the route in navigateToNext; here it only picks the
        // start text.
        if (getSharedPref().preferences.getBoolean("open_app", false)) {
            ((SplashBinding) getViewBinding()).startText.setText(getString(R.string.start));
        } else {
            ((SplashBinding) getViewBinding()).startText.setText(
                    getString(R.string.txt_start_began));
        }

        // Deletes the whole app files directory, including any copies handleIntent made there in
        // earlier runs. A failure is only logged.
        try {
            FileUtils.deleteDirectory(getFilesDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The VIP label is set only for VIP users; other users keep the layout's own text.
        if (getSharedPref().isVip()) {
            ((SplashBinding) getViewBinding()).vipText.setText(getString(R.string.vip_version));
        }

    }

    /**
     * Resolves one URI from the intent. The data URI is used first. Otherwise, the clip-data loop
     * overwrites uri with each item in turn, so the last item wins: with three items, the third
     * item's URI is used. Empty clip data or no data at all ends in navigateToNext(null).
     */
    public final void handleIntent(Intent intent) {
        try {
            Log.d("dsssssssssss", "start: " + (System.currentTimeMillis() - startTimeMillis));

            intentHandled = true;
            Uri uri;
            // Data takes priority over clip data, so an intent carrying both uses its data URI.
            if (intent.getData() != null) {
                uri = intent.getData();
            } else if (intent.getClipData() != null) {
                ClipData clipData = intent.getClipData();
                Intrinsics.checkNotNull(clipData);
                int itemCount = clipData.getItemCount();
                uri = null;
                for (int i = 0; i < itemCount; i++) {
                    ClipData clipData2 = intent.getClipData();
                    Intrinsics.checkNotNull(clipData2);
                    uri = clipData2.getItemAt(i).getUri();
                }
            } else {
                uri = null;
            }
            // A SecurityException from navigateToNext leads to the copy path below. Any other
            // error reaches the outer catch and is rethrown unchanged.
            if (uri != null) {
                try {
                    navigateToNext(uri);
                } catch (SecurityException e) {
                    try {
                        // Persisting access is attempted first. If that throws SecurityException
                        // too, the outer catch opens the main screen with no data instead of
                        // copying.
                        getContentResolver().takePersistableUriPermission(uri, 1);

                        String uriString = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                        // Takes the last path segment, then the text after its last dot. For
                        // example, ".../docs/report.pdf" gives "report.pdf", then "pdf". A segment
                        // with no dot gives "", so the file name ends in a bare dot.
                        String extension = StringsKt.substringAfterLast(StringsKt.substringAfterLast(uriString, "/", uriString), ".", "");
                        String absolutePath = getFilesDir().getAbsolutePath();

                        File directory = new File(absolutePath);
                        if (!directory.exists()) {
                            directory.mkdir();
                        }

                        // The current millisecond count is the file name, so copies made at
                        // different moments get different names.
                        File outputFile = new File(directory, System.currentTimeMillis() + "." + extension);
                        Uri fromFile = Uri.fromFile(outputFile);

                        InputStream openInputStream = getContentResolver().openInputStream(
                                uri);
                        // If no stream can be opened, the method returns without navigating
                        // anywhere.
                        if (openInputStream == null) {
                            return;
                        }

                        BufferedInputStream bufferedInputStream =
                                openInputStream instanceof BufferedInputStream
                                        ? (BufferedInputStream) openInputStream
                                        : new BufferedInputStream(openInputStream, 8192);

                        try {
                            // The target is opened for writing through the content resolver using
                            // its file URI, rather than with a plain File stream.
                            ParcelFileDescriptor openFileDescriptor = getContentResolver()
                                    .openFileDescriptor(fromFile, "w");
                            if (openFileDescriptor != null) {
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(
                                            openFileDescriptor.getFileDescriptor());
                                    try {
                                        // Copies in 8192-byte chunks. After the stream closes, the
                                        // file URI is passed on only if the file now exists;
                                        // otherwise navigation continues with null.
                                        ByteStreamsKt.copyTo(bufferedInputStream,
                                                fileOutputStream, 8192);
                                        fileOutputStream.close();
                                        if (outputFile.exists()) {
                                            navigateToNext(fromFile);
                                        } else {
                                            navigateToNext(null);
                                        }
                                    } catch (Throwable error) {
                                        try {
                                            throw error;
                                        } catch (Throwable rethrown) {
                                            CloseableKt.closeFinally(fileOutputStream,
                                                    error);
                                            throw rethrown;
                                        }
                                    }
                                    CloseableKt.closeFinally(fileOutputStream, null);
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } catch (Throwable rethrown) {
                                        CloseableKt.closeFinally(openFileDescriptor,
                                                error);
                                        throw rethrown;
                                    }
                                }
                                CloseableKt.closeFinally(openFileDescriptor, null);
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(bufferedInputStream, error);
                                throw rethrown;
                            }
                        }
                        CloseableKt.closeFinally(bufferedInputStream, null);
                    } catch (SecurityException securityException) {
                        // Fallback when access cannot be persisted: the main document screen opens
                        // without data.
                        Intent intent2 = new Intent(this, MainDocActivity.class);
                        intent2.setData(null);
                        intent2.setFlags(268468224);
                        startActivity(intent2);
                    }
                }
            } else {
                navigateToNext(null);
            }
        } catch (Throwable error) {
            // Rethrows checked exceptions such as I/O failures as they are, so the method needs no
            // throws clause.
            throw sneakyThrow(error);
        }
    }

    /**
     * With "open_app" set and a URI present, the document is imported through AppUtils and this
     * activity stays open. With "open_app" set and no URI, the main screen opens. Without the
     * flag, the language screen opens with is_start_app, the URI and an extra flag when a URI is
     * present. Both screen-opening branches finish this activity.
     */
    public final void navigateToNext(Uri uri) {
        AppPreferences sharedPref = getSharedPref();
        if (sharedPref.preferences.getBoolean("open_app", false)) {
            if (uri != null) {
                AppUtils.importDocumentUri(this, uri, new ImportCallback(this, 1));
                return;
            }
            Intent intent = new Intent(this, MainDocActivity.class);
            intent.setData(uri);
            intent.setFlags(268468224);
            if (uri != null) {
                intent.addFlags(1);
            }
            startActivity(intent);
            finish();
            return;
        }

        Intent intent2 = new Intent(this, LanguageActivity.class);
        intent2.putExtra("is_start_app", true);
        intent2.setData(uri);
        intent2.setFlags(268468224);
        if (uri != null) {
            intent2.addFlags(1);
        }
        startActivity(intent2);
        finish();

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the Hilt activity factory so injected view models can be
        // created here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder viewModelComponent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the Hilt branch, so the holder is only cleared when one was
        // fetched.
        SavedStateHandleHolder holder = viewModelComponent;
        if (holder != null) {
            holder.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoaded(@NotNull FileLoadStateEvent fileLoadStateEvent) {
        Intrinsics.checkNotNullParameter(fileLoadStateEvent, "event");
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        if (DocFileProvider.loadState == 2) {
            pendingNavigation = true;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The new intent is handled only when the interstitial callback runs. The lambda
            // returns Unit because it stands in for a Kotlin function type.
            BaseActivity2.showInterstitial(this, () -> {
                handleIntent(intent);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A fresh handler is created on each start, and the runnable runs once the current
        // main-thread work is done.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(startupRunnable, 0L);
    }

    @Override
    public final void onStop() {
        Handler handler2 = handler;
        if (handler2 != null) {
            // The null token removes every callback and message on this handler, so a startup
            // runnable that has not run yet is dropped when the activity stops.
            handler2.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the lock see a fully built
     * manager, and the second null check inside the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public boolean injected = false;

    public SplashJoinActivity() {
        super();
        // The injector is registered as a context-available listener, so it runs when the activity
        // gets its context, which happens before onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 24));
    }

    /**
     * Throws the Kotlin uninitialized-property exception instead of returning null when sharedPref
     * was never assigned.
     */
    public final AppPreferences getSharedPref() {
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as its own type.
        // The method never returns normally; the RuntimeException return type exists only so
        // callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
