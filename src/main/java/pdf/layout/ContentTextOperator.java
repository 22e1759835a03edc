package pdf.layout;

import android.util.Log;

import java.io.IOException;

import common.AdapterErrors;

public final class ContentTextOperator extends ContentOperator
{
	public ContentTextOperator(K7.b_2 context, y7.d_2 resources, ContentState contentState)
	{
		super(context, resources, contentState);
	}

	/**
	 * Text comes either from a string object or from a decoded stream. Any other kind of object,
	 * or no object, gives an empty string, and setText is always called.
	 */
	@Override
	public final void process() throws IOException
	{
		TextSplitter callback = new TextSplitter(this);
		y7.b_2 obj = getObject(y7.j_2.z5);
		String string = "";
		if(obj != null)
		{
			if(obj instanceof y7.r_2)
			{
				string = ((y7.r_2)obj).P();
			}
			else if(obj instanceof y7.q_2)
			{
				y7.q_2 stream = (y7.q_2) obj;
				y7.h_2 decoded = null;
				// On an IOException the text falls back to empty. decoded is still null when v0
				// throws, and it reaches closeQuietly either way.
				try
				{
					decoded = stream.v0(z7.h_2.b);
					byte[] txt = AdapterErrors.toBytes(decoded);
					
					y7.r_2 pdfString = new y7.r_2(txt);
					string = pdfString.P();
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
		            AdapterErrors.closeQuietly(decoded);
		        }
			}
		}
		callback.setText(string);
	}
}
