/*
 * Keeps a daily counter of seconds, shown as time left, and tracks the device battery state for
 * display. The counter is saved through KvUtil under a date key and is reset to
 * DEFAULT_BATTERY_VALUE whenever the stored date differs from today. refreshForMinusValue lowers
 * the counter, and while the device charges a 5‑second timer raises it. Both paths, and the
 * battery broadcast receiver, write into the one shared batteryBean and post it to liveData. The
 * receiver only runs between register and unRegister.
 */
package com.caldavio.citypackage.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.MutableLiveData
import com.caldavio.citypackage.App
import com.caldavio.citypackage.R
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.RxjavaUtil
import com.caldavio.citypackage.utils.TimeUtil
import io.reactivex.rxjava3.disposables.Disposable

object BatteryManagerWrap {

    /**
     * Seconds given at the start of each new day; 2000 formats as "00:33:20".
     */
    const val DEFAULT_BATTERY_VALUE = 2000

    private val context: Context by lazy { App.instance }

    /**
     * 电池剩余电量(秒)
     * 时间
     */
    private var currentBatteryValue: Int = DEFAULT_BATTERY_VALUE

    /**
     * 充电时的计时任务
     */
    var disposable: Disposable? = null

    /**
     * 当前电量
     * 单位(值,秒数)
     */
    val batteryValue: Int
        get() = currentBatteryValue

    /**
     * One mutable instance is reused for every post, so observers always receive the same object
     * with its fields changed in place.
     */
    val batteryBean = BatteryBean(
        "", 0f, "", false, true,
        "", "","", 0,""
    )
    val liveData = MutableLiveData<BatteryBean>()

    /**
     * Runs on first access to the object, so the stored counter is loaded before any caller can
     * read batteryValue.
     */
    init {
        initBatteryValue()
    }

    /**
     * Clearing the field matters because the receiver starts a new timer only when disposable is
     * null.
     */
    private fun dispose() {
        disposable.let {
            if (it == null) {
                // 空了
            } else {
                if (!it.isDisposed) {
                    it.dispose()
                }
                disposable = null
            }
        }
    }

    /**
     * Clamps the counter to 0..86400 and splits it into hours, minutes and seconds. For example,
     * 3725 becomes 1, 2 and 5, which gives "01:02:05". The hour is taken modulo 24, so the upper
     * bound 86400 formats as "00:00:00".
     */
    private fun getLeftTimeStr(): String {
        var value = batteryValue
        if (value < 0) {
            value = 0
        }
        if (value > 3600 * 24) {
            value = 3600 * 24
        }

        val miao = value % 60
        val fen = value / 60 % 60
        val xiaoshi = value / 60 / 60 % 24

        val miaoStr = if (miao > 9) {
            "$miao"
        } else if (miao > 0) {
            "0$miao"
        } else {
            "00"
        }
        val fenStr = if (fen > 9) {
            "$fen"
        } else if (fen > 0) {
            "0$fen"
        } else {
            "00"
        }
        val xiaoshiStr = if (xiaoshi > 9) {
            "$xiaoshi"
        } else if (xiaoshi > 0) {
            "0$xiaoshi"
        } else {
            "00"
        }
        return "$xiaoshiStr:$fenStr:$miaoStr"
    }

    /**
     * 初始化
     */
    private fun initBatteryValue() {
        // Any difference from today's date string counts as a new day, including when no date has
        // been stored yet.
        val lastUseTime = KvUtil.decodeString("key_day_time_date") // 上次节电的日期
        val currentDateTime: String = TimeUtil.getCurrentTime()
        if (lastUseTime != currentDateTime) { // 新的一天
            KvUtil.encodeString("key_day_time_date", currentDateTime)
            KvUtil.encodeInt("key_battery_value", DEFAULT_BATTERY_VALUE)
            setBatteryValue(DEFAULT_BATTERY_VALUE)
        } else { // 正常充电
            val savedValue = KvUtil.decodeInt("key_battery_value", DEFAULT_BATTERY_VALUE)
            setBatteryValue(savedValue)
        }

        val bean = batteryBean
        bean.batteryValue = batteryValue
        bean.sumChargingTimeFormat = getLeftTimeStr()
        liveData.value = bean
    }

    /**
     * Only this assignment is locked. Callers read batteryValue before calling here.
     */
    internal fun setBatteryValue(value: Int) {
        synchronized(BatteryManagerWrap::class) {
            currentBatteryValue = value
        }
    }

    /**
     * 保存当前电量并刷新数据
     */
    internal fun updateBatteryValue() {
        // This repeats the rollover check from init. If the day has changed, the counter is reset
        // to the default, which replaces any value a caller has just set.
        val lastUseTime = KvUtil.decodeString("key_day_time_date") // 上次节电的日期
        val currentDateTime: String = TimeUtil.getCurrentTime()
        if (lastUseTime != currentDateTime) { // 新的一天
            KvUtil.encodeString("key_day_time_date", currentDateTime)
            KvUtil.encodeInt("key_battery_value", DEFAULT_BATTERY_VALUE)
            setBatteryValue(DEFAULT_BATTERY_VALUE)
        } else { // 同一天，保存当前值
            // On the same day, the date is written back unchanged and the current counter is
            // saved.
            KvUtil.encodeString("key_day_time_date", lastUseTime)
            KvUtil.encodeInt("key_battery_value", batteryValue)
        }

        // 更新值
        val bean = batteryBean
        bean.batteryValue = batteryValue
        bean.sumChargingTimeFormat = getLeftTimeStr()
        liveData.value = bean
    }

    /**
     * 扣减电量
     * @param minusValue
     */
    fun refreshForMinusValue(minusValue: Int) {
        val tempValue = batteryValue
        // A deduction larger than the counter is ignored, and then nothing is posted. With 2000
        // left, subtracting 3000 does nothing, while subtracting 2000 leaves 0.
        if (tempValue >= minusValue) {
            setBatteryValue(tempValue - minusValue) // 直接消耗电量
            updateBatteryValue()
        }
    }

    /**
     * 电池状态广播
     */
    private var batteryReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val extraTemp = intent.getIntExtra(
                    BatteryManager.EXTRA_TEMPERATURE, 0
                )
                // The temperature extra is in tenths of a degree. Integer division drops the
                // fraction, so 375 becomes 37, which is shown as "37.0°C".
                val temp = extraTemp / 10 // 电池温度
                batteryBean.temp = temp.toDouble().toString() + "°C"
                val action = intent.action
                if (Intent.ACTION_BATTERY_CHANGED == action) {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                    // Converts the level to a percentage of scale. For example, level 45 with
                    // scale 50 gives 90, so powerNum is 0.9.
                    val powerInt = level * 100 / scale
                    val power = "$powerInt%"
                    batteryBean.powerNum = powerInt.toFloat() / 100
                    batteryBean.power = power

                    //待机时间
                    batteryBean.daijiTime = CommonUtil.getDaijiTime(powerInt).toString()
                }
                //设置电池充电状态
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                // A full battery also counts as charging, so the timer keeps adding time while the
                // device stays plugged in at 100%.
                batteryBean.isCharging =
                    status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                if (batteryBean.isCharging) {
                    // The null check stops a second timer from starting, since battery broadcasts
                    // repeat while charging.
                    if (disposable == null) {
                        // 充电时每 5 秒增加 5 秒电量
                        disposable = RxjavaUtil.intervalTimeMill(5000L, 5000L)
                            .subscribe {
                                setBatteryValue(batteryValue + 5)
                                updateBatteryValue()
                            }
                    }
                } else {
                    dispose()
                }
                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
                batteryBean.isHealthGood = health == BatteryManager.BATTERY_HEALTH_GOOD // 是否健康
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) // 获取电池电压
                // The voltage extra is in millivolts, so 4123 is shown as "4.1V". String.format
                // uses the default locale for the decimal separator.
                batteryBean.voltage = String.format("%.1f", (voltage / 1000f)) + "V" // 电池电压
                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) // 电池技术
                // "li" is matched without regard to case.
                if (technology != null && technology.isNotEmpty() && technology.contains(
                        "li", true
                    )
                ) {
                    batteryBean.technology = context.getString(R.string.li_battery)
                } else {
                    batteryBean.technology = context.getString(R.string.other_battery)
                }
                liveData.value = batteryBean
            } catch (e: Exception) {
            }
        }
    }

    private fun registerListener() {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // to the receiver straight away.
        context.registerReceiver(batteryReceiver, filter)
    }

    /**
     * 注册电池对象
     */
    fun register() {
        registerListener()
    }

    fun unRegister() {
        // Exceptions are swallowed here, such as the one Android throws when a receiver that was
        // never registered is unregistered.
        try {
            if (batteryReceiver != null) {
                context.unregisterReceiver(batteryReceiver)
            }
        } catch (_: Exception) {
        }
    }
}
