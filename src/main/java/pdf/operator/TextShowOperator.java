package pdf.operator;

import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import app.pipeline.b_2;
import app.pipeline.c_2;

import y7.l_2;
import y7.r_2;

/**
 * Handles the PDF text-showing operators. The kind picks which one: 0 is Tj, 1 is TJ, 2 is ' and
 * any other value is ".
 */
public final class TextShowOperator extends c_2 {
    public final int kind;

    public TextShowOperator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String b() {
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
    public final void c(b_2 operator, List operands) throws IOException {
        switch (this.kind) {
            case 0:
                // Tj does nothing, rather than failing, when the operand is missing or the first
                // operand is not a string. Nothing is shown while next.b is null.
                if (!operands.isEmpty()) {
                    y7.b_2 base = (y7.b_2) operands.get(0);
                    if (base instanceof r_2) {
                        r7.c_2 next = this.a;
                        if (next.b != null) {
                            next.t(((r_2) base).b);
                        }
                    }
                }
                break;
            case 1:
                if (!operands.isEmpty()) {
                    y7.b_2 base2 = (y7.b_2) operands.get(0);
                    if (base2 instanceof y7.a_2) {
                        r7.c_2 next2 = this.a;
                        if (next2.b != null) {
                            y7.a_2 array = (y7.a_2) base2;
                            X7.c_2 ts = next2.h().h;
                            float fts = ts.f;
                            // Horizontal scaling is stored as a percentage, so 100 becomes 1.0.
                            float horizontalScaling = ts.c / 100.0f;
                            N7.r_2 font = ts.e;
                            boolean isVertical = font != null && font.z();

                            // numbers in the array move the text matrix, strings are shown
                            Iterator it = array.b.iterator();
                            while (it.hasNext()) {
                                y7.b_2 obj = (y7.b_2) it.next();
                                if (obj instanceof l_2) {
                                    float floatValue = ((l_2) obj).P();
                                    float tx;
                                    float ty;
                                    // Adjustments are in thousandths of text space and subtract.
                                    // For example, 250 at size 12 with scaling 1.0 gives tx =
                                    // -3.0. Vertical fonts move along y and ignore scaling.
                                    if (isVertical) {
                                        tx = 0.0f;
                                        ty = ((-floatValue) / 1000.0f) * fts;
                                    } else {
                                        tx = (((-floatValue) / 1000.0f) * fts) * horizontalScaling;
                                        ty = 0.0f;
                                    }
                                    j8.c_2 old = next2.b;
                                    j8.c_2 translation = j8.c_2.h(tx, ty);
                                    old.getClass();
                                    translation.m(old, old);
                                } else if (obj instanceof r_2) {
                                    next2.t(((r_2) obj).b);
                                } else {
                                    // Strings that came before the bad element have already been
                                    // shown when this throws.
                                    throw new IOException("Unknown type " + obj.getClass().getSimpleName() + " in array for TJ operation:" + obj);
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                // ' is T* followed by Tj with the same operands. The line move must come before
                // the string is shown.
                r7.c_2 next3 = this.a;
                next3.getClass();
                next3.i(b_2.a("T*"), null);
                r7.c_2 next4 = this.a;
                next4.getClass();
                next4.i(b_2.a("Tj"), operands);
                break;
            default:
                // " takes word spacing, character spacing and the string, and ignores anything
                // past the third operand. Tw and Tc run before ' so the string uses the new
                // spacing.
                if (operands.size() < 3) {
                    throw new MissingOperandException(operator, operands);
                }
                r7.c_2 next5 = this.a;
                List subList = operands.subList(0, 1);
                next5.getClass();
                next5.i(b_2.a("Tw"), subList);
                r7.c_2 next6 = this.a;
                List subList2 = operands.subList(1, 2);
                next6.getClass();
                next6.i(b_2.a("Tc"), subList2);
                r7.c_2 next7 = this.a;
                List subList3 = operands.subList(2, 3);
                next7.getClass();
                next7.i(b_2.a("'"), subList3);
                break;
        }
    }
}
