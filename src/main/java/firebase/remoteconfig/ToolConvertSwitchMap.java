/*
 * Maps each ToolConvert constant's ordinal to a fixed case number from 1 to 11, for switches that
 * branch on ToolConvert.
 */
package firebase.remoteconfig;

import com.torvozo.data.model.ToolConvert;

public abstract class ToolConvertSwitchMap
{
	// Case index for each ToolConvert constant, used by switches over it
	public static final int[] $SwitchMap$com$torvozo$data$model$ToolConvert;
	
	static
	{
		// Sized by the enum's current constant count, so an ordinal not assigned below stays 0.
		// Each assignment catches NoSuchFieldError, so a constant missing from ToolConvert at run
		// time only leaves its slot unset instead of failing class initialisation. For example,
		// the slot at FILE_TO_PDF's ordinal holds 1.
		int[] map = new int[ToolConvert.values().length];
		try
		{
			map[ToolConvert.FILE_TO_PDF.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.PDF_TO_WORD.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.PDF_COMPRESS.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.PDF_TO_IMAGE.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.PDF_TO_TXT.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.ZIP_FILES.ordinal()] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.MERGE_PDF.ordinal()] = 7;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.SPLIT_PDF.ordinal()] = 8;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.MORE.ordinal()] = 9;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.SCAN_TO_PDF.ordinal()] = 10;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[ToolConvert.IMAGE_TO_PDF.ordinal()] = 11;
		}
		catch (NoSuchFieldError e)
		{
		}
		$SwitchMap$com$torvozo$data$model$ToolConvert = map;
	}
}
