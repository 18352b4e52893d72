/*
 * Applies a JSON update for one activity to the entity already held at a given index of a list and
 * returns that entity. Parsing runs on the IO dispatcher, and the field writes run on the main
 * dispatcher. Optional strings whose text is "null" become null. A missing function, cmp, code,
 * delay or equip_ids key throws JSONException out of the call. Images are decoded with Gson into
 * their urls and are only written when isEdited, the parse result and the log dates allow it.
 */
package com.lanmemex.com.airaisa.service

import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.ImageItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class TaapSuccessDataParsing {
    companion object {
        /**
         * Mutates and returns the same instance taken from the list, or returns null when position
         * is outside the list.
         */
        suspend fun updateLiveItem(
            json: JSONObject, position: Int,
            list: List<ActivitiesListEntity>
        ): ActivitiesListEntity? {
            return withContext(Dispatchers.IO) {
                // Extract all JSON values
                var item: ActivitiesListEntity? = null
                // A missing or non-numeric equip_id becomes 0, and the same default applies to the
                // other optInt reads below.
                val equip_id = json.optInt("equip_id", 0)
                val newFunction = json.getString("function")
                val newCmp = json.getString("cmp")
                val newCode = json.getString("code")
                val newDelay = json.getString("delay")
                // optString gives an empty string for a missing key, so only the literal text
                // "null" is turned into null here. An absent status is stored as "".
                val newStatus = json.optString("status").takeIf { it != "null" }
                val newTagColor = json.optString("tag_color").takeIf { it != "null" }
                // Both remark fields also treat blank text as absent, so "   " is stored as null.
                val newRemarkStart = json.optString("remarkstart").takeIf { !it.isNullOrBlank() && it != "null" }
                val newRemarkEnd = json.optString("remarkend").takeIf { !it.isNullOrBlank() && it != "null" }
                val newStartActivityCode = json.optString("start_activity_code").takeIf { it != "null" }
                val newEndActivityCode = json.optString("end_activity_code").takeIf { it != "null" }
                val F_flogdate = json.optString("flogdate").takeIf { it != "null" }
                val T_tlogdate = json.optString("tlogdate").takeIf { it != "null" }
                val ealType = json.optString("ealType").takeIf { it != "null" }
                val dev_id = json.optString("dev_id").takeIf { it != "null" }
                val dev_name = json.optString("dev_name").takeIf { it != "null" }
                val isEdited = json.optBoolean("isEdited", false)
                val isFlightARDT = json.optBoolean("is_flight_ardt", false)
                val actual_count = json.optInt("actual_count", 0)
                val availableMergedId = json.optInt("available_merged_id", 0)
                val incoming_flights = json.optBoolean("incoming_flights", false)
                val equipArray: JSONArray = json.getJSONArray("equip_ids") // may throw JSONException
                // Each element is read with getInt, so a non-numeric entry throws and no field is
                // updated.
                val newEquipIdsList: List<Int> =
                    List(equipArray.length()) { equipArray.getInt(it) } // Loop through the array and add elements to the list
                val images = arrayListOf<String>()
                // When this flag is set, the images the item already holds are kept instead of
                // being replaced.
                var imagesParseFailed = false
                // A malformed images payload is logged and the item's existing images are kept.
                try {
                    // If the images key is absent, the list stays empty, and the branch below may
                    // still replace the stored images with an empty list.
                    val imagesArray = json.optJSONArray("images")
                    if (imagesArray != null) {
                        val gson = Gson()
                        val listType = object : TypeToken<List<ImageItem>>() {}.type
                        val imageList: List<ImageItem> =
                            gson.fromJson(imagesArray.toString(), listType)
                        images.addAll(imageList.map { it.url })
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    imagesParseFailed = true
                }

                // All writes to the shared list entity happen on the main dispatcher, after
                // parsing has finished.
                withContext(Dispatchers.Main) {
                    // Update only necessary fields in list
                    if (position >= 0 && position < list.size) {
                        item = list[position].apply {
                            function = newFunction
                            this.equip_id = equip_id
                            cmp = newCmp
                            code = newCode
                            delay = newDelay
                            status = newStatus
                            tag_color = newTagColor
                            remarkend = newRemarkEnd
                            remarkstart = newRemarkStart
                            start_activity_code = newStartActivityCode
                            end_activity_code = newEndActivityCode
                            flogdate = F_flogdate
                            tlogdate = T_tlogdate
                            this.ealType = ealType
                            this.dev_id = dev_id
                            equipment_name = dev_name
                            equip_ids = newEquipIdsList
                            is_flight_ardt = isFlightARDT
                            this.actual_count = actual_count
                            this.incoming_flights = incoming_flights
                            available_merged_id = availableMergedId


                            // A payload marked isEdited never changes images, whatever the log
                            // dates are.
                            if (!isEdited && !imagesParseFailed) {
                                // Images are only replaced while one of the log dates is still missing
                                if (!T_tlogdate.isNullOrEmpty() && !F_flogdate.isNullOrEmpty()) {
                                    if (list[position].critical_activity && !F_flogdate.isNullOrEmpty() && T_tlogdate.isNullOrEmpty()) {
                                        this.images = images
                                    }
                                } else {
                                    // For example, with flogdate "x" and tlogdate empty, this
                                    // branch runs and the parsed urls replace the item's images.
                                    this.images = images
                                }
                            }
                        }
                    }
                }
                // This is the outer withContext result: the updated entity, or null when the
                // position was out of range.
                item
            }

        }
    }
}
