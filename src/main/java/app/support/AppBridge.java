package app.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.google.gson.internal.ObjectConstructor;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.torvozo.data.model.ToolFile;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import com.bumptech.glide.util.pool.FactoryPools;

import android.text.Spanned;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;

public class AppBridge implements ViewPager.PageTransformer, ObjectConstructor, StackTraceTrimmingStrategy, BitmapPool, FactoryPools.Factory, Lifecycle, RequestManagerTreeNode, ModelLoaderFactory {
    public static AppBridge instance;
    public static volatile AppBridge sharedInstance;

    /**
     * Each call allocates a fresh bitmap of the requested size and config, since nothing is ever
     * pooled.
     */
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        switch (this.kind) {
            default:
                return Bitmap.createBitmap(width, height, config);
        }
    }

    // Selects which of the merged behaviours this instance stands for
    public final int kind;

    public AppBridge(int i) {
        this.kind = i;
    }

    /**
     * The intent always carries bundle_type 0, so callers supply only the JSON text of the cached
     * scan images.
     */
    public static Intent createScanIntent(Context base, String bundleJson) {
        Intent intent = new Intent(base, ViewFileScanActivity.class);
        intent.putExtra("bundle_cache_image_scan", bundleJson);
        intent.putExtra("bundle_type", 0);
        return intent;
    }

    /**
     * Both arguments are ignored; the instance takes kind 16, which no switch here handles
     * separately.
     */
    public AppBridge(RequestManagerRetriever retriever, FragmentManager fragmentManager) {
        this(16);
    }

    // Bits of defaults select the default value of the tool file (4) and of the view flag (8)
    public static Intent createToolFileIntent(Context context, String bundleJson, ToolFile bundleDocFileOriginal, int defaults) {
        // For example, defaults 12 sets both bits, so the intent carries a null tool file and
        // view_document_start false; defaults 0 passes the given file and true.
        ToolFile toolFile = (defaults & 4) != 0 ? null : bundleDocFileOriginal;
        boolean viewDocumentStart = (defaults & 8) == 0;
        Intent intent = new Intent(context, ToolFileActivity.class);
        intent.putExtra("docFileJson", bundleJson);
        intent.putExtra("bundle_tool_file", toolFile);
        intent.putExtra("view_document_start", viewDocumentStart);
        return intent;
    }

    // Keeps at most ten consecutive repeats of a recurring block of frames
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] array) {
        // Maps each frame to the last index where it started a block or was copied singly; the gap
        // back to that index gives the length of a candidate repeating block.
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
        StackTraceElement[] trimmed = new StackTraceElement[array.length];
        int repetitions = 1;
        int trimmedLength = 0;
        int next;
        for (int index = 0; index < array.length; index = next + 1) {
            StackTraceElement element = array[index];
            Integer previous = lastIndex.get(element);
            repeat:
            {
                if (previous != null) {
                    int previousIndex = previous;
                    int blockLength = index - previousIndex;
                    // A block only counts as a repeat if a full copy of it fits before the end and
                    // every frame equals the block just before it; otherwise the frame is kept on
                    // its own.
                    if (index + blockLength <= array.length) {
                        int offset = 0;
                        while (true) {
                            if (offset >= blockLength) {
                                if (repetitions < 10) {
                                    // Trace for A B A B A B C: at index 2 the block A B matches
                                    // indices 0–1, so it is copied and repetitions becomes 2. The
                                    // ninth matching repeat brings repetitions to 10, and later
                                    // repeats are skipped without copying, leaving ten blocks in
                                    // all.
                                    System.arraycopy(array, index, trimmed, trimmedLength, blockLength);
                                    trimmedLength += blockLength;
                                    repetitions++;
                                }
                                // The whole matched block is consumed whether or not it was
                                // copied; the loop's increment then moves to the frame after it.
                                next = index + blockLength - 1;
                                break repeat;
                            }
                            if (!array[previousIndex + offset].equals(array[index + offset])) {
                                break;
                            }
                            offset++;
                        }
                    }
                }
                trimmed[trimmedLength] = array[index];
                trimmedLength++;
                // Any frame that does not start a matching block ends the run, so counting starts
                // over.
                repetitions = 1;
                next = index;
            }
            lastIndex.put(element, index);
        }
        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmed, 0, result, 0, trimmedLength);
        // When nothing was dropped, including for an empty input, the original array is returned
        // rather than the copy.
        return trimmedLength < array.length ? result : array;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // The listener is started at once and never stored, so it never receives later lifecycle
        // events and removeListener has nothing to undo.
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * A maximum size of zero matches a pool that keeps no bitmaps.
     */
    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public void put(Bitmap bitmap) {
        // The returned bitmap is recycled immediately, so the caller must not touch it after
        // handing it back.
        bitmap.recycle();
    }

    @Override
    public void trimMemory(int i) {
    }

    /**
     * A new SHA-256 digest is built on every call; Java platforms are required to provide SHA-256,
     * so the wrapped exception is not expected.
     */
    @Override
    public Object create() {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return digest;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void clearMemory() {
    }

    /**
     * True only for text carrying spans; plain strings count as unformatted.
     */
    public boolean isFormatted(CharSequence charSequence) {
        switch (this.kind) {
            default:
                return charSequence instanceof Spanned;
        }
    }

    /**
     * No child request managers are reported.
     */
    @Override
    public Set getDescendants() {
        return Collections.emptySet();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        switch (this.kind) {
            default:
                // Adapts the registered GlideUrl-to-InputStream loader so that Uri models are
                // fetched through it.
                return new UrlUriLoader(registry.build(GlideUrl.class, InputStream.class));
        }
    }

    @Override
    public void teardown() {
    }

    /**
     * Position f is the page's offset from the centre, negative to the left and positive to the
     * right.
     */
    @Override
    public void transformPage(View view, float f) {
        switch (this.kind) {
            default:
                int width = view.getWidth();
                if (f < -1.0f) {
                    view.setAlpha(0.0f);
                    return;
                } else if (f <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setTranslationX(0.0f);
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    return;
                } else if (f <= 1.0f) {
                    view.setAlpha(1.0f - f);
                    view.setTranslationX((-f) * width);
                    float abs = ((1.0f - Math.abs(f)) * 0.25f) + 0.75f;
                    view.setScaleX(abs);
                    view.setScaleY(abs);
                    return;
                } else {
                    view.setAlpha(0.0f);
                    return;
                }
        }
    }

    @Override
    public Object construct() {
        // Kind 22 yields an insertion-ordered set; every other kind yields a TreeMap, whose keys
        // are sorted by natural ordering.
        switch (this.kind) {
            case 22:
                return new LinkedHashSet();
            default:
                return new TreeMap();
        }
    }
}
