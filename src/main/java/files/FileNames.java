package files;

import java.io.File;

/** Names of files as the screens show them. */
public final class FileNames {
    private FileNames() {
    }

    /** The file's name without its folder and without its extension. */
    public static String displayName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
