/*
 * Shows scanned documents on two tabbed pages, a ScannedPdfFragment and a DocumentListFragment,
 * inside a ViewPager2. inflateBinding checks the pager, the tab layout and the toolbar view, and
 * restoreState configures the toolbar helper, sets the pager adapter and links the tabs to the
 * pages. observeData gives the toolbar helper its listener and action handler.
 */
package com.torvozo.ui.handlefile.scan.stores.scanned;

import callback.SuccessCallbackAdapter;

import app.dialog.UiActionHandler;

import app.inject.ActionHandler;
import app.inject.BaseHiltActivity;

import ui.walkthrough.PageChangeDispatcher;

import pager.PageCollectionAdapter;
import app.scanlist.TabPageListener;

import app.docaction.DocumentListFragment;

import app.scanlist.ScannedPdfFragment;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import app.toolbar.SignatureController;

import app.binding2.MainSearchBinding;
import app.binding2.ScannedPdfsBinding;

public final class ScannedPdfsActivity extends BaseHiltActivity {
    public static final int defaultMode = 0;

    /**
     * Created in restoreState; it holds the two page fragments in order.
     */
    public PageCollectionAdapter pageCollectionAdapter;
    public int currentIndex;
    public final SignatureController toolbarHelper = new SignatureController(17);

    public ScannedPdfsActivity() {
        super(3);
    }

    @Override
    public final Object inflateBinding() {
        // The lookups follow the same pattern as other bindings: missingId names the view whose
        // lookup failed when the exception is thrown.
        View root = getLayoutInflater().inflate(2131558440, null, false);
        int missingId = 2131363111;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, 2131363111);
        if (pager != null) {
            missingId = 2131363527;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131363527);
            if (tabLayout != null) {
                missingId = 2131363609;
                View toolbarView = ViewBindings.findChildViewById(root, 2131363609);
                if (toolbarView != null) {
                    MainSearchBinding toolbar = MainSearchBinding.bind(toolbarView);
                    return new ScannedPdfsBinding((LinearLayout) root, pager, tabLayout, toolbar);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
        UiActionHandler searchListener = new UiActionHandler(this, 3);
        toolbarHelper.setListener(searchListener);
        ActionHandler actionHandler = new ActionHandler(this, 4);
        toolbarHelper.attach(this, null, actionHandler);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // The helper receives the toolbar binding and this activity before configure is called on
        // it.
        MainSearchBinding toolbar = ((ScannedPdfsBinding) getViewBinding()).toolbar;
        SignatureController toolbarHelper = this.toolbarHelper;
        toolbarHelper.searchBinding = toolbar;
        toolbarHelper.activity = this;
        String title = getString(2131886715);
        SignatureController.configure(toolbarHelper, title, 0, 0, 0, 2131231375, 4062);

        // List order sets page order: position 0 is the ScannedPdfFragment and position 1 is the
        // DocumentListFragment.
        this.pageCollectionAdapter = new PageCollectionAdapter(getSupportFragmentManager(), getLifecycle(),
                CollectionsKt.arrayListOf(new ScannedPdfFragment(), new DocumentListFragment()));
        ViewPager2 pager = ((ScannedPdfsBinding) getViewBinding()).pager;
        pager.setAdapter(this.pageCollectionAdapter);

        // TabLayoutMediator.attach needs the pager to already have an adapter, so this must follow
        // setAdapter. The callback sets each tab for its position.
        new TabLayoutMediator(((ScannedPdfsBinding) getViewBinding()).tabLayout,
                ((ScannedPdfsBinding) getViewBinding()).pager, new SuccessCallbackAdapter(this, 14)).attach();

        ((ScannedPdfsBinding) getViewBinding()).pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 1));

        ((ScannedPdfsBinding) getViewBinding()).tabLayout.addOnTabSelectedListener(new TabPageListener());
    }

    @Override
    public final void setupViews() {
    }
}
