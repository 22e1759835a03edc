package style;

import java.util.HashMap;

import y7.j_2;

/**
 * 样式类型映射
 */
abstract public class StyleMap {

    public final static Style defaultStyle = new Style();
    public final static Style alternateStyle = new Style();
    /**
     * Neither map is generic, so every lookup returns Object and must be cast.
     */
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

        // The initial capacity of 13 is below the 17 entries added, so the map resizes while it is
        // filled.
        HashMap map = new HashMap(13);

        // Both B3 and I0 resolve to defaultStyle, so no single reverse entry can restore both
        // keys.
        map.put(j_2.B3, defaultStyle);
        map.put(j_2.I0, defaultStyle);
        map.put(j_2.u3, alternateStyle);
        map.put(j_2.M4, FlateDecode);
        map.put(j_2.X3, LZWDecode);
        map.put(j_2.T0, RunLengthDecode);
        map.put(j_2.W2, CCITTFaxDecode);
        map.put(j_2.E0, JBIG2Decode);
        map.put(j_2.D0, DCTDecode);
        map.put(j_2.i2, JPXDecode);
        map.put(j_2.U4, Crypt);
        map.put(j_2.k1, ASCII85Decode);
        map.put(j_2.C1, ASCIIHexDecode);
        map.put(j_2.o2, pf);
        map.put(j_2.L4, mf);
        map.put(j_2.c3, sp);
        map.put(j_2.C0, ip);

        styleByType = map;

        // This is the reverse of styleByType, one key per Style instance.
        map = new HashMap(13);

        // defaultStyle maps back to B3 only, never to I0.
        map.put(defaultStyle, j_2.B3);
        map.put(defaultStyle, j_2.B3);
        map.put(alternateStyle, j_2.u3);
       
        map.put(FlateDecode, j_2.M4);
        map.put(LZWDecode, j_2.X3);
        map.put(RunLengthDecode, j_2.T0);
        map.put(CCITTFaxDecode, j_2.W2);
        map.put(JBIG2Decode, j_2.E0);
        map.put(DCTDecode, j_2.D0);
        map.put(JPXDecode, j_2.i2);
        map.put(Crypt, j_2.U4);
        map.put(ASCII85Decode, j_2.k1);
        map.put(ASCIIHexDecode, j_2.C1);
        map.put(pf, j_2.o2);
        map.put(mf, j_2.L4);
        map.put(sp, j_2.c3);
        map.put(ip, j_2.C0);

        typeByStyle = map;
    }
}
