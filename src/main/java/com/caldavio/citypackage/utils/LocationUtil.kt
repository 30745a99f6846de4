package com.caldavio.citypackage.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.caldavio.citypackage.App

/**
 * Fine location is what Wi-Fi scan results need.
 */
fun isLocationPerGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        App.instance,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Whether the system location service is switched on.
 */
fun isLocationEnabled(): Boolean {
    val locationManager =
        App.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

/**
 * Opens the system page where location services are switched on.
 */
fun Context.openGpsSettings() {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
