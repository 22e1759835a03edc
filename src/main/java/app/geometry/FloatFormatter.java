/*
 * Writes a float as ASCII decimal bytes into a caller's buffer, with at most five fraction digits,
 * rounding half up and dropping trailing fraction zeros. formatFloat splits the value into
 * integral and fraction parts as longs and hands each to writeDigits, which divides by the
 * precomputed power-of-ten tables.
 */
package app.geometry;

public abstract class FloatFormatter {

    /**
     * 10^0 to 10^18, all that fit in a long.
     */
    public static final long[] powersOfTenLong;
    /**
     * 10^0 to 10^9, used once the remainder fits in an int.
     */
    public static final int[] powersOfTenInt;

    static {
        powersOfTenLong = new long[19];
        powersOfTenLong[0] = 1;
        for (int i = 1; i < powersOfTenLong.length; i++) {
            powersOfTenLong[i] = powersOfTenLong[i - 1] * 10;
        }

        powersOfTenInt = new int[10];
        powersOfTenInt[0] = 1;
        for (int i = 1; i < powersOfTenInt.length; i++) {
            powersOfTenInt[i] = powersOfTenInt[i - 1] * 10;
        }
    }

    /**
     * Writes one digit per power, from highestPower down to 10^0. The long path runs while the
     * value exceeds the int range or the power exceeds the int table. With omitTrailingZeroes it
     * stops once nothing is left, e.g.
     * 50 with highestPower 2 writes "05". Returns the next free index.
     */
    public static int writeDigits(long remainder, int highestPower, boolean omitTrailingZeroes, byte[] buffer, int bufferWriteIndex) {
        while ((remainder > Integer.MAX_VALUE || highestPower >= powersOfTenInt.length) && (!omitTrailingZeroes || remainder > 0)) {
            long powerOfTen = powersOfTenLong[highestPower];
            int asciiZeroPlusDigit = (int) (remainder / powerOfTen);
            remainder -= asciiZeroPlusDigit * powerOfTen;
            asciiZeroPlusDigit += '0';
            buffer[bufferWriteIndex++] = (byte) asciiZeroPlusDigit;
            highestPower--;
        }
        int remainderInt = (int) remainder;
        while (highestPower >= 0 && (!omitTrailingZeroes || remainderInt > 0)) {
            int powerOfTen = powersOfTenInt[highestPower];
            int asciiZeroPlusDigit = remainderInt / powerOfTen;
            remainderInt -= powerOfTen * asciiZeroPlusDigit;
            asciiZeroPlusDigit += '0';
            buffer[bufferWriteIndex++] = (byte) asciiZeroPlusDigit;
            highestPower--;
        }
        return bufferWriteIndex;
    }

    public static int formatFloat(byte[] buffer, int numberOfDigitsAfterComma, float f) {
        // Returns -1 for NaN, infinities, values outside the long range or more than five fraction
        // digits; the buffer needs room for a sign, up to 19 digits, a point and five more.
        if (Float.isNaN(f) || Float.isInfinite(f) || f > 9.223372E18f || f <= -9.223372E18f || numberOfDigitsAfterComma > 5) {
            return -1;
        }
        long integralPart = (long) f;
        int bufferWriteIndex = 0;
        if (f < 0) {
            buffer[bufferWriteIndex++] = '-';
            integralPart = -integralPart;
        }
        double remainder = Math.abs((double) f) - integralPart;
        // Rounds the fraction half up, e.g. 3.14159f with 2 digits gives 14.159 + 0.5, truncated
        // to 14, so the output is 3.14.
        long decimalPart = (long) (remainder * powersOfTenLong[numberOfDigitsAfterComma] + 0.5);
        // Carry into the integral part: 1.999f with 2 digits rounds to 100, becoming integral 2
        // and fraction 0, so no point is written.
        if (decimalPart >= powersOfTenLong[numberOfDigitsAfterComma]) {
            integralPart++;
            decimalPart -= powersOfTenLong[numberOfDigitsAfterComma];
        }
        int highestPower = 0;
        // Finds the power of the leading digit, e.g. 4 for 12345.
        while (highestPower < 18 && integralPart >= powersOfTenLong[highestPower + 1]) {
            highestPower++;
        }
        bufferWriteIndex = writeDigits(integralPart, highestPower, false, buffer, bufferWriteIndex);
        if (decimalPart > 0 && numberOfDigitsAfterComma > 0) {
            buffer[bufferWriteIndex++] = '.';
            // Starting at digits - 1 keeps the fraction's leading zeros, so 1.05f writes 05, while
            // trailing zeros are omitted, so 2.5f with 2 digits writes 50 as 5.
            bufferWriteIndex = writeDigits(decimalPart, numberOfDigitsAfterComma - 1, true, buffer, bufferWriteIndex);
        }
        return bufferWriteIndex;
    }

}
