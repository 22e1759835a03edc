/*
 * Filled once when the class initializes; switches over Option.Type index this array by ordinal
 * rather than switching on the enum directly.
 */
package app.documents;

import com.torvozo.data.model.Option;

// Maps Option.Type ordinals to the case labels of switches over the type.
public abstract class OptionTypeSwitchMap {
    public static final int[] $SwitchMap$com$torvozo$data$model$Option$Type;

    static {
        int n;
        // Sized to the enum's constant count; slots for constants not listed below stay 0, which
        // matches no case label.
        int[] nArray = new int[Option.Type.values().length];
        // Each write is guarded by NoSuchFieldError, so a constant absent at run time leaves its
        // slot 0 instead of failing class initialization; whatever ordinal PRINT has, that slot
        // holds 1, and DELETE's slot holds 5.
        try {
            n = Option.Type.PRINT.ordinal();
            nArray[n] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            n = Option.Type.SHARE_DOCUMENT.ordinal();
            nArray[n] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            n = Option.Type.RENAME.ordinal();
            nArray[n] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            n = Option.Type.INFORMATION.ordinal();
            nArray[n] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            n = Option.Type.DELETE.ordinal();
            nArray[n] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$com$torvozo$data$model$Option$Type = nArray;
    }
}
