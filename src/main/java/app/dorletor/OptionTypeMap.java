/*
 * Precomputes a lookup from each Option.Type ordinal to a small case number so a switch over
 * Option.Type can use these ints: MERGE_FILE maps to 1, SPLIT_FILE to 2, CONVERT_FILE to 3, and
 * every other constant stays 0.
 */
package app.dorletor;

import com.torvozo.data.model.Option;

// Maps Option.Type ordinals to switch case numbers.
public abstract class OptionTypeMap {
    public static final int[] $SwitchMap$com$torvozo$data$model$Option$Type;

    static {
        int[] is = new int[Option.Type.values().length];
        // Each assignment is guarded separately, so a constant missing at runtime leaves only its
        // own slot at 0.
        try {
            is[Option.Type.MERGE_FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Option.Type.SPLIT_FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Option.Type.CONVERT_FILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvozo$data$model$Option$Type = is;
    }
}
