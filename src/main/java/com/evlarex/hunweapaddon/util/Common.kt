/*
 * Opens this app's store listing via ACTION_VIEW, building the link from the running package name.
 */
package com.evlarex.hunweapaddon.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object Common {
	fun openStore(context: Context) = context.startActivity(
		Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
}
