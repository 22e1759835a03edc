/*
 * Bundles the keyframe sources of one layer transform: anchor point, position, scale, rotation,
 * opacity with its start and end values, and skew with its angle. Each field is a Keyframes source
 * whose createAnimatable builds the matching animation. Scale and opacity are
 * IndexedKeyframeFactory instances, so their stored type decides which animation kind they yield,
 * while the five SingleKeyframeFactory fields always yield float animations.
 */
package app.anim.keyframes;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class AnimatableTransform implements ContentModel {
    public final TempFileKeyframes anchorPoint;
    public final Keyframes position;
    public final IndexedKeyframeFactory scale;
    public final SingleKeyframeFactory rotation;
    public final IndexedKeyframeFactory opacity;
    public final SingleKeyframeFactory startOpacity;
    public final SingleKeyframeFactory endOpacity;
    public final SingleKeyframeFactory skew;
    public final SingleKeyframeFactory skewAngle;

    /**
     * Arguments are stored in the order listed, and five of them share the SingleKeyframeFactory
     * type. Swapping rotation, start opacity, end opacity, skew or skew angle therefore still
     * compiles but sends the values to the wrong role.
     */
    public AnimatableTransform(TempFileKeyframes tempFileKeyframes, Keyframes keyframes, IndexedKeyframeFactory indexedKeyframeFactory, SingleKeyframeFactory singleKeyframeFactory, IndexedKeyframeFactory indexedKeyframeFactory2,
                               SingleKeyframeFactory singleKeyframeFactory2, SingleKeyframeFactory singleKeyframeFactory3, SingleKeyframeFactory singleKeyframeFactory4, SingleKeyframeFactory singleKeyframeFactory5) {
        this.anchorPoint = tempFileKeyframes;
        this.position = keyframes;
        this.scale = indexedKeyframeFactory;
        this.rotation = singleKeyframeFactory;
        this.opacity = indexedKeyframeFactory2;
        this.startOpacity = singleKeyframeFactory2;
        this.endOpacity = singleKeyframeFactory3;
        this.skew = singleKeyframeFactory4;
        this.skewAngle = singleKeyframeFactory5;
    }

    @Override
    public final Content toContent(LottieDrawable typeHolder, LottieComposition composition, BaseLayer layerContext) {
        return null;
    }
}
