/*
 * A piece of line text together with its width-carrying attributed form.
 */
package pdf.layout;

import java.text.AttributedString;

public final class Word
{
	public final String text;
	public AttributedString attributed;
	
	public Word(String text) 
	{
		this.text = text;
	}
}
