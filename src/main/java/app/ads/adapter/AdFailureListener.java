/*
 * Hides three ad container views when an ad fails to load. The containers are passed in at
 * construction and kept in final fields. The load-failure callback then marks each one gone
 * through AppHelpers.
 */
package app.ads.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.AppHelpers;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdFailureListener extends AdListener {
    public final ViewGroup bottomContainer;
    public final ViewGroup middleContainer;
    public final ViewGroup topContainer;

    /**
     * The arguments map in order to the top, middle and bottom containers.
     */
    public AdFailureListener(ViewGroup viewGroup, ViewGroup viewGroup2, ViewGroup viewGroup3) {
        super();
        this.topContainer = viewGroup;
        this.middleContainer = viewGroup2;
        this.bottomContainer = viewGroup3;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        AppHelpers.gone(this.topContainer);
        ViewGroup viewGroup = this.middleContainer;
        // The middle and bottom containers pass a not-null check that throws before they are
        // hidden, while the top container goes to AppHelpers.gone unchecked.
        Intrinsics.checkNotNull(viewGroup);
        AppHelpers.gone(viewGroup);
        ViewGroup viewGroup2 = this.bottomContainer;
        Intrinsics.checkNotNull(viewGroup2);
        AppHelpers.gone(viewGroup2);
    }
}
