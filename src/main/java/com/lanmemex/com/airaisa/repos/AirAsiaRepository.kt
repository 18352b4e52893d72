/*
 * Exposes backend calls as suspend functions. Each one fetches the API object from
 * RetrofitInstance.getBeforeArrivalAPi(), forwards its arguments and returns the raw
 * Response<ResponseBody>. No state is kept between calls. Parsing the body, checking status codes
 * and handling errors are left to callers, and since nothing here catches, exceptions thrown by
 * the call propagate out unchanged. Several methods reorder or fix arguments before forwarding, so
 * parameter order here does not always match the API interface.
 */
package com.lanmemex.com.airaisa.repos

import com.lanmemex.com.airaisa.entity.ActivityPostEntity
import com.lanmemex.com.airaisa.entity.AdocPostEntity
import com.lanmemex.com.airaisa.entity.AdsEntity
import com.lanmemex.com.airaisa.entity.PostEntity
import com.lanmemex.com.airaisa.entity.SignEntity
import com.lanmemex.com.api.RetrofitInstance

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class AirAsiaRepository {

    suspend fun getActivitiesList(logId: Int, is_incoming: Boolean?)
            : Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi(
        ).getActivitiesResponse(logId, is_incoming)
    }
    suspend fun postBeforeArrivalData(logId: Int, is_incoming: Boolean?)
            : Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi()
            .getBeforeArrivalResponse(logId, is_incoming)
    }
    suspend fun getLogHistoryList(flightPK: Int, is_incoming: Boolean?)
            : Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi().logHistoryAPi(flightPK, is_incoming)
    }
    suspend fun getNotificationList(flightPK: Int, is_incoming: Boolean?)
            : Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi().notificationAPi(flightPK, is_incoming)
    }
    suspend fun getActivityImagesList(operationType: String?, flightPK: Int,is_incoming: Boolean?)
            : Response<ResponseBody> {
        // operationType comes first here but is forwarded second, after flightPK.
        return  RetrofitInstance.getBeforeArrivalAPi().imagesListApi(flightPK,operationType,is_incoming)
    }
    suspend fun getActivityImagesLevelList(code: String?,flightPK: Int,is_incoming: Boolean?
    , equipIds: String?)
            : Response<ResponseBody> {
        // Forwarded in the order flightPK, code, equipIds.
        return  RetrofitInstance.getBeforeArrivalAPi().activityImagesListApi(flightPK,code,equipIds)
    }
    suspend fun getActivityDelete(operationType: String?, flightPK: Int,
                                  logId: Int,is_incoming: Boolean?)
            : Response<ResponseBody> {

        // Forwarded as flightPK, operationType, logId, is_incoming, so this method's first two
        // parameters change places.
        return  RetrofitInstance.getBeforeArrivalAPi().imagesDeleteApi(flightPK,operationType,logId,is_incoming)
    }
    suspend fun activityImagesDelete(mergedId: Int,code: String?,imageIds: String?
    , equipIds: String?, category: String?)
            : Response<ResponseBody> {
        // imageIds moves ahead of code when forwarded. Both are String?, so swapping them by
        // mistake would compile without complaint.
        return  RetrofitInstance.getBeforeArrivalAPi(
        ).activityImagesDeleteApi(mergedId,imageIds,code, equipIds,category)
    }
    /**
     * Same SignEntity as submitDataFZ but a different API method; the caller decides which
     * endpoint applies.
     */
    suspend fun submitData( signData: SignEntity?
    ): Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi(
        ).submitDataApi(signData)
    }
    suspend fun saveSignature( signData: SignEntity?
    ): Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi()
            .saveEmpSign(signData)
    }
    suspend fun viewSign( logId: Int
    ): Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi(
        ).viewSingApi(logId)
    }
    suspend fun deleteSign( sign: Int
    ): Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi().deleteSingApi(sign)
    }

    suspend fun submitDataFZ( signData: SignEntity?
    ): Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi(
        ).submitFormFZ(signData)
    }

    /**
     * Counterpart of saveSignature, taking the same SignEntity but calling saveSignFZ.
     */
    suspend fun saveSignatureFZ( signData: SignEntity?
    ): Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi(
        ).saveSignFZ(signData)
    }

    suspend fun getFlightChatGroup( cid: Int)
            : Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi().flightChatGroup(cid)
    }
    suspend fun getGroupList(cid: String?, isRemainingUser: Boolean)
            : Response<ResponseBody> {
        // isRemainingUser only selects which endpoint receives the same cid; the response is
        // returned as-is either way.
        return  if (isRemainingUser){
            RetrofitInstance.getBeforeArrivalAPi().getRemainingGroupList(cid)
        }
        else {
            RetrofitInstance.getBeforeArrivalAPi().getGroupList(cid)
        }
    }
    suspend fun getUserList()
            : Response<ResponseBody> {
        return  RetrofitInstance.getBeforeArrivalAPi().getUserList()
    }

    suspend fun deleteActivityData( equipLogId: Int?,
                                    code: String?,
                                    cmp: String?,
                                    flightPK: Int,
                                    endEquipId: Int?, flightNo: String?
              , function: String?, is_incoming: Boolean?
              )
            : Response<ResponseBody> {
        // All eight arguments are forwarded in the same order. Four of them (code, cmp, flightNo,
        // function) are adjacent-typed String?, so their positions must be kept exactly when
        // editing.
        return  RetrofitInstance.getBeforeArrivalAPi().activityDeleteApi(equipLogId
            ,code,cmp,flightPK, endEquipId,flightNo,function,is_incoming
            )
    }

    suspend fun equipmentTypeList(code: String?,mergedLogId: Int,is_incoming: Boolean?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().equipmentTypeListApi(code,mergedLogId,is_incoming)
    }
    suspend fun equipmentList()
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().equipmentListApi()
    }
    /**
     * Takes the same PostEntity type as saveActivityData but posts to postEquipData.
     */
    suspend fun saveEquipmentData(activityData: PostEntity?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().postEquipData(activityData)
    }
    suspend fun saveAdocData(activityData: AdocPostEntity?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().postAdocData(activityData)
    }
    suspend fun saveActivityData(activityData: PostEntity?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().postActivityData(activityData)
    }
    suspend fun saveActivityTime(activityData: ActivityPostEntity?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().postActivityTime(activityData)
    }
    /**
     * Shares ActivityPostEntity with saveActivityTime; only the API method differs (editTime
     * instead of postActivityTime).
     */
    suspend fun editActivityTime(activityData: ActivityPostEntity?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().editTime(activityData)
    }
    /**
     * The String payload is passed through untouched, so the caller must build it in whatever
     * format the endpoint expects.
     */
    suspend fun clearActivityTime(activityData: String?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().clearTime(activityData)
    }
    suspend fun deleteAdHoc(activityData: String?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().delete(activityData)
    }
    suspend fun postLockFlightData(response: JSONObject?,flightPK: Int)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().postLockFlightData(response,flightPK)
    }
    suspend fun getUserToken(userId: String?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().getUserToken(userId)
    }
    suspend fun markAds(json: AdsEntity?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().markAds(json)
    }
    suspend fun onGoingList(logId: Int)
            : Response<ResponseBody> {
        // Only logId comes from the caller; the other two arguments are literals fixed here, so
        // changing them means changing this line.
        return RetrofitInstance.getBeforeArrivalAPi().onGoingList(30,logId,1)
    }
    suspend fun adocTaskList(logId: Int)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().getAdocList()
    }
    /**
     * The caller builds both the RequestBody and the MultipartBody.Part list; both are nullable
     * and forwarded together in a single request.
     */
    suspend fun savePreImageCaptureTime(data: RequestBody?,image: List<MultipartBody.Part>?)
            : Response<ResponseBody> {
        return RetrofitInstance.getBeforeArrivalAPi().postPreImageCapture(data,image)
    }
}
