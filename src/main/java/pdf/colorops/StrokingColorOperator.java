package pdf.colorops;

import app.pipeline.b_2;

import y7.j_2;

import java.io.IOException;
import java.util.List;

/**
 * operatorKind selects the name: 0 is "SCN", 1 "K", 2 "G", any other value "RG".
 */
public final class StrokingColorOperator extends SetColorOperator
{
	public final int operatorKind;
	
	public StrokingColorOperator(int operatorKind)
	{
		super(1);
		this.operatorKind = operatorKind;
	}
	
	@Override
	public final String b()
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
	public void c(b_2 context, List operands) throws IOException
	{
		// For K, G and RG, the fixed space is stored in f first, so the parent counts operands
		// against it; SCN keeps the current space.
		switch (operatorKind)
		{
			case 3 ->
			{
				final R7.a_2 cs = a.e.c(j_2.j1, false);
				a.h().f = cs;
				super.c(context, operands);
			}
			case 2 ->
			{
				final R7.a_2 cs = a.e.c(j_2.h1, false);
				a.h().f = cs;
				super.c(context, operands);
			}
			case 1 ->
			{
				final R7.a_2 cs = a.e.c(j_2.g1, false);
				a.h().f = cs;
				super.c(context, operands);
			}
			default ->
			{
				super.c(context, operands);
			}
		}
	}
}
