package pdf.colorops;

import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;

import app.pipeline.b_2;
import app.pipeline.c_2;

import q1.i;

import java.io.IOException;
import java.util.List;

/**
 * Applies the PDF color operators "sc" (mode 0, non-stroking) and "SC" (any other mode, stroking)
 * using the color space already held in the state.
 */
public class SetColorOperator extends c_2
{
	public final int mode;
	
	public SetColorOperator(int mode)
	{
		this.mode = mode;
	}
	
	@Override
	public String b()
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
	public void c(b_2 context, List operands) throws IOException
	{
		final R7.a_2 cs;
		// Mode 0 reads space g and writes color e; every other mode reads f and writes d.
		switch (mode)
		{
			case 0 ->
			{
				cs = a.h().g;
			}
			default ->
			{
				cs = a.h().f;
			}
		}
		// Extra operands pass this check; only too few operands raise an error.
		if (operands.size() < cs.e())
		{
			throw new MissingOperandException(context, operands);
		}
		
		// When c_2.a rejects the operands, the current color is left as it was.
		if (!c_2.a(operands))
		{
			// ignore
			return;
		}
		
		List components = (List) operands;
		
		final y7.a_2 array = new y7.a_2();
		array.b.addAll(components);
		
		i color = new i(array, cs);
		
		switch (mode)
		{
			case 0 ->
			{
				a.h().e = color;
			}
			default ->
			{
				a.h().d = color;
			}
		}
	}
}
