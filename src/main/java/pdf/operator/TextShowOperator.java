/*
 * Handles four PDF text-showing operators, chosen by kind: 0 is Tj, 1 is TJ, 2 is ' and any other
 * value is ". getName reports the operator an instance handles. process either draws strings
 * through the engine in context or hands work to other operators by name. ' and " draw nothing
 * themselves: ' runs T* then Tj, and " sets spacing with Tw and Tc before running ', so both
 * depend on the engine having processors for those names.
 */
package pdf.operator;

import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import com.tom_roush.pdfbox.contentstream.PDFStreamEngine;
import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.contentstream.operator.OperatorProcessor;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.cos.COSString;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDTextState;
import com.tom_roush.pdfbox.util.Matrix;

public final class TextShowOperator extends OperatorProcessor {
    public final int kind;

    public TextShowOperator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "Tj";
            case 1:
                return "TJ";
            case 2:
                return "'";
            default:
                return "\"";
        }
    }

    @Override
    public final void process(Operator operator, List operands) throws IOException {
        switch (this.kind) {
            case 0:
                // Tj does nothing, rather than failing, when the operand is missing or the first
                // operand is not a string. Nothing is shown while the text matrix is null.
                if (!operands.isEmpty()) {
                    COSBase base = (COSBase) operands.get(0);
                    if (base instanceof COSString) {
                        PDFStreamEngine next = this.context;
                        if (next.getTextMatrix() != null) {
                            next.showTextString(((COSString) base).getBytes());
                        }
                    }
                }
                break;
            case 1:
                // As with Tj, a missing operand, a first operand that is not an array, or a null
                // text matrix makes TJ do nothing.
                if (!operands.isEmpty()) {
                    COSBase base2 = (COSBase) operands.get(0);
                    if (base2 instanceof COSArray) {
                        PDFStreamEngine next2 = this.context;
                        if (next2.getTextMatrix() != null) {
                            COSArray array = (COSArray) base2;
                            PDTextState ts = next2.getGraphicsState().getTextState();
                            // Font size and scaling are read once, before the loop, so every
                            // adjustment in the array uses the same values.
                            float fts = ts.getFontSize();
                            // Horizontal scaling is stored as a percentage; 100 becomes a factor
                            // of 1.0.
                            float horizontalScaling = ts.getHorizontalScaling() / 100.0f;
                            PDFont font = ts.getFont();
                            // With no font set, the text is treated as horizontal.
                            boolean isVertical = font != null && font.isVertical();

                            // numbers in the array move the text matrix, strings are shown
                            Iterator it = array.iterator();
                            while (it.hasNext()) {
                                COSBase obj = (COSBase) it.next();
                                if (obj instanceof COSNumber) {
                                    float floatValue = ((COSNumber) obj).floatValue();
                                    float tx;
                                    float ty;
                                    // Vertical text shifts along y and ignores horizontal scaling.
                                    if (isVertical) {
                                        tx = 0.0f;
                                        ty = ((-floatValue) / 1000.0f) * fts;
                                    } else {
                                        // Adjustments are thousandths of the font size, subtracted
                                        // from the position: -250 with size 12 and scaling 100
                                        // gives tx = 250 / 1000 * 12 * 1.0 = 3.0, moving right;
                                        // +120 gives -1.44, moving left.
                                        tx = (((-floatValue) / 1000.0f) * fts) * horizontalScaling;
                                        ty = 0.0f;
                                    }
                                    Matrix old = next2.getTextMatrix();
                                    Matrix translation = Matrix.getTranslateInstance(tx, ty);
                                    old.getClass();
                                    // Changes the engine's text matrix in place, so the next
                                    // string starts at the shifted position.
                                    old.concatenate(translation);
                                } else if (obj instanceof COSString) {
                                    // Each string is drawn at the current text matrix, which
                                    // showTextString moves past the drawn glyphs.
                                    next2.showTextString(((COSString) obj).getBytes());
                                } else {
                                    // Any other element type stops the array with an IOException;
                                    // strings already drawn stay drawn.
                                    throw new IOException("Unknown type " + obj.getClass().getSimpleName() + " in array for TJ operation:" + obj);
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                PDFStreamEngine next3 = this.context;
                next3.getClass();
                // ' first moves to the next line, with no operands, then shows its operands as Tj;
                // in the other order the string would land on the old line.
                next3.processOperator("T*", null);
                PDFStreamEngine next4 = this.context;
                next4.getClass();
                next4.processOperator("Tj", operands);
                break;
            default:
                // " needs word spacing, character spacing and the string; with fewer than three
                // operands it throws before changing anything.
                if (operands.size() < 3) {
                    throw new MissingOperandException(operator, operands);
                }
                PDFStreamEngine next5 = this.context;
                // Each operand goes alone as a one-element view of the list: operand 0 to Tw,
                // operand 1 to Tc and operand 2 to '.
                List subList = operands.subList(0, 1);
                next5.getClass();
                next5.processOperator("Tw", subList);
                PDFStreamEngine next6 = this.context;
                List subList2 = operands.subList(1, 2);
                next6.getClass();
                next6.processOperator("Tc", subList2);
                PDFStreamEngine next7 = this.context;
                List subList3 = operands.subList(2, 3);
                next7.getClass();
                // Both spacings are set before the string is shown, so they apply to it, and they
                // stay in the text state afterwards.
                next7.processOperator("'", subList3);
                break;
        }
    }
}
