/*
 * Static holder for the default ConsentLevel, fixed at MINIMUM by a final field.
 */
package app.config;

public abstract class ConsentDefaults {
    public static final ConsentLevel defaultLevel = ConsentLevel.MINIMUM;
}
