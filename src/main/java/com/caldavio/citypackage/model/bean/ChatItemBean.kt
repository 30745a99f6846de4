/*
 * Chat list row whose status chooses one of two item view types, which a multi-item list adapter
 * reads through itemType.
 */
package com.caldavio.citypackage.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatItemBean(var url:String?, var status:Int, var username:String, var desc:String):
    MultiItemEntity {

    companion object{
        const val TEXT_TYPE = 0
        const val REDPACKAGE_TYPE = 1
    }

    /**
     * Only status 0 gives TEXT_TYPE; any other value, such as 1 or -1, gives REDPACKAGE_TYPE.
     */
    override val itemType: Int get() = when(status){
            0 -> TEXT_TYPE
            else -> REDPACKAGE_TYPE
    }
}
