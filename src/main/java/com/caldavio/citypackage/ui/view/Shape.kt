/*
 * Marker annotation for types, kept only in source and dropped on compilation.
 */
package com.caldavio.citypackage.ui.view

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class Shape
