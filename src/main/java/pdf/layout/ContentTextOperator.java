/*
 * Reads a form field's V entry as text and hands it to a TextSplitter built around this operator.
 * A string value is used directly, and a stream value is decoded, with its bytes turned into a
 * string. Any other value, or no value at all, yields an empty string.
 */
package pdf.layout;

import android.util.Log;

import java.io.IOException;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSInputStream;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.cos.COSString;
import com.tom_roush.pdfbox.filter.DecodeOptions;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDNonTerminalField;

public final class ContentTextOperator extends ContentOperator
{
	public ContentTextOperator(PDAcroForm context, COSDictionary resources, PDNonTerminalField contentState)
	{
		super(context, resources, contentState);
	}

	@Override
	public final void process() throws IOException
	{
		// The splitter is created before the value is read, and it receives the text only at the
		// end, through setText.
		TextSplitter callback = new TextSplitter(this);
		COSBase obj = getObject(COSName.V);
		String string = "";
		if(obj != null)
		{
			if(obj instanceof COSString)
			{
				string = ((COSString)obj).getString();
			}
			else if(obj instanceof COSStream)
			{
				COSStream stream = (COSStream) obj;
				COSInputStream decoded = null;
				// On an IOException the text falls back to empty. decoded is still null when createInputStream
				// throws, and it reaches closeQuietly either way.
				try
				{
					decoded = stream.createInputStream(DecodeOptions.DEFAULT);
					byte[] txt = IOUtils.toByteArray(decoded);
					
					// Wrapping the decoded bytes in a COSString lets getString apply the library's
					// usual PDF text decoding.
					COSString pdfString = new COSString(txt);
					string = pdfString.getString();
				}
				catch(IOException exc)
				{
					// in this case, ignore the exception and
					// return an empty string instead

					Log.d("PdfBox-Android",
							"An exception occurred trying to get the content - returning empty string instead", exc);
					string = "";
				}
				finally 
				{
		            IOUtils.closeQuietly(decoded);
		        }
			}
		}
		callback.setText(string);
	}
}
