/*
 * Wraps an ArrayList and delegates iteration, equality, hashing and toString to it. Two instances
 * are therefore equal when their lists hold equal elements in the same order.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageList implements Iterable {
  public final ArrayList items;

  public ImageList(ArrayList items) {
    this.items = items;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ImageList other = (ImageList) o;

    return items.equals(other.items);
  }

  @Override public int hashCode() {
    return items.hashCode();
  }

  @Override public Iterator iterator() {
    return items.iterator();
  }

  @Override public String toString() {
    return items.toString();
  }
}
