/*
 * Firebase component factory whose int kind chooses which object create builds from the container,
 * with one shared instance for each kind 0 through 7. Several kinds request a dependency from the
 * container before building, which makes the container provide it first. Case 4 also starts a
 * background thread before returning its cleaner.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import app.torvozo.holder.HandleWrapper;
import app.torvozo.holder.TaggedHolder;

import app.mlkit.CleanupHook;
import app.mlkit.CleanupReference;
import app.mlkit.ComponentLogger;
import app.mlkit.MlKitOptions;
import app.mlkit.NoopLogger;
import app.mlkit.ReferenceCleaner;

import app.feature.FeatureComponent;

import app.support.AppBridge;

import com.google.android.gms.internal.mlkit_common.zztd;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import app.runnables.TaskRunnable;

public final class CommonComponentFactory implements ComponentFactory {
    public static final CommonComponentFactory FACTORY_ZERO = new CommonComponentFactory(0);
    public static final CommonComponentFactory FACTORY_ONE = new CommonComponentFactory(1);
    public static final CommonComponentFactory FACTORY_TWO = new CommonComponentFactory(2);
    public static final CommonComponentFactory FACTORY_THREE = new CommonComponentFactory(3);
    public static final CommonComponentFactory FACTORY_FOUR = new CommonComponentFactory(4);
    public static final CommonComponentFactory FACTORY_FIVE = new CommonComponentFactory(5);
    public static final CommonComponentFactory FACTORY_SIX = new CommonComponentFactory(6);
    public static final CommonComponentFactory FACTORY_SEVEN = new CommonComponentFactory(7);
    /**
     * Fixed at construction; kinds outside 0 to 6, including 7 and any negative value, build a
     * HandleWrapper.
     */
    public final int kind;

    public CommonComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Each kind builds a different component of the common module.
        switch (this.kind) {
            case 0:
                // The fetched options are not kept; the call only makes the container provide them
                // before FeatureComponent is built.
                container.get(MlKitOptions.class);
                return new FeatureComponent();
            case 1:
                return new ComponentLogger();
            case 2:
                // Gets every HandleWrapper registered without a qualifier, as a set that may be
                // empty.
                return new TaggedHolder(container.setOf(Qualified.unqualified(HandleWrapper.class)));
            case 3:
                container.getProvider(ComponentLogger.class);
                return new NoopLogger();
            case 4:
                ReferenceCleaner referenceCleaner = new ReferenceCleaner();
                ReferenceQueue referenceQueue = referenceCleaner.queue;
                Set set = referenceCleaner.references;
                // The cleaner's own CleanupReference goes into its set, tied to its queue, before
                // the thread starts.
                set.add(new CleanupReference(referenceCleaner, referenceQueue, set));
                Thread thread = new Thread(new TaskRunnable(2, referenceQueue, set), "MlKitCleaner");
                // Daemon, so the thread named MlKitCleaner does not keep the process alive; it
                // runs TaskRunnable over the same queue and set.
                thread.setDaemon(true);
                thread.start();
                return referenceCleaner;
            case 5:
                container.get(ReferenceCleaner.class);
                return new CleanupHook();
            case 6:
                container.get(MlKitOptions.class);
                zztd.zzb("common");
                return new AppBridge(0);
            default:
                return new HandleWrapper(container.getProvider(AppBridge.class));
        }
    }
}
