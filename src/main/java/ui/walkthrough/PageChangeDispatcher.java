/*
 * Turns ViewPager2 page events into screen updates, choosing the behaviour by kind. onPageSelected
 * does the main work for kinds 0, 2, 4 and 5, onPageScrolled only records the position for kind 1,
 * and onPageScrollStateChanged acts only for kind 6. Any kind without a case in a method is
 * ignored there. Kind 6 passes each event to its list of callbacks in list order, and a list
 * changed during that loop surfaces as IllegalStateException rather than
 * ConcurrentModificationException.
 */
package ui.walkthrough;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import com.bumptech.glide.AppHelpers;
import com.torvozo.ui.handlefile.scan.stores.scanned.ScannedPdfsActivity;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.walkthought.WalkThoughtActivity;

import app.doclist.DocListFragment;

import app.documents.HintPrintDialog;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

/**
 * Page change callback shared by several pagers; {@code kind} selects what happens
 * on each event. Kind 6 forwards every event to a list of callbacks.
 */
public final class PageChangeDispatcher extends OnPageChangeCallback {
    /**
     * The type of target depends on kind. 0 is WalkThoughtActivity, 1 ScannedPdfsActivity, 2
     * MainDocActivity, 3 a pager adapter (nothing to do), 4 HintPrintDialog, 5 DocListFragment, and 6 an ArrayList of
     * callbacks. A mismatch fails with ClassCastException on the first event of a handled kind.
     */
    public final Object target;
    public final int kind;

    /**
     * kind is fixed for the object's life, so one instance serves exactly one screen or one
     * callback list.
     */
    public PageChangeDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(final int position) {
        final ArrayList<OnPageChangeCallback> consumers;
        switch (kind) {
            case 0:
                break;
            case 3:
                // FragmentStateAdapter keeps its fragments' max lifecycle in step with the pager itself.
                break;
            case 6:
                try {
                    // The enhanced for uses the list's iterator, which throws
                    // ConcurrentModificationException when a callback adds or removes an entry
                    // mid-loop; it is rethrown with that exception kept as the cause.
                    consumers = (ArrayList<OnPageChangeCallback>) target;
                    for (final OnPageChangeCallback callback : consumers) {
                        callback.onPageScrollStateChanged(position);
                    }
                    break;
                } catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        final ArrayList<OnPageChangeCallback> consumers;
        switch (kind) {
            case 0:
                break;
            case 1:
                ((ScannedPdfsActivity) target).currentIndex = position;
                break;
            case 6:
                try {
                    consumers = (ArrayList<OnPageChangeCallback>) target;
                    for (final OnPageChangeCallback callback : consumers) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    break;
                } catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
        }
    }

    @Override
    public void onPageSelected(final int position) {
        final ArrayList<OnPageChangeCallback> consumers;
        switch (kind) {
            case 0: {
                WalkThoughtActivity activity = (WalkThoughtActivity) target;
                // currentPage is one-based, so selecting position 2 stores 3, while the indicator
                // below gets the zero-based position.
                activity.currentPage = position + 1;
                activity.getViewBinding().indicator.setSelection(position);
                Log.d("hehehe", "onPageSelected: " + position);
                // Page 2 swaps which buttons get AppHelpers.visible and AppHelpers.invisible, and it gets its own texts. Page
                // 1 sets btnSkip the same way page 0 does. Page
                // 0 and any other index share the last branch.
                if (position != 1) {
                    if (position != 2) {
                        // This branch shows skip and next, hides get-started, and uses the strings
                        // for position 0 and for any index other than 1 or 2.
                        AppHelpers.visible(activity.getViewBinding().btnSkip);
                        AppHelpers.invisible(activity.getViewBinding().btnGetStarted);
                        AppHelpers.visible(activity.getViewBinding().btnNextStep);
                        activity.getViewBinding().tvTitle.setText(activity.getString(2131887351));
                        activity.getViewBinding().tvDescription.setText(activity.getString(2131887348));
                    } else {
                        // On the last page only get-started is shown, in place of skip and next.
                        AppHelpers.invisible(activity.getViewBinding().btnSkip);
                        AppHelpers.visible(activity.getViewBinding().btnGetStarted);
                        AppHelpers.invisible(activity.getViewBinding().btnNextStep);
                        activity.getViewBinding().tvTitle.setText(activity.getString(2131887353));
                        activity.getViewBinding().tvDescription.setText(activity.getString(2131887350));
                    }
                } else {
                    AppHelpers.visible(activity.getViewBinding().btnSkip);
                    AppHelpers.invisible(activity.getViewBinding().btnGetStarted);
                    AppHelpers.visible(activity.getViewBinding().btnNextStep);
                    activity.getViewBinding().tvTitle.setText(activity.getString(2131887352));
                    activity.getViewBinding().tvDescription.setText(activity.getString(2131887349));
                }
                break;
            }
            case 2: {
                String[] permissions = MainDocActivity.PERMISSIONS;
                // The target must be a MainDocActivity; tabViews and getViewModel are read from it
                // on every selection.
                MainDocActivity activity = (MainDocActivity) target;
                // currentTab and selectedTab both take the position. Selection mode is switched
                // off only when it is exactly TRUE; null or FALSE are left alone.
                // The main screen's shared view model keeps the page in counter and errorLive,
                // the pages' selection mode in premiumLive and the status bar colour in themeRes.
                activity.getViewModel().counter = position;
                activity.getViewModel().errorLive.setValue(position);
                if (Objects.equals(activity.getViewModel().premiumLive.getValue(), Boolean.TRUE)) {
                    activity.getViewModel().premiumLive.setValue(Boolean.FALSE);
                }
                // Highlight the selected tab and pulse it
                Iterator iterator = activity.tabViews.iterator();
                // index counts tabs in iteration order, so tabViews must be in page order; a
                // position past the last tab leaves every tab deactivated.
                int index = 0;
                while (iterator.hasNext()) {
                    AppCompatTextView view = (AppCompatTextView) iterator.next();
                    if (position == index) {
                        view.setActivated(true);
                        view.setTextColor(ContextCompat.getColor(activity, 2131100223));
                        // The pulse scales both axes from 1.0 up to 1.2 and back in 300 ms, played
                        // together so the tab grows evenly, and it runs again on every selection.
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
                        scaleX.setDuration(300L);
                        scaleY.setDuration(300L);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(scaleX, scaleY);
                        set.start();
                    } else {
                        view.setActivated(false);
                        view.setTextColor(ContextCompat.getColor(activity, 2131100489));
                    }
                    index++;
                }
                // Position 0 takes its status bar colour from themeRes, position 3 passes a zero
                // colour with a different final argument, and every other position uses one fixed
                // colour.
                if (position != 0) {
                    if (position != 3) {
                        Window window = activity.getWindow();
                        AppHelpers.statusBarColor(window, activity, 2131100814, 4);
                    } else {
                        Window window = activity.getWindow();
                        AppHelpers.statusBarColor(window, activity, 0, 6);
                    }
                } else {
                    Window window = activity.getWindow();
                    AppHelpers.statusBarColor(window, activity, activity.getViewModel().themeRes, 4);
                }
                break;
            }
            case 3:
                // FragmentStateAdapter keeps its fragments' max lifecycle in step with the pager itself.
                break;
            case 4: {
                HintPrintDialog dialog = (HintPrintDialog) target;
                // The dialog receives the position before the dots are tinted; the dot whose index
                // equals it gets the first tint and all others the second.
                dialog.setDismissCount(position);
                Iterable listImageDot = dialog.tabIcons;
                int index = 0;
                for (Object dot : listImageDot) {
                    // Each entry in tabIcons must be an ImageView, or this cast fails.
                    ImageView view = (ImageView) dot;
                    if (index == position) {
                        AppHelpers.tint(view, 2131100490);
                    } else {
                        AppHelpers.tint(view, 2131100488);
                    }
                    index++;
                }
                break;
            }
            case 5: {
                DocListFragment fragment = (DocListFragment) target;
                // Selecting a page always sets the filter model's premiumLive to FALSE, even if it
                // already is, and then publishes the position through fileList.
                fragment.getFilterViewModel().premiumLive.setValue(Boolean.FALSE);
                fragment.getListViewModel().fileList.setValue(position);
                break;
            }
            case 6:
                try {
                    consumers = (ArrayList<OnPageChangeCallback>) target;
                    for (final OnPageChangeCallback callback : consumers) {
                        // Each callback sees the same position, in list order.
                        callback.onPageSelected(position);
                    }
                    break;
                } catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
        }
    }

    /**
     * Starts an empty kind-6 list with room for three callbacks; the list grows if more are added.
     */
    public PageChangeDispatcher() {
        super();
        kind = 6;
        target = new ArrayList<OnPageChangeCallback>(3);
    }
    
}
