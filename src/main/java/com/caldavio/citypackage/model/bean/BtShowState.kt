/*
 * Lists six states, each with a string name; btName is a var, so any reassignment is seen
 * everywhere.
 */
package com.caldavio.citypackage.model.bean

enum class BtShowState(var btName: String) {
    HOMETAB("hometab"),
    COINSTAB("coinstab"),
    VEDEOTAB("videotab"),
    MINETAB("minetab"),
    WITHDRAW("withdraw"),
    LOCKSCREEN("lockScreen");
}
