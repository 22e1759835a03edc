package model.node;

import y7.d_2;

/**
 * Keeps Node's count-based hasChildren, unlike PinnedNode.
 */
public final class PlainNode extends Node {

    public PlainNode(d_2 dictionary) {
        super(dictionary);
    }
}
