package com.evlarex.hunweapaddon

import android.content.res.Resources
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ListView
import androidx.fragment.app.ListFragment
import com.evlarex.hunweapaddon.util.extension.*
import com.google.android.gms.ads.AdView
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView.innerText

@RunWith(RobolectricTestRunner::class)
class AppTest {

	@After
	fun tearDown() = stopKoin()

	private fun start() = buildActivity(MainActivity::class.java).setup().get()

	// Picks a menu item, or presses Back without one
	private fun MainActivity.press(item: Int? = null) = apply {
		if (item == null) onBackPressed() else shadowOf(this).clickMenuItem(item)
		shadowOf(Looper.getMainLooper()).idle()
	}

	// The tab titles, and the views in adsFrame
	private val MainActivity.screen get() = innerText(findViewById(R.id.tabLayout)) to
		findViewById<FrameLayout>(R.id.adsFrame)!!.run { (0 until childCount).map { getChildAt(it) is AdView } }

	private val MainActivity.lists get() = supportFragmentManager.fragments[0].childFragmentManager.fragments[0]
		.childFragmentManager.fragments.map { (it as ListFragment).listView }

	// The items, favourites marked
	private val ListView.items get() = (0 until count).map { getItemAtPosition(it).toString() + if (isItemChecked(it)) "*" else "" }

	private fun ListView.tap(vararg positions: Int) = positions.forEach { performItemClick(adapter.getView(it, null, this), it, 0) }

	@Test
	fun launch() {
		val activity = start()
		assertEquals("Addon Maps" to listOf(true), activity.screen)
		assertEquals("Maps Addon" to listOf(true), activity.press(R.id.menuFavorite).screen)
		assertEquals("Addon Maps" to listOf(true), activity.press().screen)
	}

	@Test
	fun favorites() {
		val (addons, maps) = start().lists
		addons.tap(0, 2, 1, 1)
		maps.tap(1)
		assertEquals(listOf("Rifles*", "Crossbows", "Bows*", "Knives", "Forest", "Mountains*", "Swamp"), addons.items + maps.items)
		val (favoriteMaps, favoriteAddons) = start().press(R.id.menuFavorite).lists
		assertEquals(listOf("Mountains*", "Rifles*", "Bows*"), favoriteMaps.items + favoriteAddons.items)
		favoriteMaps.tap(0)
		favoriteAddons.tap(0)
		assertEquals(listOf("Bows*"), favoriteMaps.items + favoriteAddons.items)
	}

	@Test
	fun rate() {
		val intent = shadowOf(start().press(R.id.menuRate)).nextStartedActivity
		assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.evlarex.hunweapaddon",
			"${intent.action} ${intent.data}")
	}

	@Test
	fun extensions() {
		Resources.getSystem().displayMetrics.density = 2.75f
		assertEquals(28, 10.dp)
		assertTrue(true.isTrue() && !false.isTrue() && !null.isTrue() && 0.isNotNull() && null.isNull())
		assertEquals("\"null\"", null.toJsonElement.toString())
	}
}
