/*
 * Turns caller flags into a layout choice and an ad unit id, then either hides the frame or starts
 * a native ad request. requestAd inflates a layout chosen by layoutType and finds its loading
 * placeholder, shimmer and ad container. It then builds an AdLoader whose success path goes to
 * NativeAdBinder with those views and the callback, and whose failure path goes to an AdListener.
 * loadNativeAd always reaches the callback through an AdFrameCallback wrapped around the frame, so
 * results land in that frame.
 */
package app.ads;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.App;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.core.AppContext;

import java.util.HashMap;
import java.util.List;

/**
 * Requests a native ad for adFrame. For premium settings no request is made and adFrame goes to
 * AppHelpers.gone instead.
 */
public final class NativeAdLoader {

    public static NativeAd nativeAd;
    public static final HashMap<String, List<NativeAd>> cache = new HashMap<>();

    public static void loadNativeAd(FragmentActivity activity,
                                    FrameLayout adFrame,
                                    int layoutType,
                                    int flags) {

        // Bit value 4 forces layout 3, which requestAd sends to its default layout; for example
        // flags 5 gives 5 & 4 = 4, so layout 3 is used whatever layoutType was.
        if ((flags & 4) != 0) {
            layoutType = 3;
        }

        String adUnitId;
        // Bit value 16 picks the first ad unit id string. The two bits are independent, so flags
        // 20 both forces layout 3 and picks the first id.
        if ((flags & 16) != 0) {
            adUnitId = "YOUR_NATIVE_AD_UNIT_ID_1";
        } else {
            adUnitId = "YOUR_NATIVE_AD_UNIT_ID_2";
        }

        App app = App.instance;
        // When the shared preference reports VIP, the frame is hidden and no request or callback
        // happens at all.
        if (AppContext.getInstance().getSharedPref().isVip()) {
            com.bumptech.glide.AppHelpers.gone(adFrame);
        } else {
            // This path always passes reload as false; only direct callers of requestAd can pass
            // true.
            requestAd(
                    activity,
                    layoutType,
                    new AdFrameCallback(adFrame),
                    adUnitId,
                    false
            );
        }
    }

    public static void requestAd(FragmentActivity activity,
                                 int layoutType,
                                 AdCallback callback,
                                 String adUnitId,
                                 boolean reload) {

        View inflated;

        // Layout values 0, 1, 2 and 4 each have their own layout; 3 and any other value, including
        // negative ones, fall to the default layout.
        switch (layoutType) {
            case 0:
                inflated = activity.getLayoutInflater().inflate(2131558684, null);
                break;
            case 1:
                inflated = activity.getLayoutInflater().inflate(2131558682, null);
                break;
            case 2:
                inflated = activity.getLayoutInflater().inflate(2131558681, null);
                break;
            case 4:
                inflated = activity.getLayoutInflater().inflate(2131558680, null);
                break;
            default:
                inflated = activity.getLayoutInflater().inflate(2131558679, null);
                break;
        }

        // Any of these lookups can come back null if the inflated layout lacks that view. Only
        // loadingLayout is checked before use here, and shimmer is checked in the failure
        // listener.
        ShimmerFrameLayout shimmer = inflated.findViewById(2131362681);
        LinearLayout loadingLayout = inflated.findViewById(2131362765);
        LinearLayout adUnit = inflated.findViewById(2131361891);

        if (loadingLayout != null) {
            com.bumptech.glide.AppHelpers.backgroundColors(
                    2131100478,
                    2131100479,
                    4,
                    loadingLayout
            );
        }

        // A new loader is built on every call, so nothing from an earlier request is reused.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)

                .forNativeAd(new NativeAdBinder(
                        activity,
                        reload,
                        shimmer,
                        adUnit,
                        inflated,
                        layoutType,
                        callback
                ))

                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The loading placeholder goes away and the caller hears of the failure.
                        if (shimmer != null) {
                            shimmer.setVisibility(View.GONE);
                        }
                        callback.onFailed();
                    }
                })

                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // The request is asynchronous; the result arrives later through NativeAdBinder on success
        // or the listener above on failure.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
