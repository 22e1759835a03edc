/*
 * Builds two static lookup tables at class load between PDF blend-mode names and Style objects:
 * styleByType from COSName to Style, and typeByStyle back again. Each Style is created once here
 * and held only by these maps and the two public fields. HUE, SATURATION, LUMINOSITY and COLOR,
 * the non-separable blend modes of the PDF standard, map to SpecialStyle instances, so they can be
 * told apart by type.
 */
package style;

import java.util.HashMap;

import com.tom_roush.pdfbox.cos.COSName;

/**
 * 样式类型映射
 */
abstract public class StyleMap {

    /**
     * Shared by NORMAL and COMPATIBLE, which the PDF standard treats as the same blend mode.
     */
    public final static Style defaultStyle = new Style();
    public final static Style alternateStyle = new Style();
    public final static HashMap styleByType;
    public final static HashMap typeByStyle;

    static {

        Style FlateDecode = new Style();
        Style LZWDecode = new Style();
        Style RunLengthDecode = new Style();
        Style CCITTFaxDecode = new Style();
        Style JBIG2Decode = new Style();
        Style DCTDecode = new Style();
        Style JPXDecode = new Style();
        Style Crypt = new Style();
        Style ASCII85Decode = new Style();
        Style ASCIIHexDecode = new Style();
        SpecialStyle pf = new SpecialStyle();
        SpecialStyle mf = new SpecialStyle();
        SpecialStyle ip = new SpecialStyle();
        SpecialStyle sp = new SpecialStyle();

        HashMap map = new HashMap(13);

        // Both NORMAL and COMPATIBLE resolve to defaultStyle, so no single reverse entry can restore both
        // keys.
        map.put(COSName.NORMAL, defaultStyle);
        map.put(COSName.COMPATIBLE, defaultStyle);
        map.put(COSName.MULTIPLY, alternateStyle);
        map.put(COSName.SCREEN, FlateDecode);
        map.put(COSName.OVERLAY, LZWDecode);
        map.put(COSName.DARKEN, RunLengthDecode);
        map.put(COSName.LIGHTEN, CCITTFaxDecode);
        map.put(COSName.COLOR_DODGE, JBIG2Decode);
        map.put(COSName.COLOR_BURN, DCTDecode);
        map.put(COSName.HARD_LIGHT, JPXDecode);
        map.put(COSName.SOFT_LIGHT, Crypt);
        map.put(COSName.DIFFERENCE, ASCII85Decode);
        map.put(COSName.EXCLUSION, ASCIIHexDecode);
        map.put(COSName.HUE, pf);
        map.put(COSName.SATURATION, mf);
        map.put(COSName.LUMINOSITY, sp);
        map.put(COSName.COLOR, ip);

        styleByType = map;

        // The reverse table holds the same pairs as styleByType read the other way; the four
        // SpecialStyle values map back to HUE, SATURATION, LUMINOSITY and COLOR.
        map = new HashMap(13);

        // defaultStyle maps back to NORMAL only, never to COMPATIBLE.
        map.put(defaultStyle, COSName.NORMAL);
        map.put(defaultStyle, COSName.NORMAL);
        map.put(alternateStyle, COSName.MULTIPLY);
       
        map.put(FlateDecode, COSName.SCREEN);
        map.put(LZWDecode, COSName.OVERLAY);
        map.put(RunLengthDecode, COSName.DARKEN);
        map.put(CCITTFaxDecode, COSName.LIGHTEN);
        map.put(JBIG2Decode, COSName.COLOR_DODGE);
        map.put(DCTDecode, COSName.COLOR_BURN);
        map.put(JPXDecode, COSName.HARD_LIGHT);
        map.put(Crypt, COSName.SOFT_LIGHT);
        map.put(ASCII85Decode, COSName.DIFFERENCE);
        map.put(ASCIIHexDecode, COSName.EXCLUSION);
        map.put(pf, COSName.HUE);
        map.put(mf, COSName.SATURATION);
        map.put(sp, COSName.LUMINOSITY);
        map.put(ip, COSName.COLOR);

        typeByStyle = map;
    }
}
