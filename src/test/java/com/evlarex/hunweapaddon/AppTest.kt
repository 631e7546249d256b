/*
 * Runs MainActivity under Robolectric, driving it through menu items, Back and list taps, and
 * compares the navHost's text plus whether adsFrame holds an AdView. Favorites saved by one
 * activity carry over, through shared preferences, to a second activity started in the same test.
 */
package com.evlarex.hunweapaddon

import android.view.View
import android.widget.*
import com.google.android.gms.ads.AdView
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppTest {

	// App calls startKoin on every test's application, which fails if the previous context is
	// still running.
	@After
	fun tearDown() = stopKoin()

	private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

	// A menu item, or Back
	private fun MainActivity.press(item: Int? = null) = apply {
		if (item == null) onBackPressed() else shadowOf(this).clickMenuItem(item)
		// Runs queued navigation and fragment work before the screen is read.
		ShadowLooper.idleMainLooper()
	}

	private fun MainActivity.tap(vararg items: String) = apply {
		for (item in items) {
			// single() fails the tap when the text matches no view or several.
			val row = ArrayList<View>().apply { window.decorView.findViewsWithText(this, item, View.FIND_VIEWS_WITH_TEXT) }.single()
			(row.parent as ListView).run { performItemClick(row, getPositionForView(row), 0) }
			ShadowLooper.idleMainLooper()
		}
	}

	// The tabs and items shown, and whether adsFrame holds a banner
	private val MainActivity.screen get() = ShadowView.innerText(findViewById(R.id.navHost)) to (findViewById<FrameLayout>(R.id.adsFrame)!!.getChildAt(0) is AdView)

	@Test
	fun launch() {
		val activity = start()
		val home = "Addon Maps Rifles Crossbows Spears Forest Mountains" to true
		assertEquals(home, activity.screen)
		assertEquals("Maps Addon" to true, activity.press(R.id.menuFavorite).screen)
		assertEquals(home, activity.press().screen)
		val intent = shadowOf(activity.press(R.id.menuRate)).nextStartedActivity
		assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.evlarex.hunweapaddon", "${intent.action} ${intent.data}")
	}

	@Test
	fun favorites() {
		// Crossbows is tapped twice, so only Rifles, Spears and Mountains end up saved.
		start().tap("Rifles", "Spears", "Crossbows", "Crossbows", "Mountains")
		val activity = start().press(R.id.menuFavorite)
		assertEquals("Maps Addon Mountains Rifles Spears" to true, activity.screen)
		assertEquals(1, activity.findViewById<ListView>(android.R.id.list).checkedItemCount)
		assertEquals("Maps Addon Spears" to true, activity.tap("Mountains", "Rifles").screen)
	}
}
