package pdf.layout;

import java.io.IOException;
import java.text.AttributedString;
import java.text.BreakIterator;
import java.util.ArrayList;

/** Breaks the text into lines that fit a given width. */
public final class LineBreaker
{
	public final String text;
	
	public LineBreaker(String text)
	{
		this.text = text;
	}
	
	/**
	 * Widths are font.getStringWidth units scaled by fontSize / 1000, so 500 units at size 12 give 6.0.
	 * Segments come from a line BreakIterator, so a segment usually ends with its trailing space.
	 */
	public final ArrayList<TextLine> breakLines(com.tom_roush.pdfbox.pdmodel.font.PDFont font, float fontSize, float widthAllow) throws IOException {
        BreakIterator wordInstance = BreakIterator.getLineInstance();
        
        wordInstance.setText(text);
        int start = wordInstance.first();
        int end = wordInstance.next();
        ArrayList<TextLine> matches = new ArrayList<>();
        TextLine textLine = new TextLine();
        float fontSizeText1000 = fontSize / 1000;
        float sumTextWidth = 0;
        
        while(end != BreakIterator.DONE)
        {
			int length = end - start;
			String wordText = text.substring(start, end);
			float textWidth = font.getStringWidth(wordText) * fontSizeText1000;
			sumTextWidth += textWidth;
			boolean wordSplit = false;
			
            //End word with space, we remove it off // Nếu khoảng trắng ở cuối
            if (sumTextWidth >= widthAllow && Character.isWhitespace(wordText.charAt(wordText.length() - 1)))
            {
            	float lastWhiteSpaceWidth = font.getStringWidth(wordText.substring(wordText.length() - 1)) * fontSizeText1000;
            	sumTextWidth -= lastWhiteSpaceWidth;
            }
            
            //If exceed size, move to new line // Nếu vượt quá khổ và dòng có tồn tại từ
            if (sumTextWidth >= widthAllow && ! textLine.words.isEmpty())
            {
            	textLine.width = textLine._calculateWidth(font, fontSize);
            	matches.add(textLine);
            	textLine = new TextLine();
            	textWidth = font.getStringWidth(wordText) * fontSizeText1000;
            	sumTextWidth = textWidth;
            }
            
            // Nếu size của 1 từ > khổ size => cắt ngang từ
            ArrayList<Word> words = textLine.words;
            // On an empty line, a segment wider than the whole width is cut to the first prefix
            // under widthAllow, or to its first character when none is. end stays unchanged, so
            // the rest of the segment is measured on the next pass.
            if(textWidth > widthAllow && words.isEmpty() && length > 1)
            {
            	String wordSub;
            	do
            	{
            		length--;
            		wordSub = wordText.substring(0, length);
            	}
            	while(length > 1 && !(font.getStringWidth(wordSub) * fontSizeText1000 < widthAllow));
            	textWidth = font.getStringWidth(wordSub) * fontSizeText1000;
            	wordText = wordSub;
            	sumTextWidth = textWidth;
            	wordSplit = true;
            }
            
            AttributedString astring = new AttributedString(wordText);
            astring.addAttribute(WidthAttribute.WIDTH, textWidth);
            Word word = new Word(wordText);
            word.attributed = astring;
            words.add(word);

            if (wordSplit)
            {
            	// the rest of the cut word is laid out in the next pass
            	start += length;
            	continue;
            }
            start = end;
			end = wordInstance.next();
        }
        // The last line is always added, so an empty text still gives one empty line of width 0.
        textLine.width = textLine._calculateWidth(font, fontSize);
        matches.add(textLine);
        return matches;
    }
}
