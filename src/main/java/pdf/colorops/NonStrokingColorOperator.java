package pdf.colorops;

import app.pipeline.b_2;

import y7.j_2;

import java.io.IOException;
import java.util.List;

/**
 * operatorKind selects the name: 0 is "scn", 1 "k", 2 "g", any other value "rg".
 */
public final class NonStrokingColorOperator extends SetColorOperator
{
	public final int operatorKind;
	
	public NonStrokingColorOperator(int operatorKind)
	{
		super(0);
		this.operatorKind = operatorKind;
	}
	
	@Override
	public final String b()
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
	public void c(b_2 context, List operands) throws IOException
	{
		// For k, g and rg, the fixed space is stored in g first, so the parent counts operands
		// against it; scn keeps the current space.
		switch (operatorKind)
		{
			case 3 ->
			{
				final R7.a_2 cs = a.e.c(j_2.j1, false);
				a.h().g = cs;
				super.c(context, operands);
			}
			case 2 ->
			{
				final R7.a_2 cs = a.e.c(j_2.h1, false);
				a.h().g = cs;
				super.c(context, operands);
			}
			case 1 ->
			{
				final R7.a_2 cs = a.e.c(j_2.g1, false);
				a.h().g = cs;
				super.c(context, operands);
			}
			default ->
			{
				super.c(context, operands);
			}
		}
	}
}
