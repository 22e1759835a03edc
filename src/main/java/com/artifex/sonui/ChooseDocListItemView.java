/*
 * Interprets touches on one row of a ListView itself instead of leaving them to the list. A tap or
 * hold without enough horizontal movement highlights the row and fires the list's item click. A
 * move of more than 50 pixels to the left slides in a controls panel, and one to the right hides
 * every row's controls. Per-gesture state lives in the boolean fields and is reset on each
 * ACTION_DOWN, while a 100 ms delayed check highlights a held finger and locks out swipes; the
 * row's tag must be an AdListItem and its parent a ListView.
 */
package com.artifex.sonui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.artifex.solib.ConfigOptions;

public class ChooseDocListItemView extends FrameLayout {

    /**
     * touchDownX is where the current gesture started. allowSwipe and swiping gate the MOVE
     * handling, and longPressPending stays true from DOWN until UP, CANCEL or reset.
     */
    private float touchDownX;
    private boolean swiping = false;
    private boolean allowSwipe = true;
    private boolean longPressPending = false;
    private boolean clickPending = false;
    /**
     * When false, left swipes still count as swipes and so suppress the click, but no controls
     * appear.
     */
    private boolean controlsEnabled = true;

    private void reset()
    {
        touchDownX = 0;
        swiping = false;
        longPressPending = false;
        allowSwipe = true;
        setHighlight(false);
    }

    public void hideControls()
    {
        // Clearing gesture state first also stops a pending 100 ms check from highlighting this
        // row.
        reset();
        View controls = findViewById(com.bumptech.glide.ResourceIds.id("controls"));
        controls.setVisibility(View.GONE);
    }

    private void showControls(View view, ViewGroup parent)
    {
        // hide all of them first
        hideAllControls(parent);

        // show this in the right place
        final View controls = view.findViewById(com.bumptech.glide.ResourceIds.id("controls"));
        // Only a writable file or a selected file gets controls; an unselected read-only file gets
        // none, with every row's controls already hidden above.
        final AdListItem item = (AdListItem) getTag();

        if (!item.file.isReadOnly() || item.file.isSelected()) {

            // A selected file shows only logout. Otherwise copy, delete and rename show, and share
            // depends on the ConfigOptions setting.
            boolean isLogout = item.file.isSelected();

            // choose which controls to show
            int logoutID = com.bumptech.glide.ResourceIds.id("control_logout");
            int shareID = com.bumptech.glide.ResourceIds.id("control_share");
            int renameID = com.bumptech.glide.ResourceIds.id("control_rename");
            int deleteID = com.bumptech.glide.ResourceIds.id("control_delete");
            int copyID = com.bumptech.glide.ResourceIds.id("control_copy");

            if (isLogout) {
                findViewById(copyID).setVisibility(View.GONE);
                findViewById(deleteID).setVisibility(View.GONE);
                findViewById(renameID).setVisibility(View.GONE);
                findViewById(shareID).setVisibility(View.GONE);
                findViewById(logoutID).setVisibility(View.VISIBLE);
            } else {
                boolean canShare = ConfigOptions.getInstance().isShareEnabled();

                findViewById(copyID).setVisibility(View.VISIBLE);
                findViewById(deleteID).setVisibility(View.VISIBLE);
                findViewById(renameID).setVisibility(View.VISIBLE);
                findViewById(shareID).setVisibility((canShare ? View.VISIBLE : View.GONE));
                findViewById(logoutID).setVisibility(View.GONE);
            }

            // The panel starts one list width to the right and slides back to its laid-out place.
            // Visibility turns on only when the animation starts, so the panel is not seen before
            // it has been moved offscreen.
            controls.setTranslationX(parent.getWidth());
            controls.animate().translationXBy(-parent.getWidth()).setDuration(getContext().getResources().getInteger(com.bumptech.glide.ResourceIds.integer("sodk_editor_explorer_swipe_controls_duration"))).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    controls.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private boolean anyControlsVisible(ViewGroup parent)
    {
        // Only rows currently attached to the ListView are checked, and each must contain a
        // controls view.
        ListView list = (ListView) parent;
        int nchild = list.getChildCount();
        for (int i = 0; i < nchild; i++)
        {
            View listitem = list.getChildAt(i);
            View lc = listitem.findViewById(com.bumptech.glide.ResourceIds.id("controls"));
            if (lc.getVisibility() == View.VISIBLE)
                return true;
        }
        return false;
    }

    public static void hideAllControls(ViewGroup parent)
    {
        ListView list = (ListView) parent;
        int nchild = list.getChildCount();
        for (int i = 0; i < nchild; i++) {
            View listitem = list.getChildAt(i);
            View controls = listitem.findViewById(com.bumptech.glide.ResourceIds.id("controls"));
            controls.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors used by the delayed runnable in onTouchEvent; setAllowSwipe returns the
     * value it was given.
     */
    public static boolean isSwiping(ChooseDocListItemView item){
        return item.swiping;
    }

    public static void setHighlightFor(ChooseDocListItemView item, boolean highlight){
        item.setHighlight(highlight);
    }

    public static boolean setAllowSwipe(ChooseDocListItemView item, boolean allowSwipe){
        item.allowSwipe = allowSwipe;
        return allowSwipe;
    }

    public static boolean isLongPressPending(ChooseDocListItemView item){
        return item.longPressPending;
    }

    public ChooseDocListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    private void clickItem()
    {
        // The position passed to the list's item click comes from the row's AdListItem tag.
        final AdListItem item = (AdListItem) getTag();
        final ListView list = (ListView) getParent();
        final ChooseDocListItemView view = this;
        if (clickPending)
        {
            setHighlight(false);
            list.performItemClick(this, item.position, 0);
        }
        else
        {
            // The highlight stays for 100 ms so the tap can be seen, then it is cleared just
            // before the item click fires with id 0.
            setHighlight(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setHighlightFor(view, false);
                    list.performItemClick(view, item.position, 0);
                }
            },100);
        }
    }

    private void setHighlight(boolean highlight)
    {
        clickPending = false;
        int color;
        if (highlight)
            color = getContext().getColor(com.bumptech.glide.ResourceIds.color( "sodk_so_ui_doc_list_highlight"));
        else
            color = getContext().getColor(com.bumptech.glide.ResourceIds.color("sodk_so_ui_doc_list_unhighlight"));

        setBackgroundColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewGroup parent = (ListView) getParent();
        switch(ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // Each new gesture starts over, recording the start x and treating the touch as a
                // possible hold until UP or CANCEL.
                touchDownX = ev.getX();
                swiping = false;
                longPressPending = true;
                allowSwipe = true;      // a new down allows a new swipe! Don't lock out because there's one showing

                // after 100ms, if still pressed and not swiping, highlight as long-click
                final ChooseDocListItemView zthis = (ChooseDocListItemView) this;
                // If 100 ms pass with no UP, CANCEL or swipe, the row is highlighted as held and
                // swipes are locked for this gesture. For example, a finger that rests 150 ms and
                // then moves 80 px left shows no controls.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLongPressPending(zthis) && !isSwiping(zthis))
                        {
                            // it's a long-click
                            setHighlightFor(zthis, true);
                            setAllowSwipe(zthis, false);
                        }
                    }
                }, 100);

                // Consuming DOWN is what routes the rest of the gesture to this view.
                return true;
            }
            case MotionEvent.ACTION_UP:
            {
                // finish the swipe if we were doing one, and touch is up
                if (!swiping)
                {
                    if (longPressPending)
                    {
                        // A release that was not a swipe clicks, unless some attached row shows
                        // controls; then it only hides them. For example, a tap on another row
                        // while one row's controls are out closes them without opening anything.
                        if (!anyControlsVisible(parent))
                        {
                            // release would be a focused click
                            clickItem();
                        }
                        else
                        {
                            // controls are showing: hide them instead of clicking
                            hideAllControls(parent);
                            setHighlight(false);
                        }
                    }
                }
                else
                {
                    // just hide highlight
                    setHighlight(false);
                }

                // always allow swipe again after any touch up
                longPressPending = false;
                allowSwipe = true;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            {
                // always allow swipe again after any cancel
                swiping = false;
                longPressPending = false;
                allowSwipe = true;

                setHighlight(false);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float currentX = ev.getX();
                float deltaX = (currentX - touchDownX);

                // Example: down at x=300 and a move to 240 give deltaX -60, past the 50 px
                // threshold, so the gesture becomes a swipe and, being leftward, shows controls; a
                // move to 360 instead gives +60 and hides them.
                if (allowSwipe && (!swiping) && (Math.abs(deltaX) > 50))
                {
                    swiping = true;     // basic single-finger swipe support
                }

                if (swiping && allowSwipe && deltaX < 0 && controlsEnabled)
                {
                    // don't allow another swipe until the next touch sequence
                    allowSwipe = false;

                    // show controls for this view. methods likes FindViewById will only work
                    // inside the context of the ChooseDocListItemView
                    showControls(this, (ListView) getParent());
                    return true;
                }

                // After a left swipe has shown controls, allowSwipe is false, so further leftward
                // moves end here. Only moving back right past the start point hides the controls.
                if (!swiping || !(deltaX > 0))
                    return true;

                // hide all controls on swipe-off
                hideAllControls(parent);
                setHighlight(false);
                return true;
            }
            default:
            {
                // any other action is logged and consumed
                Log.i("ChooseDocListItemView", "DEFAULT: "+ev.getAction());
                return true;
            }
        }
    }

    public void setUseControls(boolean useControls) {
        controlsEnabled = useControls;
    }
}
