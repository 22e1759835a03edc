/*
 * Non-stroking colour operator for the scn, k, g and rg content-stream operators, built on
 * SetColorOperator in non-stroking mode.
 */
package pdf.colorops;

import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace;

import java.io.IOException;
import java.util.List;

public final class NonStrokingColorOperator extends SetColorOperator
{
	/**
	 * 0 gives scn, 1 k, 2 g and any other value rg.
	 */
	public final int operatorKind;
	
	public NonStrokingColorOperator(int operatorKind)
	{
		// Mode 0 makes the base class read and set the non-stroking colour space and colour.
		super(0);
		this.operatorKind = operatorKind;
	}
	
	@Override
	public final String getName()
	{
		switch (operatorKind)
		{
			case 0 ->
			{
				return "scn";
			}
			case 1 ->
			{
				return "k";
			}
			case 2 ->
			{
				return "g";
			}
			default ->
			{
				return "rg";
			}
		}
	}
	
	@Override
	public void process(Operator operator, List operands) throws IOException
	{
		// k, g and rg first switch the non-stroking space to DeviceCMYK, DeviceGray or DeviceRGB,
		// so the base class checks operands against that space: g needs 1, rg 3 and k 4. scn keeps
		// whatever space is current.
		switch (operatorKind)
		{
			case 3 ->
			{
				final PDColorSpace cs = context.getResources().getColorSpace(COSName.DEVICERGB, false);
				context.getGraphicsState().setNonStrokingColorSpace(cs);
				super.process(operator, operands);
			}
			case 2 ->
			{
				final PDColorSpace cs = context.getResources().getColorSpace(COSName.DEVICEGRAY, false);
				context.getGraphicsState().setNonStrokingColorSpace(cs);
				super.process(operator, operands);
			}
			case 1 ->
			{
				final PDColorSpace cs = context.getResources().getColorSpace(COSName.DEVICECMYK, false);
				context.getGraphicsState().setNonStrokingColorSpace(cs);
				super.process(operator, operands);
			}
			default ->
			{
				super.process(operator, operands);
			}
		}
	}
}
