package ads;

/**
 * App-wide ad timing: the remote-config plan and the times ads were last loaded, shown and closed
 * (milliseconds since the epoch).
 */
public final class AdsState {
    /** Remote config "ads_range". */
    public static long adsRange;
    /** Remote config "interstitial_ads_splash": an interstitial may follow the splash. */
    public static boolean interstitialSplash;
    /** Ad plan 1, 2 or 3, from the days since the first open (see RemoteConfigManager). */
    public static int planType;
    /** Least time between two app-open ads, from the plan. */
    public static long openOpenGapMillis;
    /** When a full-screen ad was last closed. */
    public static long lastDismissed;
    /** When the rewarded ad was last loaded. */
    public static long lastLoaded;
    /** When an app-open ad was last shown. */
    public static long lastShown;

    private AdsState() {
    }
}
