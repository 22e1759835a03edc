package pdf.layout;

/**
 * Adds nothing to OperatorBase and only passes the three constructor arguments through.
 */
public abstract class ContentOperator extends OperatorBase
{

	public ContentOperator(K7.b_2 context, y7.d_2 resources, ContentState contentState)
	{
		super(context, resources, contentState);
	}
}
