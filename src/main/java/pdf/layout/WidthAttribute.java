/*
 * Attribute key under which each Word's AttributedString stores its measured width as a Float.
 */
package pdf.layout;

import java.text.AttributedCharacterIterator;

public final class WidthAttribute extends AttributedCharacterIterator.Attribute
{
	public static final WidthAttribute WIDTH = new WidthAttribute("width");
	public WidthAttribute(String name)
	{
		super(name);
	}

}
