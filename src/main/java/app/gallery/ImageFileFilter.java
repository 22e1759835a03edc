/*
 * Accepts regular files whose extension is jpg, png, gif or bmp, in any letter case.
 */
package app.gallery;


import java.io.File;
import java.io.FileFilter;
import kotlin.io.FilesKt;

public final class ImageFileFilter implements FileFilter {

  @Override public boolean accept(File pathname) {
    // The extension is the text after the last dot, so "a.JPG" passes but "a.jpg.zip" does not.
    return pathname.isFile()
        && (FilesKt.getExtension(pathname).equalsIgnoreCase("jpg")
        || FilesKt.getExtension(pathname).equalsIgnoreCase("png")
        || FilesKt.getExtension(pathname).equalsIgnoreCase("gif")
        || FilesKt.getExtension(pathname).equalsIgnoreCase("bmp"));
  }
}
