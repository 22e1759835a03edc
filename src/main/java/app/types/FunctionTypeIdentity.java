/*
 * PDFBox function that passes its input through unchanged. eval returns the very array it was
 * given, without copying. getFunctionType throws UnsupportedOperationException.
 */
package app.types;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.pdmodel.common.function.PDFunction;

public final class FunctionTypeIdentity extends PDFunction {
    @Override // PDFunction
    public float[] eval(float[] input) {
        // Writing into the returned array changes the caller's input.
        return input;
    }

    @Override // PDFunction
    public int getFunctionType() {
        throw new UnsupportedOperationException();
    }

    public FunctionTypeIdentity(COSBase source) {
        super(source);
    }

    @Override
    public String toString() {
        return "FunctionTypeIdentity";
    }
}
