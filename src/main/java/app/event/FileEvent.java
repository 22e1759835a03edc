/*
 * Event that carries one java.io.File, set once at construction.
 */
package app.event;

import java.io.File;

public final class FileEvent {
    public final File file;

    public FileEvent(File file) {
        this.file = file;
    }
}
