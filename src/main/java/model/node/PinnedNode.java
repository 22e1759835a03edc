package model.node;

import y7.j_2;
import y7.d_2;

/**
 * hasChildren is always true, so adjustCount always adds here and climbs further.
 */
public final class PinnedNode extends Node {

    public PinnedNode(d_2 dictionary) {
        super(dictionary);
        // Tags the dictionary with this node's type name.
        dictionary.r0(j_2.s5, j_2.U3.b);
    }

    @Override
    public final boolean hasChildren() {
        return true;
    }
}
