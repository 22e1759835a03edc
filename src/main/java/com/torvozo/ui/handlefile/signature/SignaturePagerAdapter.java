/*
 * Shows a paged document in a ViewPager by giving each page index its own fragment, which receives
 * its index under "bundle_page" and is kept at that position in the fragments list. ViewPager
 * drives the calls. startUpdate checks that the container has an id, instantiateItem and
 * destroyItem queue add and remove operations on one shared pending transaction, and finishUpdate
 * commits that transaction synchronously. When a page is destroyed, its fragment state is saved
 * into savedStates at the same index so a later instantiateItem can restore it. saveState and
 * restoreState carry both lists across recreation in a Bundle, and setPrimaryItem moves menu
 * visibility and the user-visible hint to the current page.
 */
package com.torvozo.ui.handlefile.signature;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.document.PageSource;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class SignaturePagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem until finishUpdate commits it;
     * null when nothing is queued.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * Fragment.SavedState per page index, or null where the page was not added when destroyed;
     * padded with nulls so any index reached so far can be addressed.
     */
    public final ArrayList savedStates = new ArrayList();
    /**
     * Live fragment per page index, or null for destroyed pages; padded with nulls like
     * savedStates.
     */
    public final ArrayList fragments = new ArrayList();
    /**
     * Fragment that currently has menu visibility; cleared when that fragment is destroyed.
     */
    public Fragment currentPrimaryFragment = null;
    public final PageSource pageSource;
    /**
     * Set only while commitNowAllowingStateLoss runs, so a nested finishUpdate skips the commit
     * instead of re-entering it.
     */
    public boolean isTransactionRunning;

    public SignaturePagerAdapter(FragmentManager manager, PageSource pageSource) {
        fragmentManager = manager;
        this.pageSource = pageSource;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // Pads with nulls so set(i) cannot go past the end; for example, with size 2 and i = 4,
        // three nulls are added.
        while (savedStates.size() <= i) {
            savedStates.add(null);
        }
        ArrayList arrayList = savedStates;
        FragmentManager manager = fragmentManager;
        // Only an added fragment has state the manager can save; a null entry makes the next
        // instantiateItem build the page with no restored state.
        arrayList.set(i, fragment.isAdded() ? manager.saveFragmentInstanceState(fragment) : null);
        // No padding is done here, because this fragment was placed at index i by instantiateItem
        // or restoreState.
        fragments.set(i, null);
        currentTransaction.remove(fragment);
        // Dropping the reference stops setPrimaryItem from later toggling visibility on a removed
        // fragment.
        if (fragment.equals(currentPrimaryFragment)) {
            currentPrimaryFragment = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = currentTransaction;
        if (transaction != null) {
            // The flag is reset in finally, so an exception thrown by the commit does not block
            // later commits.
            if (!isTransactionRunning) {
                // Commit the pending transaction immediately, allowing state loss
                try {
                    isTransactionRunning = true;
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    isTransactionRunning = false;
                }
            }
            // Cleared even when the commit was skipped, so the next instantiateItem or destroyItem
            // begins a new transaction.
            currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return pageSource.pageCount;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Fragment fragment;
        // A fragment still held for this index, such as one put back by restoreState, is returned
        // as is and nothing is queued.
        if (fragments.size() > i && (fragment = (Fragment) fragments.get(i)) != null) {
            return fragment;
        }
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        Fragment signaturePageFragment = new PdfPageFragment();
        // The page index is the fragment's only argument.
        signaturePageFragment.setArguments(BundleKt.bundleOf(
                new Pair[]{new Pair("bundle_page", Integer.valueOf(i))}));
        // Restores the state saved when this index was last destroyed, if any.
        if (savedStates.size() > i) {
            Fragment.SavedState savedState = (Fragment.SavedState) savedStates.get(i);
            if (savedState != null) {
                signaturePageFragment.setInitialSavedState(savedState);
            }
        }
        while (fragments.size() <= i) {
            fragments.add(null);
        }
        // New pages start hidden; setPrimaryItem turns visibility on for the current one.
        signaturePageFragment.setMenuVisibility(false);
        signaturePageFragment.setUserVisibleHint(false);
        fragments.set(i, signaturePageFragment);
        // Added into the pager's own container by its id, which is why startUpdate rejects a
        // container without one.
        currentTransaction.add(viewGroup.getId(), signaturePageFragment);
        return signaturePageFragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // A null parcelable, which saveState returns when there is nothing to save, leaves both
        // lists untouched.
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            // The class loader must be set before the SavedState entries are read out of the
            // bundle.
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            savedStates.clear();
            fragments.clear();
            if (parcelableArray != null) {
                for (Parcelable parcelable2 : parcelableArray) {
                    savedStates.add((Fragment.SavedState) parcelable2);
                }
            }
            // Keys made of "f" plus a decimal page index hold fragment references; for example,
            // "f3" puts its fragment at index 3, with nulls padding indexes 0 to 2.
            for (String str : bundle.keySet()) {
                if (str.startsWith("f")) {
                    int parseInt = Integer.parseInt(str.substring(1));
                    Fragment restoredFragment = fragmentManager.getFragment(bundle, str);
                    if (restoredFragment != null) {
                        while (fragments.size() <= parseInt) {
                            fragments.add(null);
                        }
                        restoredFragment.setMenuVisibility(false);
                        fragments.set(parseInt, restoredFragment);
                    } else {
                        StringBuilder sb = new StringBuilder("Bad fragment at key ");
                        sb.append(str);
                        Log.w("FragmentStatePagerAdapt", sb.toString());
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle = null;
        // The result stays null when there are no saved states and no added fragments.
        if (savedStates.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] savedStateArr = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(savedStateArr);
            bundle.putParcelableArray("states", savedStateArr);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = (Fragment) fragments.get(i);
            // Only added fragments can be put into the bundle through the manager.
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The key must be in the "f" plus index form that restoreState parses.
                fragmentManager.putFragment(bundle, com.google.android.gms.internal.mlkit_common.a_2.h(i, "f"), fragment);
            }
        }
        return bundle;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment previousFragment = currentPrimaryFragment;
        // Passing the same fragment again changes nothing.
        if (fragment != previousFragment) {
            if (previousFragment != null) {
                previousFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryFragment = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID, and fragments are added to the container by its id.
        if (viewGroup.getId() == -1) {
            StringBuilder sb = new StringBuilder("ViewPager with adapter ");
            sb.append(this);
            sb.append(" requires a view id");
            throw new IllegalStateException(sb.toString());
        }
    }
}
