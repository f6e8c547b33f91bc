package com.fennodor.ciyuan.model.entity.bean

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * One browser tab. tag is the tab's unique FragmentManager tag.
 */
class FragmentPagerData(
    var isSelected: Boolean = false,
    val fragment: Fragment? = null,
    val tag: String = UUID.randomUUID().toString(),
    var icon: Bitmap? = null,
    var title: String? = null,
    var screen: Bitmap? = null
)
