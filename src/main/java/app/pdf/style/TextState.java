package app.pdf.style;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;

public final class TextState implements Cloneable
{
	public AdSlotType fill;
	public float fontSize;
	public float scaleX, scaleY, skewX, skewY;
	public float leading;
	public PDFont font;

	/**
	 * Shallow copy: font and fill stay shared with the original.
	 */
	@Override
	public TextState clone() {
		try {
			return (TextState) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
