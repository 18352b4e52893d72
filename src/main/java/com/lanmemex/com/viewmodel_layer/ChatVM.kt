/*
 * Drives a chat screen for one post, identified by "postId" and "isIssue" in TemporaryData, under
 * the merged flight log whose id is stored in preferences as "mergerLogId". The init block wires
 * MediatorLiveData sources from the shared FlightData, PtsData, ManualIssueData and ChatData
 * singletons, then starts the first comment fetch. Network replies return through
 * getNetworkSuccessResponse and are routed by their caller tag, either handled directly or passed
 * to an async parser on the thread pool. Parsers report back through the successParsed callbacks,
 * which write into the singletons, and those writes reach the screen through the mediator sources.
 * The isIssue flag picks between PTS activity posts and manual issue posts, both for looking up
 * the post and for the comment query type.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL
import coil3.util.MimeTypeMap

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_AsyncFlightParser
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new
import com.lanmemex.com.Interfaces.I_AsyncObjectParser
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.asyncClasses.AsyncDepartOngoingParser
import com.lanmemex.com.asyncClasses.AsyncParser
import com.lanmemex.com.asyncClasses.AsyncParser_Common
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.ManualPost
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.modelLayer.ChatData
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.modelLayer.ManualIssueData
import com.lanmemex.com.modelLayer.PtsData
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.NetworkManager
import com.lanmemex.com.customObjects.PageInfo
import com.lanmemex.com.customObjects.GmsRpc

import com.lanmemex.com.util.getErrorStatusCode
import com.lanmemex.com.customObjects.SpreadBuilder

import java.net.HttpURLConnection

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements four callback interfaces so NetworkManager and the async parsers can report back
 * here, and each callback branches on the caller tag that was passed when the request or parser
 * was started.
 */
class ChatVM(application: Application) : AndroidViewModel(application),I_NetworkResponse,I_AsyncFlightParser_new,I_AsyncObjectParser,I_AsyncFlightParser{
    val TAG = "ChatVM"
    val networkManager: NetworkManager
    val chatData: ChatData
    val flightData: FlightData
    val ptsData: PtsData
    val issueData: ManualIssueData
    /**
     * Holds the last flight list from the merged-id source and stays null until that source emits;
     * the PTS-list source reuses it so either change recomputes the groups.
     */
    var chatGroups: List<ChatGroups>? = null
    val commentLiveData: MediatorLiveData<Any> = MediatorLiveData()
    val groupLiveData: MediatorLiveData<Any> = MediatorLiveData()
    val postLiveData: MediatorLiveData<Any> = MediatorLiveData()
    val tempData: TemporaryData
    val prefService: PrefService
    /**
     * Set true when a comment fetch starts and false only once parsed comments are stored in
     * successParsed.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Holds HTTP_OK after any success, or the code from getErrorStatusCode after any failure.
     */
    val statusCodeLiveData = MutableLiveData<Int>()
    val imageLinkLiveData = MutableLiveData<String>()

    init {
        networkManager= NetworkManager(getApplication(),this)
        chatData = ChatData.getInstance()
        flightData = FlightData.getInstance()
        ptsData = PtsData.getInstance()
        issueData = ManualIssueData.getInstance()
        tempData = TemporaryData.getInstance()
        prefService= PrefService.getInstance(getApplication())
        // Initial values give observers a defined state before any reply arrives.
        statusCodeLiveData.setValue(HttpURLConnection.HTTP_OK)
        loadingLiveData.setValue(true)
        imageLinkLiveData.setValue("")
        val mergerId=prefService.getIntValue("mergerLogId")
        val dataFlights=flightData.getLiveDataForMergedId(mergerId)
        // The flight source is attached only when a merged id above -1 is stored and FlightData
        // has LiveData for it; otherwise groups react only to PTS list changes, and mapDetails
        // then does nothing because it checks the same id.
        if(dataFlights!=null && mergerId>-1){
            groupLiveData.addSource(dataFlights){flights->
                chatGroups=flights as List<ChatGroups>?
                mapDetails(chatGroups)
            }
        }
        groupLiveData.addSource(ptsData.getPtsListLiveData()) { ptsDta ->
            mapDetails(chatGroups)
        }
        // Read once here to pick the post and comment sources; getCommnetURL, postComment and
        // successParsed read the flag again on each call.
        val isIssue:Boolean = tempData.getBooleanValue("isIssue")
        if(!isIssue) {
            // On each PTS list emission, this looks up the list under the merged id, finds the
            // activity whose postUniqueId equals postId, and publishes it, or null if none
            // matches.
            postLiveData.addSource(ptsData.getPtsListLiveData()) { map ->
                val data = (map as Map<*, *>)[prefService.getIntValue("mergerLogId")] as List<*>?
                var postData: Any? = null
                if (data != null) {
                    for (`object` in data) {
                        if (`object` is PtsActivityNew && `object`.postUniqueId == tempData.getIntValue("postId").toInt()) {
                            if(`object`.isImageAvail){
                                // The reply comes back tagged "AviLeap/activity/image" and goes to
                                // storeImageDate with "PTS"; this request is sent on every
                                // emission that contains the matching post with an image.
                                networkManager.Volley_JsonObjectRequest(
                                    BASE_URL + "AviLeap/activity/image?logId=" + `object`.postUniqueId,
                                    getHeader(),
                                    null,
                                    TAG,
                                    "AviLeap/activity/image"
                                )
                            }
                            postData = `object`
                            break
                        }
                    }
                }
                postLiveData.setValue(postData)
            }
        }else{
            // In issue mode the image info is built from the stored manual post, not from a
            // network reply, and it is rebuilt on every emission.
            postLiveData.addSource(issueData.getManualPostLiveData()) { map ->
                val data = (map as Map<*, *>)[prefService.getIntValue("mergerLogId")] as List<ManualPost>?
                storeImageDate("","ISSUE")
                var postData:ManualPost? = null
                if (data != null) {
                    for (`object` in data) {
                        if (`object`.postId == tempData.getIntValue("postId").toInt()){
                            postData=`object`
                            break
                        }
                    }
                }
                postLiveData.setValue(postData)
            }
        }
        // The comment map is chosen by isIssue and keyed by postId, so only this post's comments
        // are published.
        commentLiveData.addSource(chatData.getCommentLiveData(isIssue)) { map ->
            commentLiveData.setValue((map as Map<*, *>)[tempData.getIntValue("postId")] as List<*>?)
        }
        // Its parsed result flows through successParsed into ChatData and back out through
        // commentLiveData.
        getComments()
    }
    fun getComments() {
        loadingLiveData.setValue(true)
        // The null body and the "AviLeap/comments" tag send the reply to AsyncParser_Common.
        networkManager.Volley_JsonObjectRequest(BASE_URL+"AviLeap/comments"+getCommnetURL(),
            getHeader(),null,TAG,"AviLeap/comments")
    }

    /** Adds a comment to this post (POST {P}/comments); its reply reloads the comments. */
    fun postComment(text: String) {
        val body = JSONObject()
        body.put("postid", tempData.getIntValue("postId"))
        // Uses the same "issue" or "pts" value that getCommnetURL sends when reading comments.
        body.put("type", if (tempData.getBooleanValue("isIssue")) "issue" else "pts")
        body.put("Text", text)
        networkManager.Volley_JsonObjectRequest(BASE_URL + "AviLeap/comments", getHeader(), body, TAG, "AviLeap/commentsPost")
    }

    /**
     * For example, postId 42 with isIssue false gives "?postid=42&type=pts".
     */
    fun getCommnetURL():String{
        val isIssue = if(tempData.getBooleanValue("isIssue")) "issue" else "pts"
        return "?postid="+tempData.getIntValue("postId")+"&type="+isIssue
    }

    fun getHeader(): HashMap<String, String?> {
        // Carries the session token stored under "AuthCode"; the map's value type allows null.
        val map=HashMap<String,String?>()
        map["session"]=prefService.getStringValue("AuthCode")
        return map
    }


    override fun getNetworkFailResponse(call: String?, error: VolleyError?, caller: String?) {
        // Failures for every caller only update the status code, leaving the loading flag as it
        // is.
        statusCodeLiveData.setValue(getErrorStatusCode(error))
    }

    override fun getNetworkSuccessResponse(call: String?, response: String?, caller: String?) {
        MimeTypeMap.printLargeLog(response)
        statusCodeLiveData.setValue(HttpURLConnection.HTTP_OK)
        // Routes on the caller tag; a tag matching none of these branches only sets the status
        // code.
        if("AviLeap/comments"==caller){
            AsyncParser_Common(this,caller).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,response)
        }else if("AviLeap/activity/image"==caller){
            storeImageDate(response,"PTS")
        }else if ("AviLeap/commentsPost"==caller){
            getComments()
        }else if ("chat/postissues"==caller){
            AsyncParser(this,caller).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,response)
        }else if ("AviLeap/flights?logids="==caller){
            // The flights reply is parsed with the selected date and the entity config string from
            // shared preferences, which defaults to an empty string, and the result arrives in
            // successParsedNew.
            val prefs: SharedPreferences =
                getApplication<Application>().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)
            val configDetails = prefs.getString("entityDetails", "")
            AsyncDepartOngoingParser(this,prefService.getLongValue("selectedDate"),
                caller,configDetails).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,response)
        }
    }

    /**
     * Publishes a recomputed group list only when the merged id is above -1 and both the
     * unique-PTS and alert-count maps hold values; otherwise groupLiveData keeps its last value,
     * and the task-count map is passed even if null.
     */
    fun mapDetails(it:List<ChatGroups>?){
        val ptsMap = ptsData.getUniquePtsLiveData().value
        val countMap=ptsData.getAlertCountLiveData().value
        val taskCountMap=ptsData.getTaskCountLive().value
        val mergerId=prefService.getIntValue("mergerLogId")
        if(mergerId>-1){
            if(ptsMap != null && countMap!=null){
                groupLiveData.setValue(MimeTypeMap.updateChatGroup(it,countMap,ptsMap,mergerId,taskCountMap))
            }
        }
    }


    /**
     * Builds a JSON object with url and title, stores it in TemporaryData under "image" and
     * publishes its url; if the PTS response does not parse as JSON, imageObj stays null and
     * nothing is stored.
     */
    fun storeImageDate(response:String?,type:String){
        val tmpData = tempData
        val preferenceService = prefService
        var imageObj: JSONObject? = null
        if (type == "PTS") {
            val chatGroup = flightData.getLandedGroupForId(preferenceService.getIntValue("mergerLogId"))
            if (chatGroup != null) {
                val ptsActivityNew = ptsData.getPtsForId(chatGroup.mergedLogId, tmpData.getIntValue("postId"))
                try {

                    imageObj = JSONObject(response)
                    // A title is added only when both url and logId are strings; otherwise the
                    // parsed object is stored without a title.
                    if(imageObj.opt("url") is  String && imageObj.opt("logId") is  String){
                        imageObj.put("url", imageObj.optString("url"))
                        val flightNameBuilder = StringBuilder(chatGroup.flightNameArrival+"-"+ptsActivityNew.ptsActivityName+" "+ptsActivityNew.actualStartFormat)
                        // For example, arrival "AB123", activity "Boarding", empty start and end
                        // "10:05" give "AB123-Boarding 10:05".
                        if(ptsActivityNew.actualStartFormat.isEmpty()){
                            flightNameBuilder.append(ptsActivityNew.actualEndFormat)
                        }
                        imageObj.put("title",flightNameBuilder)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } else if (type == "ISSUE"){
            val manualPost = issueData.getManualPost(preferenceService.getIntValue("mergerLogId"),tmpData.getIntValue("postId").toInt())
            try {
                imageObj = JSONObject()
                imageObj.put("url",manualPost.postPic)
                imageObj.put("title",manualPost.postTitle)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (imageObj != null) {
            TemporaryData.getInstance().putValue("image", imageObj)
            imageLinkLiveData.setValue(imageObj.optString("url"))
        }
    }

    override fun successParsed(response: GmsRpc?, targetObject: PageInfo?, caller: String?) {
        if ("AviLeap/comments"==caller){
            // Takes the comment list from the SpreadBuilder in response.app and stores it in
            // ChatData under this postId and isIssue.
            val data = (response!!.app as SpreadBuilder).list
            chatData.updateCommentsForId(tempData.getIntValue("postId"),
                data as List<PtsActivityNew>?, tempData.getBooleanValue("isIssue"))
            loadingLiveData.setValue(false)
        }
    }

    override fun successParsedNew(
        groupMap: List<*>?,
        listMap: HashMap<*, *>?,
        countMap: HashMap<*, *>?,
        uniquePtsMap: HashMap<*, *>?,
        countTaskMap: HashMap<*, *>?,
        nReadMap: HashMap<*, *>?,
        aTime: String?,
        lTime: String?,
        timeZoneOffset: Int,
        liveFlights: HashMap<*, *>?,
        additionalData: HashMap<*, *>?
    ) {
        // groupMap must be non-null and non-empty, and only its first group is passed to
        // FlightData.
        ptsData.updateAlertCountMap(countMap as HashMap<Int, Int>) //update count
        ptsData.updateUniquePtsMap(uniquePtsMap as HashMap<Int, Set<String>>) // update unique map
        ptsData.updatePtsListMap(listMap as HashMap<Int, List<Any>>) //update pts list
        flightData.updateMergedId(groupMap!![0] as ChatGroups)
    }

    override fun successParsed(
        response: ArrayList<*>?,
        caller: String?,
        call: String?
    ) {
        if("chat/postissues"==caller){
            // Keeps only ManualPost items and stores them under the merged id, which fires the
            // issue-mode post source.
            val data=ArrayList<ManualPost>()
            for (obj in response!!) {
                if(obj is ManualPost){
                    data.add(obj)
                }
            }
            issueData.updateManualPost(data,prefService.getIntValue("mergerLogId"))
        }
    }
}
