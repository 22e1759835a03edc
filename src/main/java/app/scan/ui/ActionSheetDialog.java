/*
 * Bottom sheet offering three scan choices: clear-and-scan, document scanner, and import from
 * storage. A DialogActionListener routes each choice to the host's ChoiceListener. onAttach finds
 * that listener on the activity first, then on the parent fragment. restoreState either hides the
 * ad frame for VIP users or requests a native ad into it, and observeData wires the three buttons.
 * The view binding is built by hand in inflateBinding.
 */
package app.scan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.NativeAdLoader;

import app.dialog.ChoiceListener;

import app.ads.AdFrameCallback;

import com.App;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.core.AppContext;

import databinding.DialogActionSheetBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import androidx.viewbinding.ViewBindings;

public final class ActionSheetDialog extends HiltFragment<DialogActionSheetBinding> {
    /**
     * Receiver of the three choices. It stays null when neither the activity nor the parent
     * fragment implements ChoiceListener; then a button tap only dismisses the sheet.
     */
    public ChoiceListener listener;

    @Override // app.ui2.BaseBindingBottomSheet
    public final Object inflateBinding() {
        // Inflated without a parent, so the layout's root view becomes the binding's root.
        View viewInflate = getLayoutInflater().inflate(2131558485, null, false);
        // Holds the ID being looked up at each step, so the exception below can name the first
        // required view that was not found.
        int i = 2131362007;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, 2131362007);
        if (linearLayoutCompat != null) {
            i = 2131362026;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, 2131362026);
            if (linearLayoutCompat2 != null) {
                i = 2131362090;
                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, 2131362090);
                if (linearLayoutCompat3 != null) {
                    i = 2131362566;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362566);
                    if (frameLayout != null) {
                        i = 2131362687;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362687);
                        if (frameLayout2 != null) {
                            i = 2131362681;
                            // The shimmer view must be present, but it is not passed to the
                            // binding constructor.
                            if (((ShimmerFrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362681)) != null) {
                                return new DialogActionSheetBinding((LinearLayoutCompat) viewInflate, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, frameLayout, frameLayout2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null. The message carries the resource name
        // of the ID in i at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // app.scan.ui.HiltFragment, androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The activity is checked before the parent fragment, so an activity that implements
        // ChoiceListener wins even when the parent fragment also does.
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        if (fragmentActivityRequireActivity instanceof ChoiceListener) {
            this.listener = (ChoiceListener) fragmentActivityRequireActivity;
            return;
        }
        // Reached only when the activity is not a ChoiceListener. requireParentFragment throws
        // IllegalStateException if the sheet has no parent fragment.
        Fragment fragmentRequireParentFragment = requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(fragmentRequireParentFragment, "requireParentFragment(...)");
        if (fragmentRequireParentFragment instanceof ChoiceListener) {
            this.listener = (ChoiceListener) fragmentRequireParentFragment;
        }
    }

    @Override // app.ui2.BaseBindingBottomSheet
    public void restoreState(Bundle bundle) {
        try {
            HashMap cache = NativeAdLoader.cache;
            FragmentActivity fragmentActivityRequireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
            FrameLayout frameAd = ((DialogActionSheetBinding) getBinding()).frameAd;
            App instance = App.instance;
            // VIP users get the ad frame hidden and no ad is requested.
            if (AppContext.getInstance().getSharedPref().isVip()) {
                com.bumptech.glide.AppHelpers.gone(frameAd);
            } else {
                // Non-VIP users get a native ad request whose result is delivered to frameAd
                // through AdFrameCallback.
                NativeAdLoader.requestAd(fragmentActivityRequireActivity, 3, new AdFrameCallback(frameAd), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", true);
            }
        } catch (Exception e) {
            // Any exception during ad setup, including requireActivity throwing when the sheet is
            // detached, leaves the ad frame hidden instead of crashing the sheet.
            com.bumptech.glide.AppHelpers.gone(((DialogActionSheetBinding) getBinding()).frameAd);
        }
    }

    @Override // app.ui2.BaseBindingBottomSheet
    public void setupViews() {
    }

    @Override // app.ui2.BaseBindingBottomSheet
    public void observeData() {
        // Action IDs 0, 1 and 2 select the branch in DialogActionListener.invoke: clear-and-scan,
        // document scanner and storage import.
        com.bumptech.glide.AppHelpers.onClick(((DialogActionSheetBinding) getBinding()).btnClearAndScan, new DialogActionListener(this, 0));
        com.bumptech.glide.AppHelpers.onClick(((DialogActionSheetBinding) getBinding()).btnDocumentScanner, new DialogActionListener(this, 1));
        com.bumptech.glide.AppHelpers.onClick(((DialogActionSheetBinding) getBinding()).btnFromStorage, new DialogActionListener(this, 2));
    }
}
