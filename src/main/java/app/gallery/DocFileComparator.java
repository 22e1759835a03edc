/*
 * Orders DocFile objects by file name through the supplied comparator, with the direction chosen
 * by mode.
 */
package app.gallery;

import com.torvozo.data.model.DocFile;

import java.util.Comparator;

public final class DocFileComparator implements Comparator<DocFile> {
  public final int mode;
  public final Comparator mComparator;

  public DocFileComparator(Comparator comparator, int mode) {
    this.mode = mode;
    mComparator = comparator;
  }

  @Override
  public int compare(DocFile lhs, DocFile rhs) {
    // Modes 0, 3 and 4 compare in ascending order. Modes 1, 2 and any other value swap the
    // arguments. For example, in mode 1 with names "a" and "b", a natural-order comparator puts
    // "b" first.
    switch (mode) {
      case 1:
        return mComparator.compare(rhs.getFileName(), lhs.getFileName());
      case 2:
        return mComparator.compare(rhs.getFileName(), lhs.getFileName());
      case 3:
        return mComparator.compare(lhs.getFileName(), rhs.getFileName());
      case 4:
        return mComparator.compare(lhs.getFileName(), rhs.getFileName());
      case 0:
        return mComparator.compare(lhs.getFileName(), rhs.getFileName()); //name asc
      default:
        return mComparator.compare(rhs.getFileName(), lhs.getFileName());  //name desc
    }
  }
}
