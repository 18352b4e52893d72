/*
 * Caches the views of one equipment row and turns a tap on the row into a call on the CicAdapter's
 * item click listener with the tapped equipment's id. The constructor looks each view up once and
 * registers the holder as the row's click listener. onClick then maps the adapter position to an
 * Equipment in adapter.differ.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener;
import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.Equipment;

import java.util.ArrayList;

public final class EquipAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final CardView card_status;
   public final CicAdapter cicAdapter;
   public final ProgressBar progress_serving;
   public final TextView text_ata;
   public final TextView text_equip;
   public final TextView text_etd;
   public final TextView text_flight;
   public final TextView text_location;
   public final TextView text_ptsEndTime;
   public final TextView text_ptsStartTime;
   public final TextView text_status;
   public final TextView text_statusTime;
   public final TextView text_time;

   public EquipAdapter$ViewHolder(CicAdapter adapter, View view) {
      super(view);
      this.cicAdapter = adapter;
      this.text_etd = (TextView)view.findViewById(R.id.text_etd);
      this.text_time = (TextView)view.findViewById(R.id.text_time);
      this.text_equip = (TextView)view.findViewById(R.id.text_equip);
      this.text_location = (TextView)view.findViewById(R.id.text_location);
      this.text_flight = (TextView)view.findViewById(R.id.text_flight);
      this.text_ata = (TextView)view.findViewById(R.id.text_ata);
      this.text_status = (TextView)view.findViewById(R.id.text_status);
      this.card_status = (CardView)view.findViewById(R.id.card_status);
      this.text_ptsStartTime = (TextView)view.findViewById(R.id.text_ptsStartTime);
      this.text_ptsEndTime = (TextView)view.findViewById(R.id.text_ptsEndTime);
      this.progress_serving = (ProgressBar)view.findViewById(R.id.progress_serving);
      this.text_statusTime = (TextView)view.findViewById(R.id.text_statusTime);
      // The holder itself handles clicks anywhere on the row.
      view.setOnClickListener(this);
   }

   public void onClick(View view) {
      CicAdapter adapter = this.cicAdapter;
      int position = this.getAdapterPosition();
      // NO_POSITION is returned while a row is being removed or the layout is pending; returning
      // early avoids indexing the list with -1.
      if (position == RecyclerView.NO_POSITION) return;
      // differ must be an ArrayList of Equipment in the same order as adapter positions, so a tap
      // on the third row reads element 2. The listener must be a Fragment that implements
      // I_RecyclerItemClickListener, and it receives the position, null, 0, the equipId and the
      // tapped view.
      String equipId = ((Equipment)((ArrayList)adapter.differ).get(this.getAdapterPosition())).equipId;
      ((I_RecyclerItemClickListener)((Fragment)adapter.onItemClickListener)).onListItemClickListener(position, null, 0, equipId, view);
   }
}
