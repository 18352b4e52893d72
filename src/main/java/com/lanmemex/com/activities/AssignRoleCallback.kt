/*
 * Turns a role and remarks picked in the assign dialog into an assignment request, combining them
 * with the activity's current alert, flight and acknowledgement state, and hands it to the
 * activity's view model.
 */
package com.lanmemex.com.activities

import com.lanmemex.com.modelLayer.AssignToEntity
import com.lanmemex.com.modelLayer.RolesCodeEntity
import com.lanmemex.com.modelLayer.TemporaryData

class AssignRoleCallback(private val activity: SmartAlertActivity)
    : (RolesCodeEntity, String) -> Unit
{

    override fun invoke(selectedRole: RolesCodeEntity, remarks: String) {
        val s = if (activity.isAcknowledged) "Acknowledged" else null
        // resource_id must already be stored in TemporaryData or the !! throws; a non-numeric
        // value becomes null through toIntOrNull.
        val entity = AssignToEntity(
            activity.alert?.alert_id,
            activity.alertType,
            selectedRole.dep_code,
            activity.flightArrId.toString(),
            activity.flightname,
            activity.isAcknowledged,
            remarks,
            selectedRole.role_code,
            s,
            activity.alert?.type_of_alert,
            TemporaryData.getInstance().getStringValue("resource_id")!!.toIntOrNull(),
            selectedRole.role_name
        )
        activity.viewmodel.assignTo(entity)
    }

}
