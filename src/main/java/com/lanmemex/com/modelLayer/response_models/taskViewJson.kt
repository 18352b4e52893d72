package com.lanmemex.com.modelLayer.response_models

import com.google.gson.Gson
import org.json.JSONArray

/**
 * The task rows as JSON, one object per row in list order, with the data class's field names as
 * keys (so a row's position in the list is its index in the array).
 */
fun List<taskViewClass>.jsonConverter(): JSONArray = JSONArray(Gson().toJson(this))
