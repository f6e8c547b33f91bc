/*
 * Reads GlobalData; isModOn is false when initializeData is null.
 */
package app.util

import com.fennodor.ciyuan.model.entity.local.GlobalData

fun hasUserDetail(): Boolean {
    return GlobalData.userDetailData != null
}

fun isModOn(): Boolean {
    return GlobalData.initializeData?.mod == "on"
}
