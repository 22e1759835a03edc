package app.anim.keyframes;

import animation.Animatable;
import animation.KeyframeAnimation;
import animation.VectorAnimation;
import frames.Keyframe;
import logging.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public final class TempFileKeyframes implements Keyframes {
    public final ArrayList files;

    /**
     * Makes the temp directory if it is absent and ignores the mkdirs result. The list starts
     * empty.
     */
    public TempFileKeyframes() {
        File file = new File(System.getProperty("java.io.tmpdir"));
        if (!file.exists()) {
            file.mkdirs();
        }
        this.files = new ArrayList();
    }

    public TempFileKeyframes(ArrayList arrayList) {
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
                AppLog.logger.log(Level.WARNING, "could not delete file ", e);
            }
        }
        // Reached only when every entry is null, since a non-null entry throws first.
        arrayList.clear();
    }

    @Override
    public Animatable createAnimatable() {
        ArrayList arrayList = this.files;
        // An empty list throws IndexOutOfBoundsException. A static first keyframe picks
        // VectorAnimation even when more keyframes follow.
        if (((Keyframe) arrayList.get(0)).isStatic()) {
            return new VectorAnimation(arrayList, 1);
        }
        return new KeyframeAnimation(arrayList);
    }

    @Override
    public List getKeyframes() {
        // Returns the backing list itself, so outside changes show up here.
        return this.files;
    }

    @Override
    public boolean isStatic() {
        ArrayList arrayList = this.files;
        // Static needs exactly one keyframe, and that keyframe must be static.
        return arrayList.size() == 1 && ((Keyframe) arrayList.get(0)).isStatic();
    }
}
