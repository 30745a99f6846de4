/*
 * Wraps RxJava timers whose ticks are delivered on the Android main thread, and a helper that runs
 * a block on the io scheduler. Each timer starts only when subscribed and stops when disposed or,
 * for the counting ones, after the requested number of ticks.
 */
package com.caldavio.citypackage.utils

import com.azhon.appupdate.utils.LogUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxjavaUtil {
    /**
     * 发布observable
     */
    fun count(count: Int): Observable<Int> {
        //observableOn:表示在哪个线程发送通知，默认在发送线程。
        return Observable.interval(0, 1200, TimeUnit.MILLISECONDS).subscribeOn(
            AndroidSchedulers.mainThread()
        ).observeOn(AndroidSchedulers.mainThread()).map {
            // interval counts up from 0 with the first tick at once, and take ends the stream
            // after count items: count(3) emits 0, 1 and 2 at 0, 1200 and 2400 ms, then completes;
            // a count of 0 completes at once.
            it.toInt()
        }.take(count.toLong())
    }

    /**
     * 发布observable
     */
    fun countBig(count: Int): Observable<Int> {
        //observableOn:表示在哪个线程发送通知，默认在发送线程。
        return Observable.interval(0, 1500, TimeUnit.MILLISECONDS).subscribeOn(
            AndroidSchedulers.mainThread()
        ).observeOn(AndroidSchedulers.mainThread()).map {
            it.toInt()
        }.take(count.toLong())
    }

    fun countIntervalTimeMill(count: Int, duration: Long): Observable<Int> {
        //observableOn:表示在哪个线程发送通知，默认在发送线程。
        return Observable.interval(0, duration, TimeUnit.MILLISECONDS).subscribeOn(
            AndroidSchedulers.mainThread()
        ).observeOn(AndroidSchedulers.mainThread()).map {
            it.toInt()
        }.take(count.toLong())
    }

    fun intervalTimeMill(duration: Long, delay: Long = 0): Observable<Long> {
        //observableOn:表示在哪个线程发送通知，默认在发送线程。
        return Observable.interval(delay, duration, TimeUnit.MILLISECONDS).subscribeOn(
            AndroidSchedulers.mainThread()
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun execute(block: () -> Unit) {
        Observable.create<Unit> {
            // The block runs on an io thread once subscribed, and the log records which thread
            // that is.
            LogUtil.d(Thread.currentThread().name, "haha")
            block()
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }
}
