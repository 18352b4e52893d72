/*
 * ArrayAdapter whose count, item lookup and insert all go through dataList rather than the list
 * given to the super constructor.
 */
package com.lanmemex.com.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AutoCompleteTvAdapter extends ArrayAdapter {
   public ArrayList dataList;

   public AutoCompleteTvAdapter(Context context, int resource, List objects) {
      super(context, resource, objects);
   }

   /**
    * dataList is not assigned here, so it must be set before the adapter is queried.
    */
   public int getCount() {
      return this.dataList.size();
   }

   public Object getItem(int position) {
      return (String)this.dataList.get(position);
   }

   /**
    * The index is not used, so the item is always appended at the end. A failure is printed and
    * swallowed.
    */
   public void insert(Object object, int index) {
      String item = (String)object;
      try {
         this.dataList.add(item);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
