package config;

import support.ResizeOptions;

/**
 * The resize settings the compress tool uses.
 */
public final class ResizeConfig {
    public static final ResizeOptions DEFAULT = new ResizeOptions(50);

    private ResizeConfig() {
    }
}
