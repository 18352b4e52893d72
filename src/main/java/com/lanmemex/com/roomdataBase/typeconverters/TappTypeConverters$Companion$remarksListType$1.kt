package com.lanmemex.com.roomdataBase.typeconverters

import com.lanmemex.com.airaisa.entity.RemarksEntity
import com.google.gson.reflect.TypeToken

/**
 * The anonymous subclass keeps List<RemarksEntity> at runtime, so Gson can rebuild the elements as
 * RemarksEntity.
 */
class `TappTypeConverters$Companion$remarksListType$1` : TypeToken<List<RemarksEntity>>()
