/*
 * Captures the generic List<RolesCodeEntity> type so Gson can deserialize role lists.
 */
package com.lanmemex.com.activities

import com.lanmemex.com.modelLayer.RolesCodeEntity
import com.google.gson.reflect.TypeToken

class RolesCodeListType : TypeToken<List<RolesCodeEntity>>()
