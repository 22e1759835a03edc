/*
 * Shows a premium purchase screen. It inflates and checks a fixed set of views, puts a fixed list
 * of feature items into a RecyclerView, and lets the user pick between two plan layouts.
 * restoreState picks the VIP panel or the purchase panel from the stored isVip flag, fills the
 * feature list and marks the current plan through updatePlanSelection. The chosen plan lives in
 * selectedPlan, and updatePlanSelection turns it into activated states on the plan views.
 * observeData wires the close, action, plan and continue clicks, and setupViews registers a
 * billing result listener with the billing manager.
 */
package com.torvozo.ui.purchase.lifetimesubcription;

import app.dialog.UiActionHandler;
import app.dialog.ViewBindingHost;

import app.inject.BaseHiltActivity;

import app.handlefile.MultiTypeAdapter;

import kotlin.collections.CollectionsKt;

import app.maindoc.BillingResultHandler;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppHelpers;
import com.google.android.material.appbar.AppBarLayout;
import com.torvozo.data.model.ItemDoc;

import java.util.ArrayList;

import app.binding2.PremiumBinding;

import app.storage.AppPreferences;

import app.billing2.BillingManager;

import app.clicks.ClickListener;
import androidx.viewbinding.ViewBindings;

public final class PremiumActivity extends BaseHiltActivity implements ViewBindingHost {

    /**
     * The plan chosen on screen. updatePlanSelection acts only on 1 (first plan) and 2 (second
     * plan). Starting at 1 makes the first plan appear selected when restoreState first calls
     * updatePlanSelection.
     */
    public int selectedPlan = 1;
    /**
     * Created in restoreState and null until then.
     */
    public MultiTypeAdapter premiumAdapter;
    /**
     * Seven feature rows, each an ItemDoc built from one int resource id. restoreState hands this
     * list to premiumAdapter, so the rows reach the adapter in this order.
     */
    public final ArrayList<ItemDoc> premiumItems = CollectionsKt.arrayListOf(new ItemDoc[]{
            new ItemDoc(2131886690),
            new ItemDoc(2131886470),
            new ItemDoc(2131886615),
            new ItemDoc(2131886618),
            new ItemDoc(2131886616),
            new ItemDoc(2131886207),
            new ItemDoc(2131886199)
    });

    /**
     * This field is not assigned in this class, but restoreState reads it. It must be set before
     * restoreState runs.
     */
    public AppPreferences sharedPref;

    /**
     * This field is not assigned in this class, but setupViews reads it. It must be set before
     * setupViews runs.
     */
    public BillingManager billingManager;

    public static final int DEFAULT_TAB = 0;

    public PremiumActivity() {
        super(11);
    }

    @Override
    public final Object inflateBinding() {
        // The layout is inflated with a null parent and attachToRoot false, so nothing is attached
        // to a parent here.
        View root = getLayoutInflater().inflate(2131558450, null, false);
        // Holds the id of the view being looked up. After a break it names exactly the view that
        // was missing.
        int id;
        // Every required child view is looked up in turn; the first missing one is reported by its id.
        lookup:
        {
            id = 2131361925;
            // Some views, like this app bar, are only checked for presence and are not kept in the
            // binding, but a missing one still makes inflation fail.
            if ((AppBarLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131362068;
            FrameLayout closeButton = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (closeButton == null) break lookup;
            id = 2131362069;
            FrameLayout actionButton = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (actionButton == null) break lookup;
            id = 2131362022;
            TextView continueButton = (TextView) ViewBindings.findChildViewById(root, id);
            if (continueButton == null) break lookup;
            id = 2131362233;
            ConstraintLayout vipLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (vipLayout == null) break lookup;
            id = 2131362235;
            ConstraintLayout purchaseLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (purchaseLayout == null) break lookup;
            id = 2131362236;
            ConstraintLayout firstPlanLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (firstPlanLayout == null) break lookup;
            id = 2131362237;
            ConstraintLayout secondPlanLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (secondPlanLayout == null) break lookup;
            id = 2131362461;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131362510;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131362573;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131362577;
            ImageView firstPlanCheck = (ImageView) ViewBindings.findChildViewById(root, id);
            if (firstPlanCheck == null) break lookup;
            id = 2131362578;
            ImageView secondPlanCheck = (ImageView) ViewBindings.findChildViewById(root, id);
            if (secondPlanCheck == null) break lookup;
            id = 2131362607;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131362700;
            FrameLayout footerLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (footerLayout == null) break lookup;
            id = 2131362741;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131362776;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131362777;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131362779;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363355;
            RecyclerView featureList = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (featureList == null) break lookup;
            id = 2131363377;
            if ((NestedScrollView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363626;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363627;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363628;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363629;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363630;
            TextView termsText = (TextView) ViewBindings.findChildViewById(root, id);
            if (termsText == null) break lookup;
            id = 2131363631;
            TextView firstHighlightText = (TextView) ViewBindings.findChildViewById(root, id);
            if (firstHighlightText == null) break lookup;
            id = 2131363632;
            TextView secondHighlightText = (TextView) ViewBindings.findChildViewById(root, id);
            if (secondHighlightText == null) break lookup;
            id = 2131363633;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363634;
            TextView policyText = (TextView) ViewBindings.findChildViewById(root, id);
            if (policyText == null) break lookup;
            id = 2131363698;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363699;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363713;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363714;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = 2131363715;
            TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
            if (footerText == null) break lookup;
            // Reached only when every lookup above found its view. The root is cast to
            // ConstraintLayout, so the layout's root element must be one.
            return new PremiumBinding((ConstraintLayout) root, closeButton, actionButton, continueButton,
                    vipLayout, purchaseLayout, firstPlanLayout, secondPlanLayout, firstPlanCheck,
                    secondPlanCheck, footerLayout, featureList, termsText, firstHighlightText,
                    secondHighlightText, policyText, footerText);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the missing view instead of a bare number.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The close button, action button and the two plan layouts each get a ClickListener bound to
     * this activity, with distinct indexes 0 to 3. The continue button is wired through
     * AppHelpers.onClick with a UiActionHandler instead. Every line casts getBinding to
     * PremiumBinding, so the binding must already exist.
     */
    @Override
    public final void observeData() {
        ((PremiumBinding) getBinding()).closeButton.setOnClickListener(new ClickListener(this, 0));
        ((PremiumBinding) getBinding()).actionButton.setOnClickListener(new ClickListener(this, 1));
        ((PremiumBinding) getBinding()).firstPlanLayout.setOnClickListener(new ClickListener(this, 2));
        ((PremiumBinding) getBinding()).secondPlanLayout.setOnClickListener(new ClickListener(this, 3));
        AppHelpers.onClick(((PremiumBinding) getBinding()).continueButton, new UiActionHandler(this, 12));
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // Exactly one of vipLayout and purchaseLayout goes through AppHelpers.visible and the other through
        // AppHelpers.gone. isVip() decides which each time the view is set up.
        if (sharedPref.isVip()) {
            AppHelpers.visible(((PremiumBinding) getBinding()).vipLayout);
            AppHelpers.gone(((PremiumBinding) getBinding()).purchaseLayout);
        } else {
            AppHelpers.gone(((PremiumBinding) getBinding()).vipLayout);
            AppHelpers.visible(((PremiumBinding) getBinding()).purchaseLayout);
        }

        // A new adapter is built each time restoreState runs, replacing any earlier one. It then
        // receives premiumItems.
        premiumAdapter = new MultiTypeAdapter(3, 2);
        premiumAdapter.setItems(premiumItems);

        RecyclerView recyclerView = ((PremiumBinding) getBinding()).featureList;
        recyclerView.setAdapter(premiumAdapter);
        // Runs after the adapter is attached. With the default selectedPlan of 1, it activates the
        // first plan layout and its check and deactivates the second pair.
        updatePlanSelection();

        TextView termText = ((PremiumBinding) getBinding()).termsText;
        // LinkMovementMethod makes link spans inside the terms and policy texts respond to taps.
        // Without it they are drawn but do not react.
        termText.setMovementMethod(LinkMovementMethod.getInstance());
        ((PremiumBinding) getBinding()).policyText.setMovementMethod(LinkMovementMethod.getInstance());

        // Both highlight texts get the same two color resources and the same value 4, so they are
        // styled identically.
        AppHelpers.backgroundColors(2131100814, 2131100488, 4, ((PremiumBinding) getBinding()).firstHighlightText);
        AppHelpers.backgroundColors(2131100814, 2131100488, 4, ((PremiumBinding) getBinding()).secondHighlightText);
    }

    /**
     * Maps selectedPlan onto the activated state of the two plan layouts and their check images.
     * With 1 the first pair is activated and the second cleared; with 2 it is the reverse. Any
     * other value leaves all four views as they were. Both pairs are set in each handled case, so
     * exactly one plan shows as active afterwards.
     */
    public final void updatePlanSelection() {
        int i = selectedPlan;
        if (i != 1) {
            if (i == 2) {
                ((PremiumBinding) getBinding()).secondPlanLayout.setActivated(true);
                ((PremiumBinding) getBinding()).secondPlanCheck.setActivated(true);
                ((PremiumBinding) getBinding()).firstPlanLayout.setActivated(false);
                ((PremiumBinding) getBinding()).firstPlanCheck.setActivated(false);
            }

        } else {
            ((PremiumBinding) getBinding()).firstPlanLayout.setActivated(true);
            ((PremiumBinding) getBinding()).firstPlanCheck.setActivated(true);
            ((PremiumBinding) getBinding()).secondPlanLayout.setActivated(false);
            ((PremiumBinding) getBinding()).secondPlanCheck.setActivated(false);
        }
    }

    /**
     * Registers a BillingResultHandler bound to this activity with the billing manager.
     */
    @Override
    public final void setupViews() {
        billingManager.addListener(new BillingResultHandler(this, 1));
    }
}
