/*
 * Drives the feedback dialog inside a bare FragmentActivity and reads every view through the
 * fragment's binding. Each test shows the dialog with the show helper, taps the reason boxes and
 * the submit button, and checks what results. The first test goes the whole way: pick a reason,
 * move to the text page, send the mail intent, then check the thanks page. The second test checks
 * only that the submit button follows the checked boxes.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding2.FeedbackDialogBinding;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.pelvivik.alldocument.pdfreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rating dialog's low-score path: the feedback dialog picks reasons, takes a text and mails both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackFragmentTest {

    /**
     * show commits the fragment without running it at once, so the main looper is idled here;
     * without that, getBinding would run before the dialog's views are created.
     */
    private FeedbackFragment show(FragmentActivity activity) {
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.show(activity.getSupportFragmentManager(), "feedback");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void reasonsAndTextGoIntoTheMail() {
        // setup() takes the activity to resumed, which the fragment manager needs before show can
        // commit.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackFragment fragment = show(activity);
        FeedbackDialogBinding b = fragment.getBinding();

        // The reasons page: close, the reasons and submit each shown in their own place.
        AppDriver.layOut(b.getRoot());
        AppDriver.assertApart(b.closeButton, b.checkBoxOne, b.checkBoxTwo, b.checkBoxThree, b.checkBoxFour, b.submitButton);

        // No reason checked: submit stays off.
        assertFalse(b.submitButton.isEnabled());
        // Checking a single box is enough to turn submit on.
        b.checkBoxTwo.performClick();
        assertTrue(b.submitButton.isEnabled());

        // First submit moves from the reasons to the text page.
        b.submitButton.performClick();
        // After the first submit currentPage reads "feedback", so the second submit below sends
        // the mail instead of switching pages again.
        assertEquals("feedback", fragment.currentPage);
        assertEquals(View.VISIBLE, b.feedbackForm.getVisibility());
        assertEquals(View.GONE, b.problemForm.getVisibility());

        b.detailEdit.setText("hi");
        b.submitButton.performClick();

        // getNextStartedActivity removes the intent it returns; here it is a chooser, and the mail
        // intent is wrapped inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The body is the text of each checked reason, then a blank line, then the typed detail;
        // with only checkBoxTwo checked, that is the feedback_reason_crash string, "\n\n", then
        // "hi".
        assertEquals(activity.getString(com.pelvivik.alldocument.pdfreader.R.string.feedback_reason_crash) + "\n\nhi",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(View.VISIBLE, b.thanksLayout.getVisibility());
        assertEquals(View.GONE, b.submitShadow.getVisibility());
        // The thanks page shows its title above its message.
        AppDriver.layOut(b.getRoot());
        View title = b.getRoot().findViewById(R.id.textView11);
        View message = b.getRoot().findViewById(R.id.textView13);
        AppDriver.assertApart(title, message);
        // The views are laid out again first because the thanks page was hidden during the first
        // layout, so its bounds were not yet set.
        assertTrue(AppDriver.rect(title).bottom <= AppDriver.rect(message).top);
    }

    @Test
    public void uncheckingTheLastReasonTurnsSubmitOffAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackDialogBinding b = show(activity).getBinding();
        // Four on, One on, Four off: One is still checked, so submit stays enabled; turning One
        // off leaves no box checked and disables it. Submit depends on whether any box is still
        // checked, not on the last click.
        b.checkBoxFour.performClick();
        b.checkBoxOne.performClick();
        b.checkBoxFour.performClick();
        assertTrue(b.submitButton.isEnabled());
        b.checkBoxOne.performClick();
        assertFalse(b.submitButton.isEnabled());
    }
}
