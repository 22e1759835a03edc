package assets;

import android.content.res.AssetManager;

/**
 * The application's AssetManager, set by the main screen when it starts.
 */
public final class AssetHolder {
    public static AssetManager assetManager;

    private AssetHolder() {
    }
}
