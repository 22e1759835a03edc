package app.anim.keyframes;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

/**
 * Base of the keyframe values: kind 0 takes a list of keyframes, any other kind one static value.
 */
public abstract class ValueKeyframeFactory implements Keyframes {
    public final List values;

    public ValueKeyframeFactory(Object obj, int kind) {
        this.values = kind == 0 ? (List) obj : Collections.singletonList(new Keyframe(obj));
    }

    @Override
    public List getKeyframes() {
        return this.values;
    }

    @Override
    public boolean isStatic() {
        return this.values.isEmpty() || (this.values.size() == 1 && ((Keyframe) this.values.get(0)).isStatic());
    }
}
