package com.caldavio.citypackage.base

import android.app.Application

/**
 * Common parent of the application class; App adds the process-wide setup in its own onCreate.
 */
open class BaseApplication : Application()
