/*
 * Read-only ranking row holding a user's red-package count, score, header and name.
 */
package com.caldavio.citypackage.model.bean

data class RankItemBean(val redpackageCount:Int
                        , val score:Int
                        , val userHeader:String
                        , val userName:String)
