package app.anim.keyframes;

import animation.Animatable;
import animation.PointAnimation;
import animation.SplitPointAnimation;

import java.util.List;

public final class SplitDimensionKeyframes implements Keyframes {
    public final SingleKeyframeFactory xKeyframes;
    public final SingleKeyframeFactory yKeyframes;

    public SplitDimensionKeyframes(SingleKeyframeFactory singleKeyframeFactory, SingleKeyframeFactory singleKeyframeFactory2) {
        this.xKeyframes = singleKeyframeFactory;
        this.yKeyframes = singleKeyframeFactory2;
    }

    @Override
    public final Animatable createAnimatable() {
        // The casts hold because SingleKeyframeFactory always creates a PointAnimation.
        return new SplitPointAnimation((PointAnimation) this.xKeyframes.createAnimatable(), (PointAnimation) this.yKeyframes.createAnimatable());
    }

    @Override
    public final List getKeyframes() {
        // The two axes keep separate lists, so there is no single list to return.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are static.
        return this.xKeyframes.isStatic() && this.yKeyframes.isStatic();
    }
}
