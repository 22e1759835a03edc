/*
 * Wraps a PDF COS dictionary and reads or writes a few of its entries: the BM entry as a StyleMap
 * through StyleMap's two lookup tables, any numeric entry as a Float, and fixed values under the
 * AIS, CA and CA_NS keys. Every read and write goes straight to the dictionary that getCOSObject
 * returns, so changes show wherever that dictionary is held.
 */
package app.pdf.style;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSFloat;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;
import style.StyleMap;

public final class StyleWrapper implements COSObjectable {

	public final COSDictionary properties;
	
	public StyleWrapper() {
		this.properties = new COSDictionary();
		this.properties.setItem(COSName.TYPE, COSName.EXT_G_STATE);
	}

	/**
	 * Uses the given dictionary as is, with no check of its Type entry, so later edits land in the
	 * caller's dictionary.
	 */
	public StyleWrapper(COSDictionary properties) {
		this.properties = properties;
	}
	
	@Override public COSBase getCOSObject() {
		return properties;
	}
	
	/**
	 * Returns defaultStyle when BM is missing, is neither a name nor an array, or maps to no
	 * known style.
	 */
	public StyleMap getStyle() {
		COSBase item = properties.getItem(COSName.BM);
		StyleMap result = StyleMap.defaultStyle;
		StyleMap lookup;
		if (item instanceof COSName) {
			lookup = (StyleMap) StyleMap.styleByType.get(item);
		} else if (item instanceof COSArray) {
			lookup = null;
			COSArray list = (COSArray) item;
			// the first entry with a known style wins
			for (int i = 0; i < list.size(); i++)
				if (null != (lookup = (StyleMap) StyleMap.styleByType.get(list.getObject(i))))
					break;
		} else
			lookup = null;
		return lookup == null ? result : lookup;
	}
	
	/**
	 * Returns null both when the key is missing and when its value is not a number, so callers
	 * can't tell those two cases apart.
	 */
	public Float getFloatValue(COSName name) {
		COSBase result = properties.getItem(name);
		return result instanceof COSNumber ? ((COSNumber) result).floatValue() : null;
	}
	
	public void setStyle(StyleMap style) {
		COSName result = (COSName) StyleMap.typeByStyle.get(style);
		properties.setItem(COSName.BM, result);
	}
	
	public void clearFlag() {
		properties.setBoolean(COSName.AIS, false);
	}

	public void setHorizontalSpacing(Float value) {
		// The Float is unboxed for COSFloat, so a null value throws NullPointerException before
		// the dictionary is touched.
		COSBase result = new COSFloat(value);
		properties.setItem(COSName.CA, result);
	}
	
	public void setVerticalSpacing(Float value) {
		COSBase result = new COSFloat(value);
		properties.setItem(COSName.CA_NS, result);
	}
}
