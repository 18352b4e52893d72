package com.lanmemex.com.modelLayer

/**
 * One entry of a smart alert's "histories" list (GET {P}/smart_alert_view). messageType "task" is
 * the alert's own task entry, which carries its own histories; "update" is a later update, for
 * example actionText "Acknowledged" with the acknowledger's name in acknowledgedBy. senteTime is
 * when the entry was sent.
 */
class AlertsEntity {
    var messageType: String? = null
    var actionText: String? = null
    var senteTime: String? = null
    var acknowledgedBy: String? = null
    var histories: ArrayList<AlertsEntity> = ArrayList()
}
