/*
 * Gathers many unrelated sort orders into one Comparator. Each case casts both items to a single
 * type and compares a single key. The DocFile cases order by getCreateTime, getTimeFavorite or
 * getSizeFileKb: ascending when the first item's value is passed first, descending when the
 * arguments are swapped. Other cases order Image select times, Views by elevation or top, int
 * arrays by their first element, and byte arrays. Kotlin's compareValues treats null as smaller
 * than any value.
 */
package app.convert;

import android.view.View;


import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Image;

import java.util.Comparator;

import androidx.core.view.ViewCompat;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator whose ordering is selected by {@code comparatorType}.
 */
public final class SortComparator implements Comparator {
    /**
     * Fixed at construction. search in ConvertViewModel uses 0 and 1, which both put the newer
     * createTime first.
     */
    public final int comparatorType;

    public SortComparator(int type) {
        this.comparatorType = type;
    }

    @Override
    public final int compare(Object firstItem, Object secondItem) {
        int resultValue = 0;
        switch (this.comparatorType) {
            case 0: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                // Arguments are swapped, so a larger createTime sorts first. An item with 9
                // against one with 5 gives compareValues(5, 9) < 0, placing 9 first. Cases 1, 6,
                // 14 and 23 give the same order.
                return ComparisonsKt.compareValues(second.getCreateTime(), first.getCreateTime());
            }

            case 1: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getCreateTime(), first.getCreateTime());
            }

            case 2: {
                Image first = (Image) firstItem;
                Image second = (Image) secondItem;
                // Ascending by getTimeSelect, so the smaller value comes first.
                return ComparisonsKt.compareValues(first.getTimeSelect(), second.getTimeSelect());
            }

            // Case 3 was a library's own ordering of its package-private items by an order field;
            // that library sorts them itself.

            case 4: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                // Ascending createTime, oldest first. Cases 13 and 20 give the same order.
                return ComparisonsKt.compareValues(first.getCreateTime(), second.getCreateTime());
            }

            case 5: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                // Ascending getTimeFavorite. Cases 15 and 21 match it, while 7, 16 and 24 give the
                // reverse order.
                return ComparisonsKt.compareValues(first.getTimeFavorite(), second.getTimeFavorite());
            }

            case 6: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getCreateTime(), first.getCreateTime());
            }

            case 7: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getTimeFavorite(), first.getTimeFavorite());
            }

            // Case 8 was a library's own ordering by a rank field; that library sorts them itself.

            case 9: {
                View firstView = (View) firstItem;
                View secondView = (View) secondItem;
                // A larger ViewCompat.getZ value sorts first, and equal values tie.
                float firstElevation = ViewCompat.getZ(firstView);
                float secondElevation = ViewCompat.getZ(secondView);
                if (firstElevation > secondElevation) {
                    resultValue = -1;
                } else if (firstElevation < secondElevation) {
                    resultValue = 1;
                } else {
                    resultValue = 0;
                }
                return resultValue;
            }

            case 10: {
                View firstView = (View) firstItem;
                View secondView = (View) secondItem;
                // Ascending by getTop. A view with top 40 against one with top 100 returns -60, so
                // the view nearer the top of its parent comes first.
                return firstView.getTop() - secondView.getTop();
            }

            // Cases 11 and 12 were RecyclerView GapWorker's and ViewPager's own task/item-info
            // orderings; those libraries sort their package-private types themselves.

            case 13: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(first.getCreateTime(), second.getCreateTime());
            }

            case 14: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getCreateTime(), first.getCreateTime());
            }

            case 15: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(first.getTimeFavorite(), second.getTimeFavorite());
            }

            case 16: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getTimeFavorite(), first.getTimeFavorite());
            }

            case 17: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                // Smallest size first. Case 22 matches it, while 18 and 25 put the largest first.
                return ComparisonsKt.compareValues(first.getSizeFileKb(), second.getSizeFileKb());
            }

            case 18: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getSizeFileKb(), first.getSizeFileKb());
            }

            case 19: {
                int[] firstArray = (int[]) firstItem;
                int[] secondArray = (int[]) secondItem;
                // Ascending by element 0 through subtraction: {3} against {7} returns -4. Only
                // element 0 is read, so arrays equal there tie, and an empty array throws
                // ArrayIndexOutOfBoundsException.
                return firstArray[0] - secondArray[0];
            }

            case 20: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(first.getCreateTime(), second.getCreateTime());
            }

            case 21: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(first.getTimeFavorite(), second.getTimeFavorite());
            }

            case 22: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(first.getSizeFileKb(), second.getSizeFileKb());
            }

            case 23: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getCreateTime(), first.getCreateTime());
            }

            case 24: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getTimeFavorite(), first.getTimeFavorite());
            }

            case 25: {
                DocFile first = (DocFile) firstItem;
                DocFile second = (DocFile) secondItem;
                return ComparisonsKt.compareValues(second.getSizeFileKb(), first.getSizeFileKb());
            }

            // Case 26 was a library's own ordering by a priority field; that library sorts them
            // itself.

            case 27: {
                int[] firstArray = (int[]) firstItem;
                int[] secondArray = (int[]) secondItem;
                // Same ascending order on element 0 as case 19, but by comparison, so it returns
                // only -1, 0 or 1. For example, {7} against {3} gives 1.
                int firstValue = firstArray[0];
                int secondValue = secondArray[0];
                if (firstValue >= secondValue) {
                    if (firstValue == secondValue) {
                        return 0;
                    }
                    return 1;
                }
                return -1;
            }

            case 28: {
                byte[] firstBytes = (byte[]) firstItem;
                byte[] secondBytes = (byte[]) secondItem;
                // Length decides first, so a 2-byte array sorts before a 3-byte one whatever their
                // contents. Arrays of equal length are compared byte by byte as signed values: {1,
                // -2} against {1, 5} gives -2 - 5 = -7, so it sorts first. Identical arrays give
                // 0.
                if (firstBytes.length == secondBytes.length) {
                    for (int index = 0; index < firstBytes.length; index++) {
                        byte firstByte = firstBytes[index];
                        byte secondByte = secondBytes[index];
                        if (firstByte != secondByte) {
                            return firstByte - secondByte;
                        }
                    }
                    return 0;
                }
                return firstBytes.length - secondBytes.length;
            }

            default:
                // Reached for 3, 8, 11, 12, 26 and any number outside 0 to 28. It uses the first
                // item's own compareTo, so items that are not Comparable throw ClassCastException.
                return ((Comparable) firstItem).compareTo((Comparable) secondItem);
        }
    }
}
