package com.lanmemex.com.roomdataBase.typeconverters

import com.google.gson.reflect.TypeToken

/**
 * TypeToken helper class used by TappTypeConverters.
 */
class `TappTypeConverters$Companion$stringListType$1` : TypeToken<List<String>?>()
