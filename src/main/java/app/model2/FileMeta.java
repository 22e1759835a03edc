/*
 * Plain mutable record of a file's name, last-modified time and ready flag.
 */
package app.model2;

public final class FileMeta  {

    public String name;

    public long lastModified;

    public boolean ready;
}
