/*
 * Holds a page's type, size, position, path and block list in public mutable fields, and averages
 * the positive values of its blocks.
 */
package app.page;

import content.ContentType;

import java.util.ArrayList;
import java.util.HashMap;

public final class PageInfo {

   public ContentType type;
   public String label;
   public String mimeType;
   public float width, height;
   public String path;

   public float x, y, rotation;
   public final ArrayList items = new ArrayList();

   public ArrayList blocks = new ArrayList();
   public HashMap attributes = new HashMap();
   public String title;

   public PageInfo() {
      new ArrayList();
      new ArrayList();
      new ArrayList();
      new ArrayList();
      new ArrayList();
   }

   // Average of the positive block values, or 0 when there are none
   public final float computeAverageValue() {
      float sum = 0;
      float count = 0;
      // The cast assumes every element of the raw blocks list is a PageBlock; any other element
      // type throws ClassCastException here.
      for (PageBlock block : (ArrayList<PageBlock>) blocks) {
         float v = block.value;
         if (v > 0) {
            sum += v;
            count++;
         }
      }
      // Only positive values are added, so sum is above 0 exactly when count is, which avoids 0/0;
      // values 2, 0 and 4 give 6 / 2 = 3.
      return sum > 0 ? sum / count : 0;
   }

}
