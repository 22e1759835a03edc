package com.artifex.solib.animation;

// basic easing functions

public class SOAnimationEasings
{
    /**
     * Types 1 to 30 select a curve, and any other value falls back to linear. The result is start
     * plus the eased fraction times end, so start 10, end 5 and progress 1 give 15.
     */
    public static float ease(int type, float start, float end, float progress)
    {
        float eased;
        switch (type)
        {
            case 1: eased = easeInQuad(progress); break;
            case 2: eased = easeOutQuad(progress); break;
            case 3: eased = easeInOutQuad(progress); break;

            case 4: eased = easeInCubic(progress); break;
            case 5: eased = easeOutCubic(progress); break;
            case 6: eased = easeInOutCubic(progress); break;

            case 7: eased = easeInQuart(progress); break;
            case 8: eased = easeOutQuart(progress); break;
            case 9: eased = easeInOutQuart(progress); break;

            case 10: eased = easeInQuint(progress); break;
            case 11: eased = easeOutQuint(progress); break;
            case 12: eased = easeInOutQuint(progress); break;

            case 13: eased = easeInSine(progress); break;
            case 14: eased = easeOutSine(progress); break;
            case 15: eased = easeInOutSine(progress); break;

            case 16: eased = easeInCirc(progress); break;
            case 17: eased = easeOutCirc(progress); break;
            case 18: eased = easeInOutCirc(progress); break;

            case 19: eased = easeInExpo(progress); break;
            case 20: eased = easeOutExpo(progress); break;
            case 21: eased = easeInOutExpo(progress); break;

            case 22: eased = easeInElastic(progress); break;
            case 23: eased = easeOutElastic(progress); break;
            case 24: eased = easeInOutElastic(progress); break;

            case 25: eased = easeInBounce(progress); break;
            case 26: eased = easeOutBounce(progress); break;
            case 27: eased = easeInOutBounce(progress); break;

            case 28: eased = easeInBack(progress); break;
            case 29: eased = easeOutBack(progress); break;
            case 30: eased = easeInOutBack(progress); break;

            default: eased = linear(progress);
        }

        // Elastic and back curves leave the 0..1 range mid-way, so the result can pass below start
        // or beyond start + end.
        return start + eased * end;
    }

    // Linear: no easing, no acceleration
    public static float linear(float x)
    {
        return x;
    }

    //
    // Quad
    //

    // Quadratic: accelerating from zero velocity
    public static float easeInQuad(float x)
    {
        return x * x;
    }

    // Quadratic: decelerating to zero velocity
    public static float easeOutQuad(float x)
    {
        // Same curve as 1 - (1 - x)^2: x 0.5 gives 0.75.
        return -(x * (x - 2));
    }

    // Quadratic: acceleration until halfway, then deceleration
    public static float easeInOutQuad(float x)
    {
        // Both halves give 0.5 at x 0.5, so the curve has no jump at the switch.
        return x < .5f
            ? 2 * x * x
            : -2 * x * x + 4 * x - 1;
    }

    //
    // Cubic
    //

    // Cubic: accelerating from zero velocity
    public static float easeInCubic(float x)
    {
        return x * x * x;
    }

    // Cubic: decelerating to zero velocity
    public static float easeOutCubic(float x)
    {
        return (x - 1) * (x - 1) * (x - 1) + 1;
    }

    // Cubic: acceleration until halfway, then deceleration
    public static float easeInOutCubic(float x)
    {
        // At x 0.5 the first half gives 4 * 0.125 = 0.5 and the second gives 0.5 * (-1) + 1 = 0.5.
        return x < .5f
            ? 4 * x * x * x
            : .5f * (2 * x - 2) * (2 * x - 2) * (2 * x - 2) + 1;
    }

    //
    // Quartic
    //

    // Quartic: accelerating from zero velocity
    public static float easeInQuart(float x) { return x * x * x * x; }

    // Quartic: decelerating to zero velocity
    public static float easeOutQuart(float x)
    {
        // Shift to x - 1 so the curve mirrors easeInQuart and ends at 1 when x is 1.
        x -= 1;
        return 1 - (x * x * x * x);
    }

    // Quartic: acceleration until halfway, then deceleration
    public static float easeInOutQuart(float x)
    {
        // 8 * 0.5^4 = 0.5, and the second branch with x - 1 = -0.5 also gives 0.5.
        if (x < .5f)
            return 8 * x * x * x * x;
        x -= 1;
        return -8 * x * x * x * x + 1;
    }

    //
    // Quintic
    //

    // Quintic: accelerating from zero velocity
    public static float easeInQuint(float x)
    {
        return x * x * x * x * x;
    }

    // Quintic: decelerating to zero velocity
    public static float easeOutQuint(float x)
    {
        x -= 1;
        return 1 + x * x * x * x * x;
    }

    // Quintic: acceleration until halfway, then deceleration
    public static float easeInOutQuint(float x)
    {
        // 16 * 0.5^5 = 0.5, matching the second half at the midpoint.
        return x < .5f
            ? 16 * x * x * x * x * x
            : .5f * (2 * x - 2) * (2 * x - 2) * (2 * x - 2) * (2 * x - 2) * (2 * x - 2) + 1;
    }

    //
    // Sinusoidal
    //

    // Sinusoidal: accelerating from zero velocity
    public static float easeInSine(float x)
    {
        return (float) Math.sin((x - 1) * Math.PI / 2.0) + 1;
    }

    // Sinusoidal: decelerating to zero velocity
    public static float easeOutSine(float x)
    {
        return (float) Math.sin(x * Math.PI / 2.0);
    }

    // Sinusoidal: acceleration until halfway, then deceleration
    public static float easeInOutSine(float x)
    {
        return 0.5f * (float) (1 - Math.cos(Math.PI * x));
    }

    //
    // Circular
    //

    // Circular: accelerating from zero velocity
    public static float easeInCirc(float x)
    {
        // For x outside 0..1 the square root argument is negative and the result is NaN.
        return 1 - (float) Math.sqrt(1 - (x * x));
    }

    // Circular: decelerating to zero velocity
    public static float easeOutCirc(float x)
    {
        // (2 - x) * x equals 1 - (x - 1)^2, the mirror of easeInCirc.
        return (float) Math.sqrt((2 - x) * x);
    }

    // Circular: acceleration until halfway, then deceleration
    public static float easeInOutCirc(float x)
    {
        // -(2x - 3)(2x - 1) equals 1 - (2x - 2)^2, so x 1 gives exactly 1.
        return x < 0.5f
            ? 0.5f * (1 - (float) Math.sqrt(1 - (4 * (x * x))))
            : 0.5f * ((float) Math.sqrt(-((2 * x) - 3) * ((2 * x) - 1)) + 1);
    }

    //
    // Exponential
    //

    // Exponential: accelerating from zero velocity
    public static float easeInExpo(float x)
    {
        // 2^(10(x - 1)) is about 0.001 at x 0, so x 0 is special-cased to return exactly 0.
        return x == 0
            ? x
            : (float) Math.pow(2,10 * (x - 1));
    }

    // Exponential: decelerating to zero velocity
    public static float easeOutExpo(float x)
    {
        // Without this check x 1 would give 1 - 2^-10, about 0.999, not exactly 1.
        return x == 1
            ? x
            : 1 - (float) Math.pow(2,-10 * x);
    }

    // Exponential: acceleration until halfway, then deceleration
    public static float easeInOutExpo(float x)
    {
        // Pins both endpoints, which the exponential alone would miss by about 0.0005.
        if(x == 0 || x == 1)
            return x;
        else
        {
            return x < 0.5f
                ? 0.5f * (float) Math.pow(2,(20 * x) - 10)
                : 0.5f * (float) (-Math.pow(2,(-20 * x) + 10) + 2);
        }
    }

    //
    // Elastic
    //

    // Exponentially decaying sine wave: accelerating
    public static float easeInElastic(float x)
    {
        // At x 1, sin(13π/2) is 1 and the power is 1, so the curve ends at 1. At x 0 the sine is
        // 0.
        return (float) (Math.sin((13 * Math.PI / 2.0) * x) * Math.pow(2,10 * (x - 1)));
    }

    // Exponentially decaying sine wave: decelerating
    public static float easeOutElastic(float x)
    {
        // At x 0 this gives sin(-13π/2) + 1 = 0, and at x 1 the sine term is 0, giving 1.
        return (float) (Math.sin((-13 * Math.PI / 2.0) * (x + 1)) * Math.pow(2,-10 * x) + 1);
    }

    // Exponentially decaying sine wave: acceleration until halfway, then deceleration
    public static float easeInOutElastic(float x)
    {
        // At x 0.5 the second branch gives 0.5 * (-1 + 2) = 0.5, meeting the first half.
        return x < 0.5f
            ? 0.5f * (float) (Math.sin((13 * Math.PI / 2.0) * (2 * x)) * Math.pow(2, 10 * ((2 * x) - 1)))
            : 0.5f * (float) (Math.sin((-13 * Math.PI / 2.0) * ((2*x - 1) + 1)) * Math.pow(2,-10 * (2 * x - 1)) + 2);
    }

    //
    // Back
    //

    // Back: accelerating from zero velocity
    public static float easeInBack(float x)
    {
        // Dips below 0 before rising. x 0.5 gives 0.125 - 0.5 = -0.375, and x 1 gives 1.
        return x * x * x - x * (float) Math.sin(x * Math.PI);
    }

    // Back: decelerating to zero velocity
    public static float easeOutBack(float x)
    {
        // Mirrors easeInBack, so the curve overshoots above 1 before settling at 1.
        x = 1 - x;
        return 1 - (x * x * x - x * (float) Math.sin(x * Math.PI));
    }

    // Back: acceleration until halfway, then deceleration
    public static float easeInOutBack(float x)
    {
        // x is doubled inside the test. In the second branch Java evaluates the assignment x = 2 -
        // x first, so the remaining factors use the reflected x. Input 0.5 gives 0.5.
        return (x *= 2) < 1
            ? 0.5f * (x * x * x - x * (float) Math.sin(x * Math.PI))
            : 0.5f * (1 - ((x = 2 - x) * x * x - x * (float) Math.sin(x * Math.PI))) + 0.5f;
    }

    //
    // Bounce
    //

    // Bouncing: accelerating from zero velocity
    public static float easeInBounce(float x)
    {
        // Mirrors easeOutBounce in both axes, so it starts at 0 and ends at 1.
        return 1 - easeOutBounce(1 - x);
    }

    // Bouncing: decelerating to zero velocity
    public static float easeOutBounce(float x)
    {
        // Breaks fall at 4/11 and 8/11. Each segment meets 1 at its joins: 121/16 * (4/11)^2 = 1,
        // and 9.075 * (16/121) - 9.9 * 4/11 + 3.4 = 1. The last segment gives exactly 1 at x 1.
        return x < .36363636363636365
            ? (121 * x * x) / 16.0f
            : x < .7272727272727273
            ? 9.075f * x * x - 9.9f * x + 3.4f
            : x < .9
            ? 12.066482f * x * x - 19.635458f * x + 8.898061f
            : 10.8f * x * x - 20.52f * x + 10.72f;
    }

    // Bouncing: acceleration until halfway, then deceleration
    public static float easeInOutBounce(float x)
    {
        // Each half is squeezed into half the time and half the height, meeting at 0.5.
        return x < 0.5f
            ? 0.5f * easeInBounce(x * 2)
            : 0.5f * easeOutBounce(x * 2 - 1) + 0.5f;
    }
}
