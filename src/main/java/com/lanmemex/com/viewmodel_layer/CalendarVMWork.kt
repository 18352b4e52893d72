package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.viewmodel_layer.imageUploadAisats as postImagesAisats
import com.lanmemex.com.viewmodel_layer.imageUploadFlightLevel as postImagesFlightLevel
import com.lanmemex.com.viewmodel_layer.imageUploadSmartAlerts as postImagesSmartAlerts
import okhttp3.MultipartBody
import okhttp3.RequestBody

// The coroutine bodies of CalendarVM's four uploads. Each runs inside the view model's IO launch,
// after the LOADING event, and hands over to the request helper of that upload. The helpers are
// imported under other names because CalendarVM's own functions carry the same names. The camera
// screen always passes the parts; a missing image list is sent as no images.

suspend fun imageUploadWork(
    vm: CalendarVM,
    flightPk: RequestBody,
    operationId: RequestBody,
    captureTime: RequestBody,
    filterImagesList: ArrayList<MultipartBody.Part>?,
    metaType: RequestBody?,
    imageResult: RequestBody?,
    activityTime: RequestBody,
    operatorGroupDetailsList: Boolean?,
    equipActivityId: RequestBody,
    equip_ids: RequestBody
) {
    // metaType goes out as the operation type and imageResult as request_from.
    CalendarVMImageUploadBlock(
        vm, flightPk, operationId, captureTime, filterImagesList ?: arrayListOf(), metaType!!,
        imageResult!!, activityTime, operatorGroupDetailsList, equipActivityId, equip_ids
    ).invoke()
}

suspend fun imageUploadAisatsWork(
    vm: CalendarVM,
    flightPk: RequestBody,
    operationId: RequestBody,
    captureTime: RequestBody,
    filterImagesList: ArrayList<MultipartBody.Part>?,
    metaType: RequestBody?,
    imageResult: RequestBody?,
    statusBody: RequestBody,
    operatorGroupDetailsList: RequestBody?,
    equp_type: RequestBody?
) {
    // In order: equipment activity id, device id, state, child code and refId.
    vm.postImagesAisats(
        flightPk, operationId, captureTime, filterImagesList ?: arrayListOf(), metaType!!,
        imageResult!!, statusBody, operatorGroupDetailsList!!, equp_type!!
    )
}

suspend fun imageUploadFlightLevelWork(
    vm: CalendarVM,
    flightPk: RequestBody,
    filterImagesList: ArrayList<MultipartBody.Part>?,
    requestFrom: RequestBody,
    operation_type: RequestBody
) {
    vm.postImagesFlightLevel(flightPk, filterImagesList ?: arrayListOf(), requestFrom, operation_type)
}

suspend fun imageUploadSmartAlertsWork(
    vm: CalendarVM,
    filterImagesList: ArrayList<MultipartBody.Part>?,
    from: RequestBody?
) {
    vm.postImagesSmartAlerts(filterImagesList, from!!)
}
