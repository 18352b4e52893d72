/*
 * Shows the activity's equipment and bays as markers on a Google map, next to a horizontal,
 * page-snapping list of equipment cards and a spinner of equipment types, all fed by the
 * activity-scoped EquipAllocationVM. onCreateView inflates the layout, and onViewCreated wires the
 * list, spinner, view model and the observers for the list, types, loading state and toasts.
 * onActivityCreated then starts the MapView, and onMapReady adds the marker observers.
 * markerHashMap is shared by marker updates, list clicks, marker clicks and type changes.
 * isDefaultSet makes the camera focus one marker only once per load, and a pull-to-refresh clears
 * it.
 */
package com.lanmemex.com.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.Equipment
import com.lanmemex.com.customObjects.EquipmentType
import com.lanmemex.com.helperClasses.ApplicationColors
import com.lanmemex.com.viewmodel_layer.EquipAllocationVM
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class EquipMapFragment : Fragment(), OnMapReadyCallback, I_RecyclerItemClickListener,
    GoogleMap.OnMarkerClickListener  {
    lateinit var rootView:View
    lateinit var mGoogleMap: GoogleMap
    var viewModel : EquipAllocationVM? = null
    /**
     * Equipment markers are keyed by equipId and bay markers by bayName. Code that must spare bay
     * markers tells them apart only by a title containing "Bay".
     */
    lateinit var markerHashMap: HashMap<String, Marker>
    /**
     * Spinner positions index into this list, which the type observer fills, so a pick maps back
     * to its EquipmentType by position.
     */
    var equipmentTypes: List<EquipmentType>?= null
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var adapter:CicAdapter
    lateinit var spinner_equipSelector: Spinner
    /**
     * Set after the first equipment delivery that has items, so later deliveries move markers
     * without pulling the camera back.
     */
    var isDefaultSet:Boolean = false


    /**
     * Runs after onViewCreated, so markerHashMap and viewModel already exist when getMapAsync
     * later calls onMapReady. The map is created with no saved state and resumed at once.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isDefaultSet = false
        val mapView = rootView.findViewById<MapView?>(R.id.map_equip)
        if (mapView != null) {
            mapView.onCreate(null)
            mapView.onResume();
            mapView.getMapAsync(this)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_equip_map,container,false)
        return rootView
    }
    /**
     * These three forward the fragment lifecycle to the MapView. The safe call skips each one when
     * the view is already gone.
     */
    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView?>(R.id.map_equip)?.onResume()
    }
    override fun onPause() {
        view?.findViewById<MapView?>(R.id.map_equip)?.onPause()
        super.onPause()
    }
    override fun onDestroyView() {
        view?.findViewById<MapView?>(R.id.map_equip)?.onDestroy()
        super.onDestroyView()
    }
    override fun onListTRCReport(groups: ChatGroups?, viewType: Int) {

    }
    /**
     * markerKey is looked up in markerHashMap. An unknown key does nothing, and a known one zooms
     * to level 18 and opens the marker's info window.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onListItemClickListener(viewType:Int,list:ArrayList<*>?,position: Int,markerKey: String,view:View) {
        if (markerHashMap.get(markerKey) != null) {
            val marker = markerHashMap.get(markerKey)!!
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 18f))
            marker.showInfoWindow()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(requireContext())
        mGoogleMap = googleMap
        mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        //disabling map toolbar options
        mGoogleMap.uiSettings.isMapToolbarEnabled = false
        // Marker taps go to onMarkerClick, which syncs the card list.
        mGoogleMap.setOnMarkerClickListener(this)

        // These observers are bound to viewLifecycleOwner. They are registered
        // only once the map exists, because every callback uses mGoogleMap.
        viewModel?.apply {
            // Every non-bay marker is hidden first, and then only those for equipment in this
            // delivery are shown again. Equipment that drops out of the list keeps its marker in
            // markerHashMap, hidden. A marker with a null title gives null == false, which is
            // false, so it is never hidden here.
            equipListLiveData.observe(viewLifecycleOwner) { equipmentList ->
                //checking that any new equipment has been added or not
                val markers = markerHashMap.values.filter { it.title?.contains("Bay") == false }
                markers.forEach { it.isVisible = false }
                equipmentList.forEach { equipment ->
                    if (markerHashMap.get(equipment.equipId) != null) {
                        val marker = markerHashMap.get(equipment.equipId)!!
                        var markerLatLng = LatLng(equipment.equipLat, equipment.equipLong)
                        marker.setPosition(markerLatLng)
                        marker.isVisible = true
                        // The icon is rebuilt on each delivery, so a changed statusColor shows at
                        // once, at 100 px.
                        marker.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                resizeMapIcons(
                                    equipment.equipIcon,
                                    equipment.statusColor,
                                    100
                                )
                            )
                        )
                    } else {
                        val newMarker = mGoogleMap.addMarker(
                            MarkerOptions().position(LatLng(equipment.equipLat, equipment.equipLong))
                                .title(equipment.equipName).visible(true)
                                .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(equipment.equipIcon, equipment.statusColor, 100)))
                        )
                        // If addMarker returns null, nothing is stored, and the next delivery
                        // tries to add the marker again.
                        newMarker?.let { markerHashMap.put(equipment.equipId, it) }
                    }
                }
                // A preselected equipId takes precedence over the first-item default. The id is
                // cleared once it has been used, and the list scrolls to its index. isDefaultSet
                // becomes true even when no marker matches, and then the camera does not move.
                if (viewModel!!.selectedEquipId != null && equipmentList.size > 0 && !isDefaultSet) {
                    val requiredEquipmentId = viewModel!!.selectedEquipId!!
                    if (markerHashMap.get(requiredEquipmentId) != null) {
                        val marker = markerHashMap.get(requiredEquipmentId)!!
                        marker.showInfoWindow()
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 18f))
                        viewModel!!.selectedEquipId = null
                        equipmentList.forEachIndexed { index, equipment ->  if(equipment.equipId == requiredEquipmentId){
                            recyclerView.scrollToPosition(index)
                        } }
                    }
                    isDefaultSet = true
                }
                //code to set default position
                else if (viewModel!!.selectedEquipId == null && !isDefaultSet && equipmentList.size > 0) {
                    //set default position on marker of first equipemnt on the list
                    val marker = markerHashMap.get(equipmentList[0].equipId)!!
                    marker.showInfoWindow()
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 18f))
                    viewModel!!.selectedEquipId = null
                    isDefaultSet = true
                }
            }
            // Bay markers are keyed by bay name, titled "Bay <name>", drawn black at 30 px and
            // never hidden by this observer. The "Bay" title is what the equipment filters rely
            // on.
            equipData.getBayLiveData().observe(viewLifecycleOwner) { bayList ->
                bayList.forEach { bay ->
                    val bayId = bay.bayName
                    if (markerHashMap.get(bayId) != null){
                        val marker = markerHashMap.get(bayId)!!
                        marker.position = LatLng(bay.bayLat, bay.bayLong)
                        marker.isVisible = true
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("ic_bay_n",ApplicationColors.BLACK_COLOR,30)))
                    }
                    else{
                        val newBayMarker = mGoogleMap.addMarker(MarkerOptions().position(LatLng(bay.bayLat,bay.bayLong)).title("Bay $bayId")
                            .visible(true).icon(
                                BitmapDescriptorFactory.fromBitmap(resizeMapIcons("ic_bay_n",ApplicationColors.BLACK_COLOR,30))))
                        newBayMarker?.let { markerHashMap.put(bayId, it) }
                    }
                }
            }
        }
    }
    /**
     * A card matches when its name equals the marker title and both coordinates are exactly equal.
     * Every match scrolls the list, so the last match wins, and a bay marker matches no card.
     * Returning false keeps the map's default tap handling, which centres the marker and opens its
     * info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val markerTitle = marker.title
        val markerLatitude = marker.position.latitude
        val markerLongitude = marker.position.longitude

        // The adapter's differ is read as the same ArrayList that the list observer below refills.
        val equipments = adapter.differ as ArrayList<Equipment>
        for(i in 0 until equipments.size) {
            val equipment = equipments[i]
            if (equipment.equipName == markerTitle &&
                equipment.equipLat == markerLatitude &&
                equipment.equipLong == markerLongitude) {
                recyclerView.scrollToPosition(i)
            }
        }
        return false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout= rootView.findViewById(R.id.swipeRefreshLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        // The list is horizontal, and PagerSnapHelper makes it stop on one card at a time.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // This fragment is the adapter's click listener, so card taps reach
        // onListItemClickListener.
        adapter = CicAdapter(this,arrayListOf<Equipment>())
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        spinner_equipSelector = view.findViewById(R.id.spinner_equipSelector)
        markerHashMap = HashMap<String,Marker>()
        activity?.let {
            // The view model comes from the activity's store, so it is the instance shared with
            // other fragments of that activity, and selectedEquipId can be set before this
            // fragment opens.
            viewModel = ViewModelProvider(it.viewModelStore,it.defaultViewModelProviderFactory,it.defaultViewModelCreationExtras).get(
                EquipAllocationVM::class.java)
        }
       viewModel?.apply {
           // The list's contents are replaced in place, and the whole list is redrawn.
           equipListLiveData.observe(viewLifecycleOwner){listOfEquipments ->
               (adapter.differ as ArrayList<Equipment>).clear()
               (adapter.differ as ArrayList<Equipment>).addAll(listOfEquipments)
               adapter.notifyDataSetChanged()
           }
           // The spinner is rebuilt from the type names in the same order as equipmentTypes.
           equipData.getPossibleEquipTypeList().observe(viewLifecycleOwner){listOfEquipment ->
               equipmentTypes = listOfEquipment
               val equipList = mutableListOf<String>()
               listOfEquipment.forEach {
                   equipList.add(it.equipName)
               }
               val spinnerAdapter = ArrayAdapter(requireActivity(), R.layout.support_simple_spinner_dropdown_item,equipList)
               spinner_equipSelector.adapter = spinnerAdapter
               // Only a type that is in the list is selected again.
               val selected = listOfEquipment.indexOf(selectedTypeLiveData.value)
               if (selected >= 0) spinner_equipSelector.setSelection(selected)
           }
           // The value is a View visibility constant. The progress bar takes it, and the list and
           // refresh spinner take its inverse: VISIBLE gives a hidden list and a spinning refresh,
           // and GONE gives a shown list and stops the refresh.
           viewModel?.loadingVisibility?.observe(viewLifecycleOwner){
               rootView.findViewById<ProgressBar>(R.id.progress_equip)?.visibility = it
               recyclerView.visibility =
                   if (it == View.GONE)
                       View.VISIBLE
                   else
                       View.GONE
               swipeRefreshLayout.isRefreshing = it != View.GONE
           }
           viewModel?.toastMessage?.observe(viewLifecycleOwner){
               if (it != null) {
                   Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
               }
           }
           // Clearing isDefaultSet lets the next equipment delivery focus a marker again.
           swipeRefreshLayout.setOnRefreshListener {
               isDefaultSet = false
               refreshEquipList()
           }
           spinner_equipSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
               override fun onNothingSelected(parent: AdapterView<*>?) {

               }

               override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                   // onItemSelected also fires after setSelection. This check reloads only when
                   // the picked type differs from the current one. The old type's equipment markers
                   // leave the map, so the next delivery adds new ones; bay markers stay, as the bay
                   // list is not delivered again.
                   if (equipmentTypes?.get(position)?.equipType != viewModel?.selectedTypeLiveData?.value?.equipType){
                       equipmentTypes?.get(position)?.let { viewModel?.setSelectedType(it) }
                       markerHashMap.filterValues { it.title?.contains("Bay") == false }.keys
                           .forEach { markerHashMap.remove(it)?.remove() }
                   }
               }
           }
       }
    }
   /**
    * iconName must name a drawable of this package, looked up by name at runtime. The bitmap is
    * scaled to size by size px without regard to aspect ratio, and its pixels are drawn with
    * SRC_IN, so opaque areas take color and transparent areas stay clear. For example, size 30 and
    * black give a 30×30 black glyph.
    */
   fun resizeMapIcons(iconName:String,color:Int, size:Int): Bitmap {
        val resources = resources
        val iconId = resources.getIdentifier(iconName, "drawable", requireActivity().packageName)
        val imageBitmap = BitmapFactory.decodeResource(resources, iconId)
        val resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, size, size, false)
        val paint= Paint()
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.colorFilter = filter

        val bitmapResult = Bitmap.createBitmap(resizedBitmap.width, resizedBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapResult)
        canvas.drawBitmap(resizedBitmap, 0F, 0F, paint)
        return bitmapResult // Imagem colorida
    }
}
