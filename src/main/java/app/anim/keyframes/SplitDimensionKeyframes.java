/*
 * Pairs separate x and y float keyframe sources into one position animation, so each axis animates
 * on its own keyframes. It cannot hand out a single keyframe list, and it counts as static only
 * when both axes are.
 */
package app.anim.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public final class SplitDimensionKeyframes implements Keyframes {
    public final SingleKeyframeFactory xKeyframes;
    public final SingleKeyframeFactory yKeyframes;

    public SplitDimensionKeyframes(SingleKeyframeFactory singleKeyframeFactory, SingleKeyframeFactory singleKeyframeFactory2) {
        this.xKeyframes = singleKeyframeFactory;
        this.yKeyframes = singleKeyframeFactory2;
    }

    @Override
    public final BaseKeyframeAnimation createAnimatable() {
        // The casts hold because SingleKeyframeFactory always creates a FloatKeyframeAnimation.
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) this.xKeyframes.createAnimatable(), (FloatKeyframeAnimation) this.yKeyframes.createAnimatable());
    }

    @Override
    public final List getKeyframes() {
        // The two axes keep independent lists, so there is no single list to return; callers must
        // use createAnimatable instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xKeyframes.isStatic() && this.yKeyframes.isStatic();
    }
}
