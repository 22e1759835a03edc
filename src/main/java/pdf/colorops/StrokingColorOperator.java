/*
 * Stroking counterpart of NonStrokingColorOperator for the SCN, K, G and RG operators, built on
 * SetColorOperator in stroking mode.
 */
package pdf.colorops;

import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace;

import java.io.IOException;
import java.util.List;

public final class StrokingColorOperator extends SetColorOperator
{
	/**
	 * 0 gives SCN, 1 K, 2 G and any other value RG.
	 */
	public final int operatorKind;
	
	public StrokingColorOperator(int operatorKind)
	{
		// Mode 1 makes the base class read and set the stroking colour space and colour.
		super(1);
		this.operatorKind = operatorKind;
	}
	
	@Override
	public final String getName()
	{
		switch (operatorKind)
		{
			case 0 ->
			{
				return "SCN";
			}
			case 1 ->
			{
				return "K";
			}
			case 2 ->
			{
				return "G";
			}
			default ->
			{
				return "RG";
			}
		}
	}
	
	@Override
	public void process(Operator operator, List operands) throws IOException
	{
		// K, G and RG set the stroking space to DeviceCMYK, DeviceGray or DeviceRGB before the
		// base class checks operands, so G needs 1 operand, RG 3 and K 4. SCN uses the space
		// already current.
		switch (operatorKind)
		{
			case 3 ->
			{
				final PDColorSpace cs = context.getResources().getColorSpace(COSName.DEVICERGB, false);
				context.getGraphicsState().setStrokingColorSpace(cs);
				super.process(operator, operands);
			}
			case 2 ->
			{
				final PDColorSpace cs = context.getResources().getColorSpace(COSName.DEVICEGRAY, false);
				context.getGraphicsState().setStrokingColorSpace(cs);
				super.process(operator, operands);
			}
			case 1 ->
			{
				final PDColorSpace cs = context.getResources().getColorSpace(COSName.DEVICECMYK, false);
				context.getGraphicsState().setStrokingColorSpace(cs);
				super.process(operator, operands);
			}
			default ->
			{
				super.process(operator, operands);
			}
		}
	}
}
