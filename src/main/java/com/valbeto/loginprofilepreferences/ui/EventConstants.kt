/*
 * Event names and keys the login flow controller logs its close tap under.
 */
package com.valbeto.loginprofilepreferences.ui

object EventConstants {
    const val EVENT_LOGIN_UI_INTERACTION = "Login UI Interaction"
    const val TE_LABEL_LOGIN_FLOW_CONTROLLER = "loginFlowController"
}

object Constants {
    const val EVENT_LABEL = "Tech Event Name"
}
