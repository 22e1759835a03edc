package app.gallery;

import app.files.FileUtils2;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {

  @Override public boolean accept(File pathname) {
    // Only regular files pass; the extension check ignores case, so "PNG" and "png" both match.
    return pathname.isFile()
        && (FileUtils2.getExtension(pathname).equalsIgnoreCase("jpg")
        || FileUtils2.getExtension(pathname).equalsIgnoreCase("png")
        || FileUtils2.getExtension(pathname).equalsIgnoreCase("gif")
        || FileUtils2.getExtension(pathname).equalsIgnoreCase("bmp"));
  }
}
