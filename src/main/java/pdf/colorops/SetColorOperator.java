/*
 * Base operator for sc and SC. It reads numeric operands and sets them as the non-stroking or
 * stroking colour in the current graphics state, using whichever colour space that state holds.
 * Subclasses switch the space first for the device operators.
 */
package pdf.colorops;

import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;

import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.contentstream.operator.OperatorProcessor;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace;

import java.io.IOException;
import java.util.List;

public class SetColorOperator extends OperatorProcessor
{
	/**
	 * 0 selects the non-stroking space and colour (sc); any other value selects the stroking ones
	 * (SC).
	 */
	public final int mode;
	
	public SetColorOperator(int mode)
	{
		this.mode = mode;
	}
	
	@Override
	public String getName()
	{
		switch (mode)
		{
			case 0 ->
			{
				return "sc";
			}
			default ->
			{
				return "SC";
			}
		}
	}
	
	@Override
	public void process(Operator operator, List operands) throws IOException
	{
		final PDColorSpace cs;
		switch (mode)
		{
			case 0 ->
			{
				cs = context.getGraphicsState().getNonStrokingColorSpace();
			}
			default ->
			{
				cs = context.getGraphicsState().getStrokingColorSpace();
			}
		}
		// Too few operands throws; extra ones are kept. In DeviceRGB, two operands throw
		// MissingOperandException, while three or four pass.
		if (operands.size() < cs.getNumberOfComponents())
		{
			throw new MissingOperandException(operator, operands);
		}
		
		// When checkArrayTypesClass rejects the operands, the current color is left as it was.
		if (!checkArrayTypesClass(operands, COSNumber.class))
		{
			// ignore
			return;
		}
		
		List components = (List) operands;
		
		// All operands are copied into a new COSArray, which PDColor pairs with the space read
		// above.
		final COSArray array = new COSArray();
		array.addAll(components);
		
		PDColor color = new PDColor(array, cs);
		
		switch (mode)
		{
			case 0 ->
			{
				context.getGraphicsState().setNonStrokingColor(color);
			}
			default ->
			{
				context.getGraphicsState().setStrokingColor(color);
			}
		}
	}
}
