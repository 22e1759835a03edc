package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.loading.LoadingDialog;
import androidx.activity.OnBackPressedCallback;

import com.torvozo.common.ads.interstitial.InterstitialManager;

import org.greenrobot.eventbus.EventBus;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

/**
 * Base fragment that holds a view binding, provides a LoadingDialog,
 * and optionally registers with EventBus.
 *
 * @param <T> the view binding class inflated by this fragment.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment implements BaseScreen {
    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    public final String tag = getClass().getSimpleName();

    public ViewBinding _binding;
    /**
     * True from onPause until the next onResume, and false before the first pause.
     */
    public boolean isPaused;
    /**
     * Null until onViewCreated, and replaced for every new view.
     */
    public LoadingDialog dialogLoading;

    public final T getBinding() {
        return (T) _binding;
    }

    public final LoadingDialog getDialogLoading() {
        return dialogLoading;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = (ViewBinding) inflateBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        this.dialogLoading = new LoadingDialog(context);
        // This check depends only on the runtime class, and onDestroyView unregisters under the
        // same check, so the two calls always pair up.
        if (requiresEventBus()) {
            EventBus.getDefault().register(this);
        }
        View root = getBinding().getRoot();
        com.bumptech.glide.AppHelpers.backgroundColors(0, 0, 3, root);
        restoreState(savedInstanceState);
        setupViews();
        observeData();
    }

    @Override
    public void onDestroyView() {
        if (requiresEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Relies on onViewCreated having created the loading dialog. It is dismissed before the
        // view is torn down.
        getDialogLoading().dismiss();
        super.onDestroyView();
    }

    /**
     * Whether this fragment registers with EventBus; the fragments that subscribe (the document
     * lists) override this to return true.
     */
    public boolean requiresEventBus() {
        return false;
    }

    /**
     * Attaches a click listener to the layout, when given, and a back-press
     * callback tied to the view lifecycle, both built from the callback.
     */
    public final void bindClickAndBack(FrameLayout frameLayout, Function0 callback) {
        // A null layout only skips the click listener. The back callback is still added.
        if (frameLayout != null) {
            frameLayout.setOnClickListener(view -> callback.invoke());
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        // Calling this without a view throws.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                callback.invoke();
            }
        });
    }

    /**
     * Shows an interstitial ad through {@link InterstitialManager}, passing the callback on.
     */
    public static void showInterstitialThen(BaseBindingFragment fragment, Function0 callback) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment shows no ad, and the callback is not passed on.
        if (activity != null) {
            InterstitialManager.INSTANCE.showAd(activity, () -> callback.invoke(), false);
        }
    }
}
