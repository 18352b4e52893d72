/*
 * ArrayAdapter that draws its rows from originalList in a shared spinner item layout and hands out
 * myFilter as its filter. Neither field is set by the constructor, so both must be assigned before
 * the adapter is shown or filtered.
 */
package com.lanmemex.com.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanmemex.com.R;

import java.util.ArrayList;
import java.util.List;

public final class CustomFilterArrayAdapter extends ArrayAdapter<String> {
   public ArrayList<String> originalList;
   public Filter myFilter;
   public ArrayList<String> suggestions;
   public ArrayList<String> tempList;

   public CustomFilterArrayAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
      super(context, resource, textViewResourceId, objects);
   }

   @NonNull
   public Filter getFilter() {
      return this.myFilter;
   }

   @NonNull
   public View getView(int position, View convertView, @NonNull ViewGroup parent) {
      // getCount is not overridden, so the row count comes from the list passed to the super
      // constructor while the text comes from originalList. originalList must therefore have at
      // least as many entries, or get throws IndexOutOfBoundsException.
      ArrayList<String> originalList = this.originalList;
      if (convertView == null) {
         // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. A view is inflated
         // only when none is offered for reuse.
         LayoutInflater inflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
         convertView = inflater.inflate(R.layout.delay_spinner_item, parent, false);
         ((TextView)convertView.findViewById(R.id.spinner_item_multi)).setText((CharSequence)originalList.get(position));
      }

      // Recycled views get their text reset here. A null item leaves the old text in place, so a
      // reused row showing "A" keeps "A" at a position whose item is null.
      String item = originalList.get(position);
      if (item != null) {
         TextView itemText = (TextView)convertView.findViewById(R.id.spinner_item_multi);
         if (itemText != null) {
            itemText.setText((CharSequence)item);
         }
      }

      return convertView;
   }
}
