/*
 * Maps each Option.Type ordinal to a case number for switches: MERGE_FILE gives 1, SPLIT_FILE
 * gives 2, CONVERT_FILE gives 3, and every other constant gives 0.
 */
package app.scanlist;

import com.torvozo.data.model.Option;

// switch case numbers for the option types
public abstract class OptionTypeMap {
    public static final int[] $SwitchMap$com$torvozo$data$model$Option$Type;

    static {
        int[] table = new int[Option.Type.values().length];
        // Each catch lets the table build even when that constant is absent at runtime, and the
        // slot then stays 0.
        try {
            table[Option.Type.MERGE_FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Option.Type.SPLIT_FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[Option.Type.CONVERT_FILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvozo$data$model$Option$Type = table;
    }
}
