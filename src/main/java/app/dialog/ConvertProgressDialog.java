/*
 * Shows the progress of a conversion whose state lives in a ConvertViewModel taken from the host
 * activity. inflateBinding builds the view binding and fails fast if a required view is absent.
 * restoreState reads the view model to set the title, shows the size line for larger files and
 * observes progressLiveData with this fragment as lifecycle owner. observeData gives the cancel
 * text and the action layout their click listeners. onDismiss cancels DocFileProvider's scan and
 * clears the main-thread handler.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.AppHelpers;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torvozo.R;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.data.model.ToolConvert;
import com.torvozo.data.model.ToolFile;

import java.io.File;

import app.binding2.ConvertProgressBinding;
import app.convert.ConvertViewModel;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.docs2.DocFileProvider;
import app.tool.ToolConvertSwitchMap;
import app.ui2.BaseBindingDialogFragment;
import app.util3.FileUtils2;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

public final class ConvertProgressDialog extends BaseBindingDialogFragment<ConvertProgressBinding> {
    /**
     * Bound to the main looper; onDismiss removes every pending callback and message on it, so
     * none runs after the dialog closes.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The three providers give the activity's store, extras and factory, so the first getValue
     * returns the ConvertViewModel held by the activity, the same one other users of that
     * activity's store see.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConvertViewModel.class), new ActivityViewModelProvider(this, 0), new ActivityViewModelProvider(this, 1), new ActivityViewModelProvider(this, 2));

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent and attachToRoot false; the root is cast to FrameLayout when the
        // binding is built, so the layout's root must be a FrameLayout.
        View view = getLayoutInflater().inflate(2131558525, (ViewGroup) null, false);
        // i always holds the ID being checked, so if a lookup fails the exception below can name
        // that view.
        int i = R.id.action_layout;
        ShadowLayout actionLayout = (ShadowLayout) ViewBindings.findChildViewById(view, i);
        if (actionLayout != null) {
            i = R.id.circular_loading;
            CircularProgressBar circularLoading = (CircularProgressBar) ViewBindings.findChildViewById(view, i);
            if (circularLoading != null) {
                // These views are checked for presence only and are not kept in the binding.
                i = 2131362226;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                    i = 2131362229;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                        i = 2131362598;
                        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = 2131363343;
                            if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.txt_cancel_anim;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = R.id.txt_cancel_colored;
                                    TextView cancelText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (cancelText != null) {
                                        i = R.id.txt_title;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (titleText != null) {
                                            i = R.id.txt_total_mb;
                                            TextView sizeText = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (sizeText != null) {
                                                // The binding keeps the root plus five child views:
                                                // action layout, progress bar, cancel text, title
                                                // and size text.
                                                return new ConvertProgressBinding((FrameLayout) view, actionLayout, circularLoading, cancelText, titleText, sizeText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if txt_title is absent, i still holds R.id.txt_title and the message names
        // that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Kind 0 goes to the cancel text and kind 1 to the action layout; DismissClickListener acts on
     * the kind.
     */
    @Override
    public final void observeData() {
        ((ConvertProgressBinding) getBinding()).cancelText.setOnClickListener(new DismissClickListener(this, 0));
        ((ConvertProgressBinding) getBinding()).actionLayout.setOnClickListener(new DismissClickListener(this, 1));
    }

    /**
     * Does nothing; titles, visibility and the progress observer are all set in restoreState.
     */
    @Override
    public final void setupViews() {
    }

    /**
     * savedInstanceState is not read; every value comes from the activity-scoped view model.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        ToolConvert convert;
        Lazy viewModelLazy = this.viewModel;
        // While converting, a fixed title is shown and the cancel text is hidden; the type-based
        // title below is then skipped.
        if (((ConvertViewModel) viewModelLazy.getValue()).converting) {
            ((ConvertProgressBinding) getBinding()).titleText.setText(getString(2131886389));
            AppHelpers.gone(((ConvertProgressBinding) getBinding()).cancelText);
        } else {
            ToolFile toolFile = ((ConvertViewModel) viewModelLazy.getValue()).toolFile;
            if (toolFile != null) {
                convert = toolFile.getType();
            } else {
                convert = null;
            }
            // A null toolFile or a null type gives the key -1, which falls to the default title;
            // otherwise the enum ordinal is mapped to case 1 or 2, and any other mapped value also
            // takes the default.
            switch (convert == null ? -1 : ToolConvertSwitchMap.$SwitchMap$com$torvozo$data$model$ToolConvert[convert.ordinal()]) {
                case 1:
                    ((ConvertProgressBinding) getBinding()).titleText.setText(getString(2131886200));
                    break;
                case 2:
                    ((ConvertProgressBinding) getBinding()).titleText.setText(getString(2131887372));
                    break;
                default:
                    ((ConvertProgressBinding) getBinding()).titleText.setText(getString(2131886211));
                    break;
            }
        }
        // The value may be null when no file is selected, and then the size text keeps its layout
        // visibility.
        File file = (File) ((ConvertViewModel) viewModelLazy.getValue()).selectedFileLiveData.getValue();
        // Shown at 30 KB or more: a file of 29.9 KB leaves it as is, one of 30.0 KB makes it
        // visible; nothing here hides it again.
        if (file != null && 30.0f <= FileUtils2.fileSizeKb(file)) {
            AppHelpers.visible(((ConvertProgressBinding) getBinding()).sizeText);
        }
        ((ConvertViewModel) viewModelLazy.getValue()).progressLiveData.observe(this, new FunctionObserverAdapter(new UiActionHandler(this, 1), 0));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // getClass only dereferences lock, so a null lock throws NullPointerException before the
        // scan is cancelled.
        DocFileProvider.lock.getClass();
        // Runs before super.onDismiss, so the scan is cancelled first.
        DocFileProvider.cancelScan();
        super.onDismiss(dialog);
        // Cleared after super.onDismiss; the null token matches every callback and message on this
        // handler.
        this.handler.removeCallbacksAndMessages((Object) null);
    }
}
