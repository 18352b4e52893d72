/*
 * Gson type token that keeps the generic List<EquipmentListEntity> type for deserialization.
 */
package com.lanmemex.com.airaisa.activities

import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.google.gson.reflect.TypeToken

class AirAsiaTurnAroundActivityEquipListType : TypeToken<List<EquipmentListEntity>>()
