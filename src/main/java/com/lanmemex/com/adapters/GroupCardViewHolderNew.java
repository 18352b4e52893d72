/*
 * Holds one flight card built from GroupFlightCardBinding and forwards each registered click to
 * the adapter's listener fragment with an action string. This layout uses its own action names
 * ("attachments", "saveFlag", "formOpen", "alertsOpen", "allocation", "chat", "pobt"), while
 * "edit", "delay_code" and "pts" are shared with GroupCardViewHolder. The TRC report button
 * receives the group object instead of its mergedLogId.
 */
package com.lanmemex.com.adapters;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.databinding.GroupFlightCardBinding;

import java.util.ArrayList;

public final class GroupCardViewHolderNew extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final GroupFlightCardBinding binding;
	/**
	 * Read at click time for listToShow and listener, so clicks see the adapter's current data.
	 */
	private final GroupAdapter groupAdapter;

	public GroupCardViewHolderNew(GroupAdapter groupAdapter, GroupFlightCardBinding binding) {
		// The binding root becomes itemView. Clicks on it fall through to "pts".
		super(binding.rootView);
		this.groupAdapter = groupAdapter;
		this.binding = binding;

		// Each view registered here needs its own branch in onClick, or its clicks are reported as
		// "pts".
		binding.imageAttach.setOnClickListener(this);
		binding.imageProfileIcon.setOnClickListener(this);
		binding.imageMenu.setOnClickListener(this);
		binding.imageList.setOnClickListener(this);
		binding.imageNotify.setOnClickListener(this);
		binding.imageMail.setOnClickListener(this);
		binding.imageSave.setOnClickListener(this);
		binding.imageDelay.setOnClickListener(this);
		binding.ivTrcReport.setOnClickListener(this);
		binding.pobtInfo.setOnClickListener(this);
		// This registration is what makes a tap anywhere else on the card open "pts".
		this.itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		try {
			// There is no bounds check here. If the position is -1 or stale, list.get throws
			// IndexOutOfBoundsException, which the catch below prints, and the click is ignored.
			int position = getAbsoluteAdapterPosition();
			ArrayList<ChatGroups> list = groupAdapter.listToShow;
			ChatGroups group = list.get(position);
			// The fragment is cast separately in each branch. If it does not implement
			// I_RecyclerItemClickListener, the ClassCastException is caught below like any other
			// failure.
			Fragment fragment = groupAdapter.listener;

			// Views are compared by identity, and the final else catches the item root and
			// anything else unmatched. Unlike GroupCardViewHolder, the TRC call here runs inside
			// the try block.
			if (view == binding.imageAttach) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "attachments", view);
			} else if (view == binding.imageSave) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "saveFlag", view);
			} else if (view == binding.imageList) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "formOpen", view);
			} else if (view == binding.imageNotify) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "alertsOpen", view);
			} else if (view == binding.imageProfileIcon) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "allocation", view);
			} else if (view == binding.imageMenu) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "edit", view);
			} else if (view == binding.imageDelay) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "delay_code", view);
			} else if (view == binding.imageMail) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "chat", view);
			} else if (view == binding.ivTrcReport) {
				((I_RecyclerItemClickListener) fragment).onListTRCReport(group, getAbsoluteAdapterPosition());
			} else if (view == binding.pobtInfo) {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "pobt", view);
			} else {
				((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "pts", view);
			}
		} catch (Exception e) {
			// The click is dropped after printing; nothing is retried.
			e.printStackTrace();
		}
	}
}
