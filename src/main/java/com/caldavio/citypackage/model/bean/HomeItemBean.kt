/*
 * Home list row data; header may be null, the others may not.
 */
package com.caldavio.citypackage.model.bean

data class HomeItemBean(var header:String?, var status:Int, var title:String, var desc:String)
