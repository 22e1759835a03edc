/*
 * Non-cancellable dialog built around a File and an integer type taken from its arguments.
 * onAttach takes injected preferences from the host activity's Hilt component and a
 * DismissListener from the host or the parent fragment. setupViews records the show time, builds a
 * message chosen by type with one inserted string colored, and fills a list of titles. The view
 * button opens the file externally and sets dismissPending, so onResume later closes the dialog.
 * The frame container notifies the listener and dismisses, and onDismiss notifies the listener as
 * well.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.WelcomeDialogBinding;
import app.docs2.DocTypes;
import app.storage.AppPreferences;
import app.di.AppComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.collections.CollectionsKt;
import com.torvozo.data.model.DocType;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class WelcomeDialogFragment extends BaseDialogFragment<WelcomeDialogBinding> {
    /**
     * Created in setupViews; the same instance is attached to the list and then given the titles.
     */
    public TitleItemAdapter adapter;
    /**
     * Required argument: setupViews throws NullPointerException if it is absent or not a File, and
     * the view button throws if it was never set.
     */
    public File file;
    public DismissListener dismissListener;
    /**
     * Set by the view button before the external viewer opens; onResume dismisses the dialog
     * whenever it is true.
     */
    public boolean dismissPending;
    /**
     * Assigned in onAttach; setupViews throws UninitializedPropertyAccessException if it is still
     * unset.
     */
    public AppPreferences sharedPref;
    /**
     * Chooses the message text; it is 0 when the arguments have no bundle_type entry.
     */
    public int type;

    @Override
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(2131558487, null, false);
        // Each required view is looked up in order with its id left in i, so the exception names
        // the first one missing. Four of the views are only checked for presence and are not kept
        // in the binding.
        int i = 2131362068;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = 2131362240;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = 2131363195;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = 2131363626;
                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = 2131363628;
                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = 2131363700;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                i = 2131363726;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    i = 2131363735;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = 2131363784;
                                        View divider = ViewBindings.findChildViewById(inflate, i);
                                        if (divider != null) {
                                            return new WelcomeDialogBinding(constraintLayout, frameLayout, recyclerView, textView, textView2, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void clearBinding() {
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void bindListeners() {
        // Both listeners hold this fragment, so they read file and dismissListener at click time
        // rather than at bind time.
        com.bumptech.glide.AppHelpers.onClick(((WelcomeDialogBinding) getBinding()).viewButton, new FileActionListener2(this, 0));
        com.bumptech.glide.AppHelpers.onClick(((WelcomeDialogBinding) getBinding()).frameContainer, new FileActionListener2(this, 1));
    }

    @Override
    public final void setupViews(Bundle bundle) {
        File file;
        Serializable serializable;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // From API 33 the typed lookup is used. Older versions read the untyped value and drop
            // anything that is not a File, so both paths yield either a File or null.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = BundleExtras.getFileArgument(arguments);
            } else {
                Object serializable2 = arguments.getSerializable("bundle_data");
                if (!(serializable2 instanceof File)) {
                    serializable2 = null;
                }
                serializable = (File) serializable2;
            }
            file = (File) serializable;
        } else {
            file = null;
        }
        // A missing Bundle, or a missing or non-File entry, stops here with NullPointerException.
        Intrinsics.checkNotNull(file);
        this.file = file;
        Bundle arguments2 = getArguments();
        // getInt returns 0 for a missing key, so only a missing Bundle fails the null check, and a
        // value of 0 falls to the default message.
        Integer num = arguments2 != null ? Integer.valueOf(arguments2.getInt("bundle_type")) : null;
        Intrinsics.checkNotNull(num);
        this.type = num.intValue();
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // Stores the current time in milliseconds under last_time_show_default; apply writes it
        // asynchronously.
        appPreferences.preferences.edit().putLong("last_time_show_default", System.currentTimeMillis()).apply();
        String string = getString(2131886133);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int currentType = this.type;
        DocType docType = DocTypes.UNKNOWN;
        // The message text depends on the conversion type
        String string2;
        // Each listed type has its own format string with the same string inserted; any other
        // value, such as 0 or 7, uses the default format.
        if (currentType == 3) {
            string2 = getString(2131886736, string);
        } else if (currentType == 1) {
            string2 = getString(2131886739, string);
        } else if (currentType == 4) {
            string2 = getString(2131886737, string);
        } else if (currentType == 2) {
            string2 = getString(2131886733, string);
        } else if (currentType == 5) {
            string2 = getString(2131886738, string);
        } else if (currentType == 10) {
            string2 = getString(2131886734, string);
        } else {
            string2 = getString(2131886732, string);
        }
        Intrinsics.checkNotNull(string2);
        SpannableString spannableString = new SpannableString(string2);
        int color = ContextCompat.getColor(requireContext(), 2131100223);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // Color the app name inside the message
        int start = StringsKt.indexOf(string2, string, 0, false);
        spannableString.setSpan(foregroundColorSpan, start, StringsKt.indexOf(string2, string, 0, false) + string.length(), 33);
        ((WelcomeDialogBinding) getBinding()).messageText.setText(spannableString);
        // Eight entries: the inserted string first, followed by seven empty strings; setData
        // receives the list together with true.
        ArrayList titles = CollectionsKt.arrayListOf(new String[]{getString(2131886133), "", "", "", "", "", "", ""});
        TitleItemAdapter titleItemAdapter = new TitleItemAdapter(3);
        this.adapter = titleItemAdapter;
        WelcomeDialogBinding welcomeDialogBinding = (WelcomeDialogBinding) getBinding();
        TitleItemAdapter titleItemAdapter2 = this.adapter;
        if (titleItemAdapter2 != null) {
            welcomeDialogBinding.featureList.setAdapter(titleItemAdapter2);
            TitleItemAdapter titleItemAdapter3 = this.adapter;
            if (titleItemAdapter3 != null) {
                titleItemAdapter3.setData(titles, true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Its injected preferences: the app component's, reached through the host activity's component.
        this.sharedPref = (AppPreferences) ((AppComponentImpl) ((GeneratedComponentManager) requireActivity()).generatedComponent()).appComponent.sharedPrefProvider.get();
        // Before this, the casts require the activity to implement Hilt's
        // GeneratedComponentManager with an AppComponentImpl component, or they throw
        // ClassCastException. Here the host activity is tried first and then the parent fragment.
        // If neither implements DismissListener, or there is no parent fragment (the exception is
        // swallowed), dismissListener stays null.
        if (context instanceof DismissListener) {
            this.dismissListener = (DismissListener) context;
        } else {
            try {
                Fragment requireParentFragment = requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                if (requireParentFragment instanceof DismissListener) {
                    this.dismissListener = (DismissListener) requireParentFragment;
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The listener is told before the base class finishes handling the dismissal.
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with the view button: once that button has set the flag and the external viewer
        // has taken over, the fragment's next resume closes the dialog.
        if (this.dismissPending) {
            dismiss();
        }
    }
}
