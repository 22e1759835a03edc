package model.node;

import F7.c_2;

import y7.j_2;
import y7.d_2;
import y7.b_2;

/**
 * Wraps a dictionary; equality and hash go only by that dictionary, so two wrappers over the same
 * one are equal.
 */
public abstract class Node implements c_2 {

    public final d_2 node;

    public Node(d_2 dictionary) {
        this.node = dictionary;
    }

    public final PlainNode findChild(j_2 title) {
        b_2 sub = node.Y(title);
        // Null when the entry is missing or is not a dictionary.
        return sub instanceof d_2 ? new PlainNode((d_2) sub) : null;
    }

    public final Node getParent() {
        b_2 obj = node.Y(j_2.f4);
        if (obj instanceof d_2) {
            d_2 parent = (d_2) obj;
            // The parent is wrapped as PinnedNode only when its type entry matches that tag; every
            // other dictionary parent becomes a PlainNode.
            if (j_2.U3.equals(parent.V(j_2.s5))) {
                return new PinnedNode(parent);
            } else {
                return new PlainNode(parent);
            }
        }
        return null;
    }

    public boolean hasChildren() {
        // True only for a positive stored count; PinnedNode overrides this.
        return node.d0(j_2.K0, null, 0) > 0;
    }

    // Adds the delta to every ancestor with children; the first one without children has it subtracted instead.
    public final void adjustCount(int delta) {
        Node parent = getParent();
        if (parent != null) {
            if (parent.hasChildren()) {
                d_2 pNode = parent.node;
                pNode.n0(j_2.K0, pNode.d0(j_2.K0, null, 0) + delta);
                // Climbs ancestor by ancestor until one reports no children or there is no parent.
                parent.adjustCount(delta);
            } else {
                parent.node.n0(j_2.K0, parent.node.d0(j_2.K0, null, 0) - delta);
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
    public final b_2 u() {
        return node;
    }
}
