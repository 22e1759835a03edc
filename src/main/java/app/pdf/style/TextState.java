/*
 * Holds the text settings of a graphics state; clone is a shallow copy, so the font and rendering
 * mode objects stay shared with the copy.
 */
package app.pdf.style;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.graphics.state.RenderingMode;

public final class TextState implements Cloneable
{
	public RenderingMode fill;
	public float fontSize;
	public float scaleX, scaleY, skewX, skewY;
	public float leading;
	public PDFont font;

	@Override
	public TextState clone() {
		try {
			return (TextState) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
