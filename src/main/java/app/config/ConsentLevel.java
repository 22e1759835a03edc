/*
 * Three consent levels, FULL, MINIMUM and NONE, with no data or behaviour attached.
 */
package app.config;

public enum ConsentLevel {
    FULL,
    MINIMUM,
    NONE
}
