/*
 * Common contract for keyframe sources that can build an animation.
 */
package app.anim.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface Keyframes {
    BaseKeyframeAnimation createAnimatable();

    List getKeyframes();

    boolean isStatic();
}
