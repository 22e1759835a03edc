/*
 * A laid-out line made of its words and a stored width. _calculateWidth sums each word's WIDTH
 * attribute and subtracts the width of the last word's trailing whitespace character, so a final
 * space adds nothing to the line's measure.
 */
package pdf.layout;

import java.io.IOException;
import java.text.AttributedString;
import java.util.ArrayList;

public final class TextLine
{
	public final ArrayList<Word> words = new ArrayList<>();
	public float width;
	
	public final float _calculateWidth(com.tom_roush.pdfbox.pdmodel.font.PDFont font, float fontSize) throws IOException
	{
		float fWidth = 0;
		float fontSizeText1000 = fontSize / 1000;
		for(int i = 0; i < words.size(); i++)
		{
			Word item = words.get(i);
			AttributedString attributed = item.attributed;
			fWidth += ((Float)attributed.getIterator().getAttribute(WidthAttribute.WIDTH));
			
			if(i == words.size() - 1)
			{
				int lengthLast = item.text.length();
				// The last word must have at least one character, because an empty text makes
				// charAt throw.
				char lastChar = item.text.charAt(lengthLast - 1);
                if (Character.isWhitespace(lastChar))
                {
                	float lastWhiteSpaceWidth = font.getStringWidth(item.text.substring(lengthLast - 1)) * fontSizeText1000;
                	fWidth -= lastWhiteSpaceWidth;
                }
			}

		}
		return fWidth;
	}
}
