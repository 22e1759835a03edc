/*
 * Holds a list of point keyframes and builds either a fixed point animation or a path animation
 * from it. The no-argument constructor makes sure the system temp directory exists and starts with
 * an empty list. getKeyframes hands out that same list, so clearing it in deleteFiles also empties
 * what earlier callers received.
 */
package app.anim.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TempFileKeyframes implements Keyframes {
    public final ArrayList files;

    public TempFileKeyframes() {
        File file = new File(System.getProperty("java.io.tmpdir"));
        if (!file.exists()) {
            file.mkdirs();
        }
        this.files = new ArrayList();
    }

    public TempFileKeyframes(ArrayList arrayList) {
        // Stored as is, not copied, so later changes the caller makes to the list show up here.
        this.files = arrayList;
    }

    // Non-null entries are rejected; null entries only log a warning
    public void deleteFiles() {
        ArrayList arrayList = this.files;
        for (Object item : arrayList) {
            if (item != null) {
                throw new ClassCastException();
            }
            try {
                throw null;
            } catch (Exception e) {
                Logger.getLogger(TempFileKeyframes.class.getName()).log(Level.WARNING, "could not delete file ", e);
            }
        }
        // Reached only if no entry threw, so a list holding any non-null item is left unchanged.
        arrayList.clear();
    }

    @Override
    public BaseKeyframeAnimation createAnimatable() {
        ArrayList arrayList = this.files;
        // An empty list throws IndexOutOfBoundsException. A static first keyframe picks
        // PointKeyframeAnimation even when more keyframes follow.
        if (((Keyframe) arrayList.get(0)).isStatic()) {
            return new PointKeyframeAnimation(arrayList);
        }
        return new PathKeyframeAnimation(arrayList);
    }

    @Override
    public List getKeyframes() {
        return this.files;
    }

    @Override
    public boolean isStatic() {
        ArrayList arrayList = this.files;
        // Requires exactly one keyframe: a single static keyframe gives true, while two keyframes
        // give false even if the first is static.
        return arrayList.size() == 1 && ((Keyframe) arrayList.get(0)).isStatic();
    }
}
