/*
 * Node whose dictionary gets its Type forced to Outlines on construction, and which reports
 * children whatever its Count holds.
 */
package model.node;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSDictionary;

public final class PinnedNode extends Node {

    public PinnedNode(COSDictionary dictionary) {
        super(dictionary);
        // Tags the dictionary with this node's type name.
        dictionary.setName(COSName.TYPE, COSName.OUTLINES.getName());
    }

    @Override
    public final boolean hasChildren() {
        return true;
    }
}
