package screen;

/**
 * A screen whose members Hilt injects by hand: inject() runs the injection (the generated
 * Hilt_* activities declare the same hook).
 */
public interface EditorHost {
    void inject();
}
