package app.inject;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.activity.contextaware.OnContextAvailableListener;

// Once the activity's context is available, injects the dependencies of the activity chosen by type
// (only once per activity); type 1 sets up the compat delegate instead.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Chooses the branch in onContextAvailable. Every value without its own case falls to the
     * SplitActivity branch, including negatives and anything above 25.
     */
    public final int type;
    /**
     * Must be the activity class that type expects. A mismatch is not caught here; it throws
     * ClassCastException only when the context becomes available.
     */
    public final AppCompatActivity obj;

    /**
     * Only stores host and type; neither is checked, so a null host fails later, at the first cast
     * or field access.
     */
    public ActivityInjector(AppCompatActivity host, int type) {
        this.type = type;
        this.obj = host;
    }

    /**
     * May run more than once for the same activity. In every branch except type 1, the injected
     * flag makes later calls do nothing.
     */
    @Override
    public final void onContextAvailable(Context context) {
        AppCompatActivity host;
        switch (type) {
            case 1:
                host = (AppCompatActivity) this.obj;
                // Keep the order: install, then the registry call keyed "androidx:appcompat", then
                // create. create() must not run on a delegate that has not been installed.
                AppCompatDelegate delegate = ((AppCompatDelegate) host.getDelegate());
                delegate.installViewFactory();
                Bundle savedState = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
                break;
            // Every other type is one activity's own injector, looked up by name (see injectorFor),
            // so each activity builds with its injector alone.
            default:
                injectorFor(this.obj, this.type).onContextAvailable(context);
                break;
        }
    }

    /** The activity named for each type (type 1 has no entry; any other above 26 means Split). */
    private static final String[] ACTIVITIES = {
            "CreateFileActivity",
            "SplitActivity",
            "WalkThoughtActivity",
            "EditDocumentActivity",
            "ViewFileScanActivity",
            "ResultScanActivity",
            "ScannedPdfsActivity",
            "SearchScannedImageActivity",
            "SearchScannedPdfActivity",
            "ViewDocumentActivity",
            "ViewPdfActivity",
            "HWPDocumentViewerActivity",
            "MainDocActivity",
            "PdfSignViewActivity",
            "SignatureActivity",
            "DetailActivity",
            "SelectActivity",
            "LanguageActivity",
            "PremiumActivity",
            "SearchActivity",
            "FeedbackActivity",
            "SettingActivity",
            "SnapDocActivity",
            "SnapResultActivity",
            "SplashJoinActivity",
            "ToolFileActivity",
            "SplitActivity"
    };

    /**
     * The injector of the activity that type stands for: app.inject.<activity>Injector. It is in
     * the build exactly when its activity is, so a missing one is an error.
     */
    public static OnContextAvailableListener injectorFor(AppCompatActivity host, int type) {
        String activity = type >= 0 && type < ACTIVITIES.length && type != 1 ? ACTIVITIES[type] : "SplitActivity";
        try {
            return (OnContextAvailableListener) Class.forName("app.inject." + activity + "Injector")
                    .getConstructor(AppCompatActivity.class).newInstance(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No injector for " + activity, e);
        }
    }
}
