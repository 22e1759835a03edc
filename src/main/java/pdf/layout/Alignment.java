/*
 * Text alignment values, each carrying an int code. valueOf(int) maps a code back to its value and
 * falls back to LEFT for unknown codes such as 3.
 */
package pdf.layout;

public enum Alignment 
{
	LEFT(0),
	CENTER(1),
	RIGHT(2),
    JUSTIFY(4);
	
	private final int alignment;
	
	Alignment(int alignment)
	{
		this.alignment = alignment;
	}
	public int getTextAlign()
	{
		return this.alignment;
	}
	
	public static Alignment valueOf(int align)
	{
		for(Alignment item: Alignment.values())
        {
            if (item.getTextAlign() == align)
                return item;
        }
		return LEFT;
	}
}
