package app.pdfrender;

import a.a_2;

import android.util.Log;

import java.io.IOException;

/**
 * Rebuilds the appearance stream of a line-style annotation from its vertex array and widens the
 * annotation rectangle to fit it.
 */
public final class TextBoundsUpdater extends a8.b_2 {
    @Override
    public final void a() {
        Z7.j_2 pdAnnotation = (Z7.j_2) this.a_4;
        F7.g_2 rect = pdAnnotation.g();
        float[] vertices = pdAnnotation.B();
        // Without vertices nothing is drawn and the rectangle is left unchanged.
        if (vertices != null) {
            E7.a_2 cs = null;
            B1.d_2 bs = B1.d_2.a(pdAnnotation, pdAnnotation.l());
            q1.i color = pdAnnotation.d(y7.j_2.T);
            if (color != null) {
                // An empty color array ends the method before the rectangle is touched or anything
                // is drawn.
                if (color.u().length == 0) {
                    return;
                }
                // A zero border width becomes 1.5, so each side of the rectangle gets 0.75 of
                // padding.
                if (Float.compare(bs.a, 0.0f) == 0) {
                    bs.a = 1.5f;
                }
                float minX = Float.MAX_VALUE;
                float minY = Float.MAX_VALUE;
                float maxX = Float.MIN_VALUE;
                float maxY = Float.MIN_VALUE;
                // Vertices are x,y pairs, and an odd trailing value is ignored.
                for (int i = 0; i < vertices.length / 2; i++) {
                    int j = i * 2;
                    float x = vertices[j];
                    float y = vertices[j + 1];
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
                // Grow the rectangle to cover all points plus half the line width
                float minFloat = Math.min(minX - (bs.a / 2.0f), rect.c());
                // The rectangle only grows. For example, with minX 10, width 1.5 and a current
                // left edge of 12, the new left edge is 9.25.
                rect.h(minFloat);
                float minFloat2 = Math.min(minY - (bs.a / 2.0f), rect.d());
                rect.i(minFloat2);
                float maxFloat = Math.max((bs.a / 2.0f) + maxX, rect.e());
                rect.k(maxFloat);
                float maxFloat2 = Math.max((bs.a / 2.0f) + maxY, rect.f());
                rect.l(maxFloat2);
                // The widened rectangle is stored before drawing, so it stays even if drawing
                // fails.
                pdAnnotation.i(rect);
                try {
                    cs = i(false);
                    a8.b_2.l(cs, pdAnnotation.m());
                    cs.Z(color);
                    float[] bsDash = (float[]) bs.b;
                    if (bsDash != null) {
                        cs.R(bsDash);
                    }
                    cs.T(bs.a);
                    // Each group of 8 floats is four points and gives one segment. Trailing floats
                    // that don't fill a group are skipped.
                    for (int i2 = 0; i2 < vertices.length / 8; i2++) {
                        int j2 = i2 * 8;
                        // Each end point is moved a seventh of the edge length towards the opposite corner
                        float len = (float) Math.sqrt(Math.pow((double) (vertices[j2] - vertices[j2 + 4]), 2.0d) + Math.pow((double) (vertices[j2 + 1] - vertices[j2 + 5]), 2.0d));
                        float x2 = vertices[j2 + 4];
                        float y2 = vertices[j2 + 5];
                        // A zero length would divide by zero and give NaN, so coincident points
                        // keep the corner unmoved. For example, dx 14 and dy 0 shift x by 2.
                        if (Float.compare(len, 0.0f) != 0) {
                            x2 += (((vertices[j2] - vertices[j2 + 4]) / len) * len) / 7.0f;
                            y2 += (len / 7.0f) * ((vertices[j2 + 1] - vertices[j2 + 5]) / len);
                        }
                        float len2 = (float) Math.sqrt(Math.pow((double) (vertices[j2 + 2] - vertices[j2 + 6]), 2.0d) + Math.pow((double) (vertices[j2 + 3] - vertices[j2 + 7]), 2.0d));
                        float x22 = vertices[j2 + 6];
                        float y22 = vertices[j2 + 7];
                        if (Float.compare(len2, 0.0f) != 0) {
                            x22 += (((vertices[j2 + 2] - vertices[j2 + 6]) / len2) * len2) / 7.0f;
                            y22 += (((vertices[j2 + 3] - vertices[j2 + 7]) / len2) * len2) / 7.0f;
                        }
                        cs.G(x2, y2);
                        cs.y(x22, y22);
                    }
                    // The stroke is issued once, after all segments are added.
                    cs.c0();
                } catch (IOException e) {
                    // The failure is only logged, and the rectangle change above is kept.
                    Log.e("PdfBox-Android", e.getMessage(), e);
                } finally {
                    a_2.e(cs);
                }
            }
        }
    }

    public TextBoundsUpdater(Z7.b_2 document, E7.b_2 cs) {
        super(document, cs);
    }
}
