/*
 * Wraps a PDF dictionary as a tree node that can look up named child dictionaries, find its parent
 * and shift the Count entries of its ancestors by a delta. getParent returns a PinnedNode when the
 * parent's Type is Outlines and a PlainNode otherwise. adjustCount relies on that split, because a
 * PinnedNode always reports children. Equality and hashing go through the wrapped dictionary, so
 * two wrappers of one dictionary are equal.
 */
package model.node;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSBase;

public abstract class Node implements COSObjectable {

    /**
     * The constructor stores the given dictionary itself, so writes through any wrapper land in
     * that same dictionary.
     */
    public final COSDictionary node;

    public Node(COSDictionary dictionary) {
        this.node = dictionary;
    }

    public final PlainNode findChild(COSName title) {
        COSBase sub = node.getDictionaryObject(title);
        // A missing entry, or one that is not a dictionary, gives null rather than a node.
        return sub instanceof COSDictionary ? new PlainNode((COSDictionary) sub) : null;
    }

    public final Node getParent() {
        COSBase obj = node.getDictionaryObject(COSName.PARENT);
        if (obj instanceof COSDictionary) {
            COSDictionary parent = (COSDictionary) obj;
            if (COSName.OUTLINES.equals(parent.getCOSName(COSName.TYPE))) {
                return new PinnedNode(parent);
            } else {
                return new PlainNode(parent);
            }
        }
        return null;
    }

    public boolean hasChildren() {
        // A missing Count reads as 0, so only a positive Count means children; zero or negative
        // means none.
        return node.getInt(COSName.COUNT, null, 0) > 0;
    }

    // Adds the delta to every ancestor with children; the first one without children has it subtracted instead.
    public final void adjustCount(int delta) {
        Node parent = getParent();
        if (parent != null) {
            if (parent.hasChildren()) {
                COSDictionary pNode = parent.node;
                pNode.setInt(COSName.COUNT, pNode.getInt(COSName.COUNT, null, 0) + delta);
                // Recursing from the parent climbs until a parent without children or a node with
                // no parent; a PinnedNode parent always continues the climb.
                parent.adjustCount(delta);
            } else {
                // Example: a delta of 1 under a parent whose Count is -2 writes -3, and the climb
                // stops here.
                parent.node.setInt(COSName.COUNT, parent.node.getInt(COSName.COUNT, null, 0) - delta);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof Node && node.equals(((Node) obj).node);
    }

    @Override
    public final int hashCode() {
        return node.hashCode();
    }

    @Override
    public final COSBase getCOSObject() {
        return node;
    }
}
