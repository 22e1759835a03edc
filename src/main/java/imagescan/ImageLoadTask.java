package imagescan;

import android.net.Uri;

import com.torvozo.data.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Fills the view model's images with the image files of its cache folder, by name, and their
 * paths as the initial page order. reload clears what was loaded before.
 */
public final class ImageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageScanViewModel viewModel;
    public final boolean reload;

    public ImageLoadTask(ImageScanViewModel viewModel, boolean reload, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.reload = reload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLoadTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageLoadTask(this.viewModel, this.reload, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ImageScanViewModel vm = this.viewModel;
        vm.showLoading();
        // The screen may read the lists while they fill, so the task fills copies and hands them over at the end.
        ArrayList images = this.reload ? new ArrayList() : new ArrayList(vm.images);
        ArrayList orderedPaths = this.reload ? new ArrayList() : new ArrayList(vm.orderedPaths);
        File[] files = vm.cacheFile.isDirectory() ? vm.cacheFile.listFiles() : new File[]{vm.cacheFile};
        if (files != null) {
            Arrays.sort(files);
            int id = 0;
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (!file.isFile() || !(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    continue;
                }
                images.add(new Image(id++, file.getAbsolutePath(), Uri.fromFile(file), 0, file.getParent(), 0));
                orderedPaths.add(file.getAbsolutePath());
            }
        }
        vm.images = images;
        vm.orderedPaths = orderedPaths;
        vm.hideLoading();
        return Unit.INSTANCE;
    }
}
