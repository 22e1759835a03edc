package app.anim.keyframes;

import animation.Animatable;
import animation.PointAnimation;

import java.util.List;

public final class SingleKeyframeFactory extends ValueKeyframeFactory {
    public SingleKeyframeFactory(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public final Animatable createAnimatable() {
        // Always a PointAnimation, whatever int the constructor passed to the base.
        return new PointAnimation((List) this.values);
    }
}
