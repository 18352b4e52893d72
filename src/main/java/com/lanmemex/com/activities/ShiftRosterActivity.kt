/*
 * Shows a paged shift roster for a date range, department, shift, designation, airline and search
 * text, fetched through ShiftRoasterVM. onCreate loads the user's stored departments and sets
 * default filters with initParams. It then wires the list, paging, pull-to-refresh, the filter
 * dialog and the search box, sends the first request and observes four result streams. Roster
 * responses either replace or extend roasterList, depending on page, and refill the filter option
 * lists from the response's "_meta" block. Save responses for absence, timings and shift either
 * patch one row in place or reload from page 1.
 */
package com.lanmemex.com.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.adapters.ShiftRoasterClickListener
import com.lanmemex.com.databinding.ActivityShiftRoasterBinding
import com.lanmemex.com.dialogactivities.ApplyFilterListener
import com.lanmemex.com.dialogactivities.DialogRosterFilter
import com.lanmemex.com.fragments.ScrollPagingListener
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.helperClasses.changeTheme
import com.lanmemex.com.modelLayer.DepartmentEntityItem
import com.lanmemex.com.modelLayer.ShiftRoasterEntity
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.repository.Repositary
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.ShiftRoasterVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class ShiftRosterActivity : AppCompatActivity(), ApplyFilterListener {

    lateinit var binding : ActivityShiftRoasterBinding

    lateinit var roasterVM : ShiftRoasterVM

    /**
     * Page number sent with the next getRoaster call. callApi and refreshApi reset it to 1, and a
     * roster response with a string "links.next" increments it, so after page 1 loads with a next
     * link it holds 2.
     */
    var page = 1

    /**
     * True only when the last successful roster response carried a string "links.next".
     */
    var isnextPagePossible = false

    /**
     * Search text sent to getRoaster; both initParams and the search close button set it back to
     * null.
     */
    var searchBy : String? = null

    /**
     * Replaced from "_meta.non_reported_reasons" on each successful roster response.
     */
    var nonReportReasons = listOf<String>()

    /**
     * Display codes of the stored user departments, rebuilt after each successful roster response;
     * its first entry goes to the filter dialog as "defaultDep".
     */
    var departmentList = listOf<String?>()
    var shiftList = listOf<String>()
    var designationList = listOf<String>()
    /**
     * Set by initParams, which onCreate runs before any request, so callApi and the filter button
     * never read them unset.
     */
    lateinit var from_date : String
    lateinit var to_date : String

    /**
     * Taken from the first stored department by initParams; both stay null when that list is
     * empty.
     */
    var department_code : String? = null
    var department_id : Int? = null
    var shift_title : String? = null
    var designation : String? = null
    var searchCheck = false
    var airlineParam : String? = null

    /**
     * The same list instance is handed to the adapter as listToShow, so in-place edits here show
     * after a notify call.
     */
    val roasterList = arrayListOf<ShiftRoasterEntity>()
    /**
     * Departments parsed from TemporaryData "user_departments_obj"; filter defaults and department
     * display codes come from this list.
     */
    var finalDepartments = arrayListOf<DepartmentEntityItem>()
    var airlinesCode = listOf<String>()

    /**
     * Departments from the response's "_meta.final_departments", passed to the filter dialog as
     * parcelables.
     */
    var getApiFinalDepartments = arrayListOf<DepartmentEntityItem>()

    val adapter = AlertAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        binding = ActivityShiftRoasterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.title = "Shift Roster"

        val json = ApplicationCycle.instance!!.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0).getString("entityDetails", "")

        binding.roasterRv.layoutManager = LinearLayoutManager(this)

        val FACTORY = SmartAlertsVMF(application as ApplicationCycle, Repositary(), 3)
        roasterVM = ViewModelProvider(this, FACTORY)[ShiftRoasterVM::class.java]

        binding.roasterRv.layoutManager = LinearLayoutManager(this)

        binding.roasterRv.adapter = adapter

        // Parsed before initParams, because initParams takes its default department from the first
        // entry.
        val userType = object : TypeToken<ArrayList<DepartmentEntityItem>>(){}.type
        val userFinalDepartments = TemporaryData.getInstance().getJsonArrayValue("user_departments_obj")
        finalDepartments = Gson().fromJson(userFinalDepartments.toString(), userType)


        // Must run before callApi, since the request reads from_date and to_date.
        initParams()

        binding.roasterRv.addOnScrollListener( ScrollPagingListener( this, binding.roasterRv.layoutManager!! ))

        binding.roasterRefresh.setOnRefreshListener( ActivityRefreshListener( this, 5 ))

        // Hands the dialog the current option lists and selections. "depSelected" maps
        // department_code to its display_code through finalDepartments and is null when no entry
        // matches.
        binding.filterRoaster.setOnClickListener {

            val dialog = DialogRosterFilter()

            val args = Bundle()
            args.putStringArrayList("departments", ArrayList(departmentList))
            args.putStringArrayList("shifts", ArrayList(shiftList))
            args.putStringArrayList("airline", ArrayList(airlinesCode))
            args.putStringArrayList("designation", ArrayList(designationList))
            args.putString("to_date", to_date)
            args.putString("from_date", from_date)
            args.putParcelableArrayList("finalDepartments", ArrayList(getApiFinalDepartments))
            val selectedDepartment = finalDepartments.find { it.code == department_code }
            args.putString("depSelected", selectedDepartment?.display_code)
            // Guards the index: with no stored departments no default is sent.
            if(departmentList.isNotEmpty()){
                args.putString("defaultDep", departmentList[0])
            }
            args.putString("designationSelected", designation)
            args.putString("shiftSelected", shift_title)
            dialog.arguments = args

            dialog.show( supportFragmentManager, "filter" )
        }

        binding.searchRoaster.setIconifiedByDefault(false)
        binding.searchRoaster.setOnQueryTextListener( ShiftRosterSearchListener(this) )

        // Clearing the search drops the text and reloads from page 1 with the remaining filters.
        binding.searchRoaster.findViewById<View>(androidx.appcompat.R.id.search_close_btn)?.setOnClickListener {
            searchBy = null
            binding.searchRoaster.clearFocus()
            binding.searchRoaster.setQuery(null, false)
            callApi()
        }

        // The first request goes out before the observers below are registered; a LiveData
        // observer added while the activity is active still receives the latest value.
        callApi()

        roasterVM._getShiftRoaster.observe( this ) {

            // Nothing is done when there is no content to take from the event.
            val response = it?.getContentIfNotHandled() ?: return@observe
            val data = response.data
            val message = response.message

            when( response.status ){

                Status.SUCCESS -> {
                    try{

                        if( data == null )
                            return@observe

                        // The body is read once with string() and parsed as a JSON object.
                        val allRoaster = JSONObject((data as ResponseBody).string())

                        val result = allRoaster.optJSONArray("result")

                        // A missing or empty "result" clears the shown rows whatever the page
                        // number.
                        if( result == null || result.length() <= 0 ) {
                            roasterList.clear()
                            binding.noRoaster.visibility = View.VISIBLE
                        } else {

                            val type = object : TypeToken<ArrayList<ShiftRoasterEntity>>(){}.type
                            val roaster = Gson().fromJson<ArrayList<ShiftRoasterEntity>>(result.toString(), type)

                            // Page 1 replaces the rows and later pages append: 20 rows from page 1
                            // followed by 20 from page 2 gives 40.
                            if ( page == 1 )
                                roasterList.clear()
                            roasterList.addAll( roaster )

                            binding.noRoaster.visibility = View.GONE
                        }

                        adapter.listToShow = roasterList
                        adapter.ALERT_VIEW = this
                        adapter.notifyDataSetChanged()

                        // getJSONObject throws when "_meta" is absent. The catch below then skips
                        // the option lists and paging update, the rows above are already shown,
                        // and the finally block still hides the loader.
                        val meta = allRoaster.getJSONObject("_meta")

                        val typeString = object : TypeToken<List<String>>(){}.type
                        val typeDepString = object : TypeToken<List<DepartmentEntityItem>>(){}.type

                        designationList = Gson().fromJson(meta.getJSONArray("designation").toString(), typeString)
                        shiftList = Gson().fromJson(meta.getJSONArray("master_shifts").toString(), typeString)
                        nonReportReasons = Gson().fromJson(meta.getJSONArray("non_reported_reasons").toString(), typeString)
                        airlinesCode = Gson().fromJson(meta.getJSONArray("airlines").toString(), typeString)
                        getApiFinalDepartments = Gson().fromJson(meta.getJSONArray("final_departments").toString(), typeDepString)

                        // Built from the stored departments, not from the "final_departments" just
                        // read.
                        departmentList = finalDepartments.map { it.display_code }

                        // a "next" link means another page can be loaded
                        if ( allRoaster.optJSONObject("links")?.opt("next") ?.let { it as? String } != null ) {
                            isnextPagePossible = true
                            page++
                        } else{
                            isnextPagePossible = false
                        }

                    }catch(e : Exception){ e.printStackTrace() }
                    finally { binding.loadingRoaster.visibility = View.GONE }

                }
                // Hides the loader and shows the server message as a toast when there is one.
                Status.ERROR -> {
                    binding.loadingRoaster.visibility = View.GONE
                    if( message != null )
                        Toast.makeText( this, message,Toast.LENGTH_SHORT).show()
                }
                // A request is in flight, so the loader is shown.
                Status.LOADING -> {
                    binding.loadingRoaster.visibility = View.VISIBLE
                }
                else -> {
                    binding.loadingRoaster.visibility = View.GONE
                    if( message != null )
                        Toast.makeText( this, message,Toast.LENGTH_SHORT).show()
                }
            }

        }

        // An absence save answers with the changed row under "data"; the matching row is patched
        // in place instead of reloading the whole list.
        roasterVM._saveAbsence.observe( this ) {

            val response = it?.getContentIfNotHandled() ?: return@observe
            val data = response.data
            val message = response.message

            when( response.status ){

                Status.SUCCESS -> {
                    try {
                        if( data == null )
                            return@observe

                        val resObj = JSONObject((data as ResponseBody).string())

                        val newAbsence = resObj.optJSONObject("data")

                        // optBoolean yields false for a missing key, so reported is null only when
                        // the "data" object itself is missing; in that case the row found is left
                        // unchanged but is still redrawn.
                        val reported = newAbsence?.optBoolean("reported")
                        val comments = newAbsence?.optString("comments")
                        val id = newAbsence?.optInt("id")
                        // When no row shown has that id (-1), the list is reloaded instead.
                        val roaster = roasterList.indexOfFirst { it.id == id }
                        if (roaster < 0) {
                            refreshApi()
                            return@observe
                        }

                        val entity = roasterList[roaster]
                        if ( reported != null ) {
                            entity.reported = reported
                            entity.comments = comments
                        }
                        // Redraws only the patched row.
                        adapter.notifyItemChanged(roaster)
                        // The loader is hidden here; on the reload path above, the roster observer
                        // hides it when the new list arrives.
                        binding.loadingRoaster.visibility = View.GONE

                    } catch (e: Exception) {
                        binding.loadingRoaster.visibility = View.GONE
                        e.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    binding.loadingRoaster.visibility = View.GONE
                    if( message != null )
                        Toast.makeText( this, message,Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                    binding.loadingRoaster.visibility = View.VISIBLE
                }
                else -> {
                    binding.loadingRoaster.visibility = View.GONE
                    if( message != null )
                        Toast.makeText( this, message,Toast.LENGTH_SHORT).show()
                }

            }

        }

        // A timings save shows the server message when "status" is "success", then reloads from
        // page 1 either way. A missing "status" or "message" key throws, and the catch then hides
        // the loader.
        roasterVM._saveTimings.observe( this ) {

            val response = it?.getContentIfNotHandled() ?: return@observe
            val data = response.data
            val message = response.message

            when( response.status ){

                Status.SUCCESS -> {
                    try{

                        if( data == null )
                            return@observe

                        val roaster = JSONObject((data as ResponseBody).string())

                        if ( roaster.getString("status") == "success" )
                            Toast.makeText( this, roaster.getString("message"), Toast.LENGTH_SHORT ).show()

                        // The loader stays visible until the roster observer handles the reloaded
                        // list.
                        refreshApi()

                    }catch(e : Exception){
                        binding.loadingRoaster.visibility = View.GONE
                        e.printStackTrace()
                    }

                }
                Status.ERROR -> {
                    binding.loadingRoaster.visibility = View.GONE
                    if( message != null )
                        Toast.makeText( this, message,Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                    binding.loadingRoaster.visibility = View.VISIBLE
                }
                else -> {
                    binding.loadingRoaster.visibility = View.GONE
                    if( message != null )
                        Toast.makeText( this, message,Toast.LENGTH_SHORT).show()
                }

            }

        }

        // For a shift save, any non-null body triggers a reload; the body itself is never parsed.
        roasterVM._saveShift.observe( this ) {

            val response = it?.getContentIfNotHandled() ?: return@observe
            val data = response.data
            val message = response.message

            when( response.status ){

                Status.SUCCESS -> {
                    try {

                        if( data == null )
                            return@observe

                        refreshApi()

                    } catch (e: Exception) {
                        binding.loadingRoaster.visibility = View.GONE
                        e.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    binding.loadingRoaster.visibility = View.GONE
                    if( message != null )
                        Toast.makeText( this, message,Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> { binding.loadingRoaster.visibility = View.VISIBLE }
                else -> {
                    binding.loadingRoaster.visibility = View.GONE
                    if( message != null )
                        Toast.makeText( this, message,Toast.LENGTH_SHORT).show()
                }

            }

        }

    }

    /**
     * Resets every filter to its default: the first stored department, today for both dates, and
     * no shift, designation, search or airline.
     */
    fun initParams(){

        if( finalDepartments.size > 0 ){
            department_code = finalDepartments[0].code
            department_id = finalDepartments[0].id
        }
        // Dates are formatted as yyyy-MM-dd with the device's default locale and time zone, so
        // both bounds fall on the current local day.
        from_date = SimpleDateFormat("yyyy-MM-dd").format( Date() )
        to_date = SimpleDateFormat("yyyy-MM-dd").format( Date() )

        shift_title = null
        designation = null
        searchBy = null
        airlineParam = null

    }

    /**
     * Every call starts again from page 1 with the current filter fields. The roster observer then
     * replaces the rows instead of appending them.
     */
    fun callApi(){
        page = 1
        roasterVM.getRoaster(from_date, to_date, shift_title, designation, department_id, department_code, searchBy, airlineParam, page)
        binding.searchRoaster.clearFocus()
    }

    /**
     * The reason icon of a row that is not reported: shows the row's comments.
     */
    fun openDialog(shift: ShiftRoasterEntity) {
        ShiftRoasterClickListener(adapter, shift, 0).onClick(binding.root)
    }

    /**
     * Opens the action panel under the list for the tapped row. The status card (isStatus true)
     * offers marking the employee absent or present; the shift card offers editing the check-in
     * and check-out times.
     */
    fun showMarkAsPresent(isStatus: Boolean, shift: ShiftRoasterEntity) {
        // A missing employee name shows as an empty title.
        binding.detailTitle.text = shift.Employee_name ?: ""
        // Picks the label: the shift card always shows edit check-in, while the status card shows
        // mark absent for a reported row and mark present otherwise.
        binding.detailAction.setText(
            if (!isStatus) R.string.nz_edit_check_in
            else if (shift.reported) R.string.nz_mark_absent else R.string.nz_mark_present
        )
        // The panel is hidden before the click listener takes over, with mode 1 for the status
        // card and 2 for the shift card.
        binding.detailAction.setOnClickListener {
            hideMarkAsPresent(isStatus)
            ShiftRoasterClickListener(adapter, shift, if (isStatus) 1 else 2).onClick(it)
        }
        binding.detailClose.setOnClickListener { hideMarkAsPresent(isStatus) }
        binding.detailRl.visibility = View.VISIBLE
    }

    /**
     * Only hides the panel; both of its callers close it the same way.
     */
    fun hideMarkAsPresent(isStatus: Boolean) {
        binding.detailRl.visibility = View.GONE
    }

    /**
     * The edit icon of a row: opens the change-shift dialog.
     */
    fun showShiftUpdateDialog(shift: ShiftRoasterEntity) {
        ShiftRoasterClickListener(adapter, shift, 3).onClick(binding.root)
    }

    /**
     * Sends the same page-1 request as callApi; the save observers call it to show the server's
     * updated rows.
     */
    fun refreshApi(){
        page = 1
        roasterVM.getRoaster(from_date, to_date, shift_title, designation, department_id, department_code, searchBy, airlineParam, page)
        binding.searchRoaster.clearFocus()
    }

}
