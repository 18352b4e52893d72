/*
 * Gson type token that keeps the generic ArrayList<String> type for deserialization.
 */
package com.lanmemex.com.airaisa.activities

import com.google.gson.reflect.TypeToken

class AirAsiaTurnAroundActivityStringListType : TypeToken<ArrayList<String>>()
