/*
 * Wraps a keyframe list and turns it into one of seven animation kinds, chosen by an integer type
 * fixed at construction.
 */
package app.anim.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.List;

public final class IndexedKeyframeFactory extends ValueKeyframeFactory {
    /**
     * Read only in createAnimatable. For example, 1 yields a ScaleKeyframeAnimation and 9 falls to
     * the default shape animation.
     */
    public final int type;

    public IndexedKeyframeFactory(List list, int i) {
        // The base always receives 0 here, whatever i is, so the caller's choice lives only in the
        // type field.
        super(list, 0);
        this.type = i;
    }

    // The type chosen at construction selects the animation kind
    @Override
    public final BaseKeyframeAnimation createAnimatable() {
        // Types 0 to 5 map as listed; any other value falls back to ShapeKeyframeAnimation.
        return switch (this.type) {
            case 0 -> new IntegerKeyframeAnimation((List) this.values);
            case 1 -> new ScaleKeyframeAnimation((List) this.values);
            case 2 -> new TextKeyframeAnimation((List) this.values);
            case 3 -> new PointKeyframeAnimation((List) this.values);
            case 4 -> new GradientColorKeyframeAnimation((List) this.values);
            case 5 -> new ColorKeyframeAnimation((List) this.values);
            default -> new ShapeKeyframeAnimation((List) this.values);
        };
    }
}
