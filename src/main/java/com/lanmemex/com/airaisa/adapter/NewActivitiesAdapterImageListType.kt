/*
 * Gives Gson a concrete TypeToken for a nullable list of nullable ImageItem entries.
 */
package com.lanmemex.com.airaisa.adapter

import com.lanmemex.com.airaisa.entity.ImageItem
import com.google.gson.reflect.TypeToken

public class NewActivitiesAdapterImageListType : TypeToken<MutableList<out ImageItem?>?>() {
}
