/*
 * Concrete Node that keeps the base test for children, based on Count.
 */
package model.node;

import com.tom_roush.pdfbox.cos.COSDictionary;

public final class PlainNode extends Node {

    public PlainNode(COSDictionary dictionary) {
        super(dictionary);
    }
}
