/*
 * Builds a table indexed by Option.Type ordinal once, when the class loads. It maps MERGE_FILE,
 * SPLIT_FILE and CONVERT_FILE to the switch case numbers 1, 2 and 3, and leaves every other
 * constant at 0.
 */
package app.search2;

import com.torvozo.data.model.Option;

/**
 * Maps {@link Option.Type} constants to switch case numbers.
 */
public abstract class OptionTypeMapping {
    public static final int[] $SwitchMap$com$torvozo$data$model$Option$Type;

    static {
        int[] mapping = new int[Option.Type.values().length];
        // Each store is guarded, so a constant missing at run time keeps its slot at 0.
        try {
            mapping[Option.Type.MERGE_FILE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Option.Type.SPLIT_FILE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Option.Type.CONVERT_FILE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$torvozo$data$model$Option$Type = mapping;
    }
}
