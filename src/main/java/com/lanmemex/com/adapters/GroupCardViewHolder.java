/*
 * Holds one flight-group card built from OngoingGroupBinding and turns clicks on its child views
 * into calls on the adapter's listener fragment. The constructor makes this holder the click
 * listener for the item root and a set of child views. onClick reads the ChatGroups entry at the
 * holder's current position in groupAdapter.listToShow. It then passes the group's mergedLogId,
 * the list, the position, an action string and the clicked view to I_RecyclerItemClickListener.
 * The adapter's listener field is cast to that interface on every click, so the fragment stored
 * there has to implement it.
 */
package com.lanmemex.com.adapters;

import android.view.View;

import com.lanmemex.com.databinding.MetadataRepo;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.databinding.OngoingGroupBinding;
import com.lanmemex.com.services.zbc;

import java.util.ArrayList;

public final class GroupCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final OngoingGroupBinding binding;
	/**
	 * Nested alert and task sections of the binding, in plain and departed variants. Each is the
	 * same object as the matching binding field, held here for direct access.
	 */
	public final MetadataRepo alertBinding;
	public final zbc taskBinding;
	public final MetadataRepo alertBindingDeparted;
	public final zbc taskBindingDeparted;

	/**
	 * onClick reads listToShow and listener from this adapter at the moment of the click, so it
	 * sees the adapter's current list and not a copy taken when the holder was made.
	 */
	public final GroupAdapter groupAdapter;

	public GroupCardViewHolder(GroupAdapter groupAdapter, OngoingGroupBinding binding) {
		// The binding's root becomes itemView. Clicks on the root itself match no child branch and
		// end in the final "pts" case.
		super(binding.rootView);

		this.groupAdapter = groupAdapter;

		this.binding = binding;
		alertBinding = binding.alertLayout;
		taskBinding = binding.taskLayout;
		alertBindingDeparted = binding.alertLayoutDeparted;
		taskBindingDeparted = binding.taskLayoutDeparted;

		binding.imageMoreinfo.setOnClickListener(this);
		binding.imageEditMenu.setOnClickListener(this);
		binding.flagclickRegion.setOnClickListener(this);
		binding.imageMetarIcon.setOnClickListener(this);
		binding.imageDelayCode.setOnClickListener(this);
		binding.imageTrackingStatus.setOnClickListener(this);
		binding.imageRh.setOnClickListener(this);
		binding.cardDelayCode.setOnClickListener(this);
		binding.frameAlerts.setOnClickListener(this);
		binding.frameAlertsDeparted.setOnClickListener(this);
		binding.lockFlightInfo.setOnClickListener(this);
		binding.unLockFrame.setOnClickListener(this);
		// The root has no branch of its own, so its clicks send "pts". A child view registered
		// here without a matching branch in onClick would also send "pts".
		this.itemView.setOnClickListener(this);
		binding.ivTrcReport.setOnClickListener(this);
		binding.imageTaap.setOnClickListener(this);
		binding.imageCapture.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The position can be -1 (NO_POSITION) while the item is being removed or laid out. It can
		// also point past a list that has since shrunk: with three groups, a stale position 3
		// fails the check and the click is dropped.
		final int position = getAbsoluteAdapterPosition();
		if (position < 0 || position >= groupAdapter.listToShow.size())
			return;

		ArrayList<ChatGroups> list = groupAdapter.listToShow;
		ChatGroups group = list.get(position);
		int id = view.getId();
		Fragment fragment = groupAdapter.listener;

		// The TRC report is handled before the try block and receives the whole group rather than
		// its mergedLogId, so any exception it throws is not caught here.
		if (id == binding.ivTrcReport.getId()) {
			((I_RecyclerItemClickListener) fragment).onListTRCReport(group, getAbsoluteAdapterPosition());
			return;
		}

		// Exceptions thrown inside this block are printed and not rethrown. This covers a
		// ClassCastException from a listener that does not implement the interface, and a null
		// flagValue.
		try {
			// Views are matched by identity in this order. Anything that matches no earlier test
			// reaches the final else and sends "pts".
			if (view == binding.flagclickRegion) {
				// Flag clicks are ignored for groups whose flagValue contains "BOT".
				if (!group.flagValue.contains("BOT"))
					((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "flag", view);
			} else if (view == binding.imageMetarIcon) {
				// If the decoded METAR is currently GONE, the payload is "expand"; otherwise it is
				// "collapse". The payload reaches the adapter's payload-aware bind for this
				// position, and the listener is told about the "metar" click afterwards.
				boolean expand = group.metarDecodedVisibility == View.GONE;
				groupAdapter.notifyItemChanged(getAbsoluteAdapterPosition(), expand ? "expand" : "collapse");
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "metar", view);
			} else if (view == binding.imageMoreinfo) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "moreinfo", view);
			} else if (view == binding.imageEditMenu) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "edit", view);
			} else if (view == binding.imageRh) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "rh_form", view);
			} else if (view == binding.imageTaap) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "taap_form", view);
			} else if (view == binding.lockFlightInfo) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "lockFlightInfo", view);
			} else if (view == binding.unLockFrame) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "unLockFlightInfo", view);
			} else if (view == binding.imageTrackingStatus) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "tracking_status", view);
			} else if (view == binding.imageDelayCode || view == binding.cardDelayCode) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "delay_code", view);
			} else if (view == binding.imageCapture) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "camera", view);
			} else if (view == binding.frameAlerts || view == binding.frameAlertsDeparted) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "show_alerts", view);
			}
			else {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "pts", view);
			}
		} catch (Exception e) {
			// The click is dropped after the trace is printed; the card stays as it was.
			e.printStackTrace();
		}
	}
}
