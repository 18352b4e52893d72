package com.lanmemex.com.roomdataBase.typeconverters

import com.google.gson.reflect.TypeToken

/**
 * TypeToken helper class used by TappTypeConverters.
 */
class `TappTypeConverters$Companion$intListType$1` : TypeToken<List<Int>>()
