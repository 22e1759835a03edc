/*
 * Click handler for the feedback screen, whose action code decides what a click does. Code 0
 * closes the activity, and 1 sends the typed feedback by email. Any other value opens the feedback
 * type spinner by clicking it programmatically.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import app.binding2.ActivityFeedbackBinding;

import com.torvozo.ui.setting.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.action = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int defaultFlag = FeedbackActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int defaultFlag2 = FeedbackActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Editable text = ((ActivityFeedbackBinding) activity.getViewBinding()).feedbackInput.getText();
                // A SENDTO intent with a bare mailto: URI limits the chooser to apps that handle
                // email; the recipient, subject and body travel as extras.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                String[] strArr = new String[1];
                strArr[0] = "support@mail.example";
                intent.putExtra("android.intent.extra.EMAIL", strArr);
                String str = activity.feedbackType;
                if (str != null) {
                    // The subject is the fixed prefix followed by the selected feedback type.
                    // feedbackType must be set before the click, or the uninitialized-property
                    // exception is thrown.
                    intent.putExtra("android.intent.extra.SUBJECT", "Feedback-Document Reader-".concat(str));
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // A failure to start the chooser is only printed, and the flag below is set
                    // either way.
                    try {
                        // chooser title
                        activity.startActivity(Intent.createChooser(intent, activity.getString(2131886306)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.shouldShowSuccessDialog = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("feedbackType");
                throw null;
            default:
                int defaultFlag3 = FeedbackActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivityFeedbackBinding) activity.getViewBinding()).typeSpinner.performClick();
                return;
        }
    }
}
