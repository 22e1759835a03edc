/*
 * Abstract base for operators on form content. It only passes the form, resources and field state
 * up to OperatorBase.
 */
package pdf.layout;

import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDNonTerminalField;

public abstract class ContentOperator extends OperatorBase
{

	public ContentOperator(PDAcroForm context, com.tom_roush.pdfbox.cos.COSDictionary resources, PDNonTerminalField contentState)
	{
		super(context, resources, contentState);
	}
}
