/*
 * Static text and file helpers. fileSizeKb gives a file's size in kilobytes rounded to one decimal
 * place. removeAccents strips diacritics, upper-cases and trims a string. normalizeWithOffsets
 * applies removeAccents character by character and lower-cases the result, recording for each
 * output character the index of its source character so that a search match can be mapped back to
 * the original name.
 */
package app.util3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class FileUtils2 {
    static {
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("\\\\([\\\\;,\":])"), "compile(...)");
    }

    /**
     * Example: 1536 bytes gives 1.5 times 10 = 15, so the result is 1.5. 1000 bytes gives about
     * 9.77, which rounds to 10 and returns 1.0. A missing file has length 0 and returns 0.0.
     */
    public static final float fileSizeKb(File $this$fileSizeKb) {
        Intrinsics.checkNotNullParameter($this$fileSizeKb, "<this>");
        long length = $this$fileSizeKb.length();
        float f = 10;
        float f2 = (((float) length) / 1024) * f;
        if (Float.isNaN(f2)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else {
            return ((float) Math.round(f2)) / f;
        }
    }

    public static final String removeAccents(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // NFD splits an accented letter into its base letter and combining marks, for example "é"
        // into "e" plus an acute mark, so the pattern below can delete the marks.
        String normalized = Normalizer.normalize(str, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String replaceAll = pattern.matcher(normalized).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Upper-casing uses the default locale, so the result can vary by device language; the
        // trim then drops surrounding whitespace.
        String upperCase = replaceAll.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return StringsKt.trim((CharSequence) upperCase).toString();
    }

    /**
     * removeAccents and lower-casing one character at a time, keeping whitespace, so that
     * offsets.get(i) is the index in name of the character that gave the i-th character of the
     * result (a match in the result can be highlighted in name). offsets ends with name.length().
     */
    public static final String normalizeWithOffsets(String name, Locale locale, List<Integer> offsets) {
        StringBuilder out = new StringBuilder();
        for (int j = 0; j < name.length(); j++) {
            char c = name.charAt(j);
            // Whitespace is copied as it is because removeAccents would trim a lone space to an
            // empty string and drop its offset. One character can become several: "ß" upper-cases
            // to "SS" and then gives "ss", adding two offsets that both point to j.
            String piece = CharsKt.isWhitespace(c) ? String.valueOf(c) : removeAccents(String.valueOf(c)).toLowerCase(locale);
            for (int k = 0; k < piece.length(); k++) {
                offsets.add(j);
                out.append(piece.charAt(k));
            }
        }
        offsets.add(name.length());
        return out.toString();
    }
}
