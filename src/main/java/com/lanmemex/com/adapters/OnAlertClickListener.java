/*
 * A callback that receives the index of the alert that was clicked.
 */
package com.lanmemex.com.adapters;

public interface OnAlertClickListener {
	void onAlertClick(int index);
}
