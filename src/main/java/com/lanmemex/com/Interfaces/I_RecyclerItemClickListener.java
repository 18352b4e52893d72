/*
 * List callbacks: an item click with position, data, result code, aircraft and view, or a
 * ChatGroups entry with a type.
 */
package com.lanmemex.com.Interfaces;

import android.view.View;

import com.lanmemex.com.customObjects.ChatGroups;

import java.util.ArrayList;

public interface I_RecyclerItemClickListener {

    void onListItemClickListener(int position, ArrayList data, int resultCode,String aircraft,View view);
    void onListTRCReport(ChatGroups chatRoomInfo, int type);

}
