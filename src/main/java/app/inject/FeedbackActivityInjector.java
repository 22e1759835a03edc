package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.FeedbackComponent;
import com.torvozo.ui.setting.FeedbackActivity;

/**
 * Injects FeedbackActivity's fields once its context is available (its part of the merged
 * ActivityInjector). Only the first call injects.
 */
public final class FeedbackActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity obj;

    public FeedbackActivityInjector(AppCompatActivity host) {
        this.obj = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        FeedbackActivity feedbackActivity= (FeedbackActivity) obj;
        if (!feedbackActivity.injected){
            feedbackActivity.injected= true;
            FeedbackComponent feedbackComponent = (FeedbackComponent) feedbackActivity.generatedComponent();
        }
    }
}
