/*
 * Builds one top-level ActivitiesListEntity whose fields all hold neutral values: empty strings,
 * zeros, false flags, and null for fields such as workPackageId, editedItem and aggregatedStatus.
 */
package com.lanmemex.com.airaisa.entity

/**
 * As a top-level val, it is created once when the file's class first loads, and every reader
 * shares that instance. Named arguments keep the call valid whatever the constructor's parameter
 * order.
 */
val item = ActivitiesListEntity(
        unitCode = "",
        flagCode = "",
        isDeparture = false,
        flightNo = "",
        schedule = "",
        operationId = 0,
        isLoadingActive = 0,
        ftlId = 0,
        isLoadingRequested = false,
        sector = "",
        workPackageId = null,
        numOperations = 0,
        isFedApp = false,
        flightNoFormatted = "",
        wkpType = "",
        flightNoFormatedStd = "",
        flightSearch= "",
        sectorStd = "",
        workPackageNo = null, forecastSelected = null,
        sectorFrom = "",
        bulkIds = "",
        forecastIds = "",
        progressIds = "",
        statusCode = "",
        bulkStatus = "",
        forecastStatus = null,
        progressStatus = null,
        packageType = null,
        isCompleted = false,
        flightUnitId = "",
        multiProcessIds = "",
        flightId = 0,
        isBulkUpdate = false,
        bulkReadOnly = false,
        wkpLockedBy = 0,
        isEdited = false,
        isLocked = false,
        wkpTypes = null,
        aggregatedStatus = null,
        editedItem = null,
        piorityStatus = 0

)
