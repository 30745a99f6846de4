/*
 * Formats timestamps and computes the time left until the end of the current day, with formatters
 * defaulting to the shared yyyy-MM-dd pattern.
 */
package com.caldavio.citypackage.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {
    /**
     * Captured once when TimeUtil is first loaded and never refreshed, so getTime with time 0
     * formats that moment, not the current time.
     */
    private val mCalendar: Calendar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    fun getCurrentTime(format: SimpleDateFormat = dateFormat): String {
        return format.format(System.currentTimeMillis())
    }

    /**
     * time 为时间戳，毫秒为单位；为 0 时使用 mCalendar 的时间
     */
    fun getTime(format: SimpleDateFormat, time: Long = 0L): String {
        return if (time == 0L) {
            format.format(mCalendar.time)
        } else {
            format.format(Date(time))
        }
    }

    fun getLeftTime(): Long {
        val instance = Calendar.getInstance()
        instance[Calendar.HOUR_OF_DAY] = 23;
        instance[Calendar.MINUTE] = 59;
        instance[Calendar.SECOND] = 59;
        val now = System.currentTimeMillis();
        // Milliseconds are not reset, and integer division truncates, so at 23:59:00.000 the
        // result is 59 seconds.
        val left = instance.timeInMillis - now;
        return left / 1000;
    }

    /**
     * @return 时间字符串
     */
    fun getLeftTimeStr(second: Int): String {
        // Splits the seconds into days, hours, minutes and seconds and drops the zero parts: 90061
        // gives 1天1小时1分钟1秒 and 3600 gives 1小时, while 0 and any negative input give an empty
        // string.
        var timeTemp = second
        return if (timeTemp < 0) {
            ""
        } else {
            val sb = StringBuilder()
            val s = timeTemp % 60
            timeTemp /= 60
            val m = timeTemp % 60
            timeTemp /= 60
            val h = timeTemp % 24
            timeTemp /= 24
            val d = timeTemp
            val dStr = if (d > 0) "$d" + "天" else ""
            val hStr = if (h > 0) "$h" + "小时" else ""
            val mStr = if (m > 0) "$m" + "分钟" else ""
            val sStr = if (s > 0) "$s" + "秒" else ""
            if (dStr.isNotEmpty()) {
                sb.append(dStr)
            }
            if (hStr.isNotEmpty()) {
                sb.append(hStr)
            }
            if (mStr.isNotEmpty()) {
                sb.append(mStr)
            }
            if (sStr.isNotEmpty()) {
                sb.append(sStr)
            }
            sb.toString()
        }
    }
}
