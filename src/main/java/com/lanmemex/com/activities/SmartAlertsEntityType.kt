/*
 * Captures the SmartAlertsEntity type as a Gson TypeToken for deserialization.
 */
package com.lanmemex.com.activities

import com.lanmemex.com.modelLayer.SmartAlertsEntity
import com.google.gson.reflect.TypeToken

class SmartAlertsEntityType : TypeToken<SmartAlertsEntity>()
