package app.anim.keyframes;

import animation.Animatable;

import java.util.List;

/**
 * Implementations may throw from getKeyframes, as SplitDimensionKeyframes does.
 */
public interface Keyframes {
    Animatable createAnimatable();

    List getKeyframes();

    boolean isStatic();
}
