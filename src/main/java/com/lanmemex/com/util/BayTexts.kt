package com.lanmemex.com.util

import com.lanmemex.com.customObjects.ChatGroups

/** The flight's bay, followed by "/" and the departure bay when the flight leaves from another one. */
fun getCombinedBayValue(group: ChatGroups): String =
    if (group.bayDeparture != group.bay && group.bayDeparture != "-" && group.bayDeparture != null) group.bay + "/" + group.bayDeparture
    else group.bay
