/*
 * Wraps BlePost readings, which Gson serializes as a JSON array under the key ble_list.
 */
package com.lanmemex.com.modelLayer

import com.google.gson.annotations.SerializedName

data class BlePostBody(@SerializedName("ble_list")val bleList: ArrayList<BlePost>)
