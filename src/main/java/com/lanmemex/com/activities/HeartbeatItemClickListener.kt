/*
 * Turns one dropdown pick into a filter value on HeartbeatActivity and reloads through callApi
 * with the activity's other stored filters. A new instance is built for every pick, so classId
 * alone decides which field changes. In the status, owner and equipment lists position 0 acts as a
 * reset entry.
 */
package com.lanmemex.com.activities

import android.view.View
import android.widget.AdapterView

// classId picks the filter spinner: 0 category, 1 status, 2 owner, otherwise equipment.
class HeartbeatItemClickListener(private val activity: HeartbeatActivity, private val classId :Int) : AdapterView.OnItemClickListener {


    override fun onItemClick(parent: AdapterView<*>?,  v: View?, pos: Int, id: Long) {

      when(classId){


            0 -> {
                if (activity.categoryadapter?.getItem(pos) as String? != null) {

                        // The position is turned into a one-based number: position 0 becomes "1"
                        // and position 2 becomes "3". If the adapter or item is null, the previous
                        // category is kept.
                        activity.selectedCategory = (pos+1).toString()
                    }

                // The elvis branch runs only when selectedCategory is null. That call also drops
                // search and equipment.
                activity.selectedCategory?.let {
                    activity.callApi(activity.search, activity.selectedEquipment, activity.selectedStatus,
                            it, activity.selectedOwner)
                } ?: activity.callApi(null, null, activity.selectedStatus, activity.selectedCategory, activity.selectedOwner)

            }

            1 -> {

                if (pos > 0)
                {
                    // Position 1 sends "inactive" and position 2 sends "maintainence". Positions 3
                    // and up send the dropdown text itself.
                    if ( activity.statusadapter?.getItem(pos) as String? != null && pos == 1)  {
                         activity.selectedStatus = "inactive"
                    } else if ( activity.statusadapter?.getItem(pos) as String? != null && pos == 2)  {
                        activity.selectedStatus = "maintainence"

                    } else
                        activity.selectedStatus =  activity.statusadapter?.getItem(pos) as String?

                    activity.selectedStatus?.let {
                        activity.callApi(activity.search, activity.selectedEquipment, it,
                                activity.selectedCategory, activity.selectedOwner)
                    }



                } else {
                    activity.selectedStatus = "All"
                    // Search and equipment are left out of this request only. activity.search and
                    // selectedEquipment keep their values for later calls.
                    activity.callApi(null, null, "All", activity.selectedCategory, activity.selectedOwner)
                }



            }

            2 -> {

                if (pos > 0 )
                {
                    if (activity.owneradapter?.getItem(pos) as String? != null )  {
                        // The owner is sent as its position, so position 2 becomes "2".
                        activity.selectedOwner = pos.toString()

                    }
                    activity.selectedOwner?.let {
                        activity.callApi(activity.search, activity.selectedEquipment, activity.selectedStatus,
                                activity.selectedCategory, it)
                    }


                } else {
                    // Position 0 only clears the stored owner without reloading. The list keeps
                    // its owner filter until the next request.
                    activity.selectedOwner = null
                }



            }


    else -> {

          if (pos > 0)
          {
          if (activity.equipadapter?.getItem(pos) as String? != null)  {
             // The equipment is sent as the dropdown text rather than a position.
             activity.selectedEquipment = activity.equipadapter?.getItem(pos) as String?

          }

          activity.selectedEquipment?.let {
              activity.callApi(activity.search, it, activity.selectedStatus,
                      activity.selectedCategory, activity.selectedOwner)
          }


          } else {
          // As with owner, a pick at position 0 clears the value but starts no reload.
          activity.selectedEquipment = null

          }


      }


  }


}
}
