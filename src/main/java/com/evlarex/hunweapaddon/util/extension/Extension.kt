/*
 * Helpers for dp-to-pixel conversion and null or true checks.
 */
package com.evlarex.hunweapaddon.util.extension

import android.content.res.Resources

val Int.dp: Int
	get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Boolean?.isTrue() = this.isNotNull() && this == true
fun Any?.isNotNull(): Boolean = this != null
fun Any?.isNull() = this == null
