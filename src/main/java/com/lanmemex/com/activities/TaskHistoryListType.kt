/*
 * Captures the generic List<TaskHistoryEntity> type so Gson can deserialize history lists.
 */
package com.lanmemex.com.activities

import com.lanmemex.com.modelLayer.TaskHistoryEntity
import com.google.gson.reflect.TypeToken

class TaskHistoryListType : TypeToken<List<TaskHistoryEntity>>()
