/*
 * Shows a list of languages to choose from, marks the one whose language matches the app's current
 * locale, and puts the saved preference locale on top when the list lacks it. restoreState loads
 * or hides the native ad, fills the two language lists, shows or hides the back button, and builds
 * the list. refreshList creates a new adapter on each call and scrolls to the selected entry.
 * onResume rebuilds the list when the saved locale and the app locale differ. Back and confirm
 * clicks go to LanguageClickListener.
 */
package com.torvozo.ui.language;

import app.inject.BaseHiltActivity;

import app.handlefile.MultiTypeAdapter;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppHelpers;
import com.bumptech.glide.f_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.data.model.LanguageContent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import binding.LanguageBinding;

import app.docs2.LanguageLists;

import app.storage.AppPreferences;

import app.core.AppContext;

import app.ads.NativeAdLoader;

import app.language.LanguageClickListener;
import androidx.viewbinding.ViewBindings;

public final class LanguageActivity extends BaseHiltActivity {
    /**
     * Must be assigned before getSharedPref is first called, or that call throws
     * UninitializedPropertyAccessException.
     */
    public AppPreferences sharedPref;
    public static final int INITIAL_VALUE = 0;
    public MultiTypeAdapter adapter;

    /**
     * Read from the "is_start_app" extra; when true the back button is hidden.
     */
    public boolean startFromApp;

    public boolean handleFileDirectly;

    public final ArrayList<LanguageContent> allLanguages = new ArrayList<>();
    /**
     * Backing list for the adapter, which refreshList may extend by inserting the saved locale at
     * index 0.
     */
    public final ArrayList<LanguageContent> languageContents = new ArrayList<>();

    /**
     * Set by refreshList when some entry matches the app locale's language.
     */
    public boolean hasCurrentLanguage;

    public LanguageActivity() {
        super(10);
    }

    // Binds the layout's views by id; a missing view is reported by its resource name.
    @Override
    public final Object inflateBinding() {
        View root = getLayoutInflater().inflate(2131558434, null, false);
        // Holds the id of the view being looked up, so the exception names the first view that is
        // missing.
        int missingId = 2131362064;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(root, 2131362064);
        if (btnBack != null) {
            missingId = 2131362072;
            FrameLayout btnConfirm = (FrameLayout) ViewBindings.findChildViewById(root, 2131362072);
            if (btnConfirm != null) {
                missingId = 2131362687;
                FrameLayout frNativeAd = (FrameLayout) ViewBindings.findChildViewById(root, 2131362687);
                if (frNativeAd != null) {
                    missingId = 2131362681;
                    if ((ShimmerFrameLayout) ViewBindings.findChildViewById(root, 2131362681) != null) {
                        missingId = 2131362716;
                        ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362716);
                        if (layoutHeader != null) {
                            missingId = 2131363209;
                            RecyclerView rvLanguages = (RecyclerView) ViewBindings.findChildViewById(root, 2131363209);
                            if (rvLanguages != null) {
                                missingId = 2131363346;
                                View divider = ViewBindings.findChildViewById(root, 2131363346);
                                if (divider != null) {
                                    missingId = 2131363567;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, 2131363567);
                                    if (tvTitle != null) {
                                        return new LanguageBinding((ConstraintLayout) root, btnBack, btnConfirm,
                                                frNativeAd, layoutHeader, rvLanguages, divider, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // When the flag f_2.a_4 is set, a native ad is loaded into the ad container; otherwise the
        // container is hidden.
        if (f_2.a_4) {
            NativeAdLoader.loadNativeAd(this, ((LanguageBinding) getViewBinding()).frNativeAd, 0, 12);
        } else {
            AppHelpers.gone(((LanguageBinding) getViewBinding()).frNativeAd);
        }
        this.startFromApp = getIntent().getBooleanExtra("is_start_app", false);
        // Outside night mode the header and title get their own colours.
        if ((getResources().getConfiguration().uiMode & 48) != 32) {
            ((LanguageBinding) getViewBinding()).layoutHeader.setBackgroundColor(getColor(2131100223));
            ((LanguageBinding) getViewBinding()).tvTitle.setTextColor(getColor(2131100814));
        }
        // Both lists are filled from copies of the LanguageLists lists.
        this.allLanguages.addAll(new ArrayList(LanguageLists.mainLanguages));
        this.languageContents.addAll(new ArrayList(LanguageLists.languages));
        if (this.startFromApp) {
            AppHelpers.gone(((LanguageBinding) getViewBinding()).btnBack);
        } else {
            AppHelpers.visible(((LanguageBinding) getViewBinding()).btnBack);
        }
        refreshList();
    }
    public final AppPreferences getSharedPref() {
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }
    /**
     * Builds a new adapter on each call, so the selection flags are recomputed from the locales
     * every time.
     */
    public final void refreshList() {
        adapter = new MultiTypeAdapter(3, 1);

        ((LanguageBinding) getViewBinding()).rvLanguages.setAdapter(adapter);
        int scrollPosition = 0;
        this.hasCurrentLanguage = false;

        // This local records whether the saved preference locale is in the list, while the field
        // records a match with the app locale.
        boolean hasCurrentLanguage = false;
        for (LanguageContent languageContent : languageContents) {
            String language = languageContent.getLocale().getLanguage();
            Locale appLocale = AppContext.getInstance().locale;
            if (Intrinsics.areEqual(language, appLocale.getLanguage())) {
                languageContent.setSelected(true);
                languageContent.setDefaultLanguage(true);
                this.hasCurrentLanguage = true;
            } else {
                languageContent.setSelected(false);
                languageContent.setDefaultLanguage(false);
            }
            if (Intrinsics.areEqual(languageContent.getLocale().getLanguage(), getSharedPref().getLocale().getLanguage())) {
                hasCurrentLanguage = true;
            }
        }
        // The saved locale goes on top when the list does not contain it.
        if (!hasCurrentLanguage) {
            // The new entry is selected and marked default only when no entry matched the app
            // locale. Example: with app locale "en" in the list and saved locale "vi" not in it,
            // "vi" is added on top but left unselected.
            languageContents.add(0, new LanguageContent(
                    2131231235,
                    getSharedPref().getLocale(),
                    -1,
                    !this.hasCurrentLanguage,
                    !this.hasCurrentLanguage
            ));
        }
        adapter.setItems(languageContents);
        RecyclerView listView = ((LanguageBinding) getViewBinding()).rvLanguages;
        int position = 0;
        // Scrolls to the last selected entry, or to 0 when none is selected; an entry inserted on
        // top shifts every index by one.
        for (Object item : adapter.items) {
            int index = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((LanguageContent) item).isSelected()) {
                scrollPosition = position;
            }
            position = index;
        }
        listView.smoothScrollToPosition(scrollPosition);
    }
    @Override
    public final void observeData() {
        ((LanguageBinding) getViewBinding()).btnBack.setOnClickListener(new LanguageClickListener(this, 0));
        ((LanguageBinding) getViewBinding()).btnConfirm.setOnClickListener(new LanguageClickListener(this, 1));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A mismatch resets the list to LanguageLists.languages, which drops any inserted entry,
        // and then rebuilds it.
        String language = getSharedPref().getLocale().getLanguage();
        Locale appLocale = AppContext.getInstance().locale;
        if (!Intrinsics.areEqual(language, appLocale.getLanguage())) {
            this.languageContents.clear();
            this.languageContents.addAll(new ArrayList(LanguageLists.languages));
            refreshList();
        }
        // A VIP preference hides the ad container even when an ad was loaded.
        if (getSharedPref().isVip()) {
            AppHelpers.gone(((LanguageBinding) getViewBinding()).frNativeAd);
        }
    }


}
