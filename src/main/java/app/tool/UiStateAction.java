/*
 * Single-argument callback returning Unit, bound to a ToolFileFragment and chosen by mode. Mode 0
 * takes a Boolean and switches the header between the search bar and the title with its actions,
 * moving the keyboard and focus to match. Mode 1 takes a Boolean that shows or hides the convert
 * button. Mode 2 takes a list and, when it is empty, moves the view pager to page 1. Any other
 * mode takes the clicked View and starts the premium intent. The argument is cast without checks,
 * so each instance must receive only its mode's type.
 */
package app.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding2.FragmentToolFileBinding;
import app.intent.IntentFactory;
import app.util.AppUtils;

import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UiStateAction implements Function1 {
    public final ToolFileFragment fragment;
    public final int mode;

    public UiStateAction(ToolFileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch returns Unit, either directly or after the switch.
        Unit unit = Unit.INSTANCE;
        ToolFileFragment this$0 = this.fragment;
        switch (this.mode) {
            case 0:
                Boolean isShow = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean zBooleanValue = isShow.booleanValue();
                // searchEdit is checked before any view changes, so a missing field throws without
                // leaving the header half switched. Its text is cleared both when showing and when
                // hiding, so a reopened search starts empty.
                TextView textView = this$0.searchEdit;
                if (textView != null) {
                    textView.setText("");
                    if (zBooleanValue) {
                        com.bumptech.glide.AppHelpers.visible(((FragmentToolFileBinding) this$0.getBinding()).layoutSearch);
                        com.bumptech.glide.AppHelpers.gone(((FragmentToolFileBinding) this$0.getBinding()).layoutTitle);
                        com.bumptech.glide.AppHelpers.gone(((FragmentToolFileBinding) this$0.getBinding()).layoutActions);
                        // Showing the search bar toggles the keyboard and then requests focus 400
                        // ms later through DelayedAction mode 1, not at once.
                        Context contextRequireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                        AppUtils.toggleSoftKeyboard(contextRequireContext);
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this$0, 1), 400L);
                    } else {
                        // Hiding reverses the three visibility changes and passes the search field
                        // to AppUtils.hideSoftKeyboard.
                        com.bumptech.glide.AppHelpers.gone(((FragmentToolFileBinding) this$0.getBinding()).layoutSearch);
                        com.bumptech.glide.AppHelpers.visible(((FragmentToolFileBinding) this$0.getBinding()).layoutTitle);
                        com.bumptech.glide.AppHelpers.visible(((FragmentToolFileBinding) this$0.getBinding()).layoutActions);
                        Context contextRequireContext2 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                        EditText editText = this$0.searchEdit;
                        if (editText != null) {
                            AppUtils.hideSoftKeyboard(contextRequireContext2, editText);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                            throw null;
                        }
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                throw null;
            case 1:
                Boolean isConvert = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // true shows btnConvert and false hides it; a null argument would throw
                // NullPointerException on unboxing.
                if (isConvert.booleanValue()) {
                    TextView btnConvert = ((FragmentToolFileBinding) this$0.getBinding()).btnConvert;
                    Intrinsics.checkNotNullExpressionValue(btnConvert, "btnConvert");
                    com.bumptech.glide.AppHelpers.visible(btnConvert);
                } else {
                    TextView btnConvert2 = ((FragmentToolFileBinding) this$0.getBinding()).btnConvert;
                    Intrinsics.checkNotNullExpressionValue(btnConvert2, "btnConvert");
                    com.bumptech.glide.AppHelpers.gone(btnConvert2);
                }
                return unit;
            case 2:
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only an empty list triggers the jump. Posting with zero delay runs it on a later
                // pass of the view's message queue, after the current call returns.
                if (list.isEmpty()) {
                    ((FragmentToolFileBinding) this$0.getBinding()).viewPager.postDelayed(new DelayedAction(this$0, 0), 0L);
                }
                break;
            default:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The clicked view is only null-checked. The premium intent is built from the host
                // activity and started from the fragment.
                Intrinsics.checkNotNullParameter(view, "it");
                int i = PremiumActivity.DEFAULT_TAB;
                FragmentActivity fragmentActivityRequireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                this$0.startActivity(IntentFactory.premiumIntent(fragmentActivityRequireActivity));
                break;
        }
        return unit;
    }
}
