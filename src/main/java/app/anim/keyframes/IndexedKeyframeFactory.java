package app.anim.keyframes;

import animation.Animatable;
import animation.ColorAnimation;
import animation.ScalarAnimation;
import animation.VectorAnimation;

import java.util.List;

public final class IndexedKeyframeFactory extends ValueKeyframeFactory {
    public final int type;

    /**
     * The base always receives 0; the type argument is stored here instead.
     */
    public IndexedKeyframeFactory(List list, int i) {
        super(list, 0);
        this.type = i;
    }

    // The type chosen at construction selects the animation kind
    @Override
    public final Animatable createAnimatable() {
        // Types 0 to 5 map as listed; any other value falls back to ScalarAnimation with 2.
        return switch (this.type) {
            case 0 -> new ScalarAnimation((List) this.values, 0);
            case 1 -> new VectorAnimation((List) this.values, 0);
            case 2 -> new ScalarAnimation((List) this.values, 1);
            case 3 -> new VectorAnimation((List) this.values, 1);
            case 4 -> new VectorAnimation((List) this.values, 2);
            case 5 -> new ColorAnimation((List) this.values);
            default -> new ScalarAnimation((List) this.values, 2);
        };
    }
}
