package app.anim.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

public final class SingleKeyframeFactory extends ValueKeyframeFactory {
    public SingleKeyframeFactory(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public final BaseKeyframeAnimation createAnimatable() {
        // Always a FloatKeyframeAnimation, whatever int the constructor passed to the base.
        return new FloatKeyframeAnimation((List) this.values);
    }
}
