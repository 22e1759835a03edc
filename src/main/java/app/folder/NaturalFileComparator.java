/*
 * Orders Files first with a FileComparator. Only on a tie does it fall back to a key taken from
 * each base name. The key is the first match of the owner's numberRegex parsed as a long, 0 when
 * nothing matches, or the base name itself when parsing fails. Keys of the same type compare
 * naturally.
 */
package app.folder;

import java.io.File;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.FilesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class NaturalFileComparator implements Comparator {

    public final FileComparator baseComparator;
    public final FolderFragment owner;

    public NaturalFileComparator(FileComparator baseComparator, FolderFragment owner) {
        this.baseComparator = baseComparator;
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparableA;
        Comparable comparableB;
        Regex pathPattern = owner.numberRegex;
        FileComparator comparator = baseComparator;
        // A nonzero result from the base ordering is returned as is, so names are consulted only
        // when that ordering ties.
        int result = comparator.compare(obj, obj2);
        if (result != 0) {
            return result;
        }
        // Ties are broken by the first number in the file name, else by the name itself
        File file1 = (File) obj;
        comparableA = file1;
        try {
            String str = FilesKt.getNameWithoutExtension(file1);

            // The search starts at index 0. With no match the key is 0, so such files tie with
            // each other and with names whose match parses to 0.
            MatchResult result2 = pathPattern.find(str, 0);
            long num1 = result2 != null
                    ? Long.parseLong(result2.getValue())
                    : 0L;
            comparableA = Long.valueOf(num1);
        } catch (NumberFormatException e) {
            comparableA = FilesKt.getNameWithoutExtension(file1);
        }
        File file2 = (File) obj2;
        comparableB = file2;
        try {
            String str = FilesKt.getNameWithoutExtension(file2);

            MatchResult result2 = pathPattern.find(str, 0);
            long num2 = result2 != null
                    ? Long.parseLong(result2.getValue())
                    : 0L;
            comparableB = Long.valueOf(num2);
        } catch (NumberFormatException e2) {
            comparableB = FilesKt.getNameWithoutExtension(file2);
        }
        // A numeric key sorts before a text key, which only arises for numbers too long for a long.
        if (comparableA.getClass() != comparableB.getClass()) {
            return comparableA instanceof Long ? -1 : 1;
        }
        // Both keys are now Long or both String, so compareValues compares them by their natural
        // order.
        return ComparisonsKt.compareValues(comparableA, comparableB);
    }
}
