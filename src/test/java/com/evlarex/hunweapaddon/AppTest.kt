package com.evlarex.hunweapaddon

import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ListView

import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.evlarex.hunweapaddon.util.extension.*
import com.evlarex.hunweapaddon.view.*

import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

	@After
	fun tearDown() = stopKoin()

	private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private val MainActivity.screen
		get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

	private fun MainActivity.tabs() = findViewById<TabLayout>(R.id.tabLayout)!!.run { (0 until tabCount).map { "${getTabAt(it)!!.text}" } }

	private fun MainActivity.banner() = findViewById<FrameLayout>(R.id.adsFrame)!!.run { childCount == 1 && getChildAt(0) is AdView }

	private fun MainActivity.lists() = screen.childFragmentManager.fragments.map { (it as ListItemFragment).listView }

	private fun ListView.items() = (0 until count).map { getItemAtPosition(it) }

	private fun ListView.tap(vararg positions: Int) = positions.forEach { performItemClick(adapter.getView(it, null, this), it, 0) }

	@Test
	fun launch() {
		val activity = start()
		assertTrue(activity.screen is HomeFragment && activity.banner())
		assertEquals(listOf("Addon", "Maps"), activity.tabs())
		shadowOf(activity).clickMenuItem(R.id.menuFavorite)
		idle()
		assertTrue(activity.screen is FavoriteFragment && activity.banner())
		assertEquals(listOf("Maps", "Addon"), activity.tabs())
		activity.onBackPressed()
		idle()
		assertTrue(activity.screen is HomeFragment)
	}

	@Test
	fun favorites() {
		val (addons, maps) = start().lists()
		assertEquals(addons.resources.getStringArray(R.array.addon_items).toList(), addons.items())
		assertEquals(maps.resources.getStringArray(R.array.map_items).toList(), maps.items())
		addons.tap(0, 2, 1, 1)
		maps.tap(1)
		val marked = addons.items().slice(listOf(0, 2))
		assertEquals(marked, addons.items().filterIndexed { position, _ -> addons.isItemChecked(position) })

		val activity = start()
		shadowOf(activity).clickMenuItem(R.id.menuFavorite)
		idle()
		val (favoriteMaps, favoriteAddons) = activity.lists()
		assertEquals(maps.items().slice(listOf(1)), favoriteMaps.items())
		assertEquals(marked, favoriteAddons.items())
		assertEquals(2, favoriteAddons.checkedItemCount)
		favoriteMaps.tap(0)
		favoriteAddons.tap(0)
		assertEquals(listOf<Any>(), favoriteMaps.items())
		assertEquals(marked.drop(1), favoriteAddons.items())
	}

	@Test
	fun rate() {
		val activity = start()
		shadowOf(activity).clickMenuItem(R.id.menuRate)
		val intent = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_VIEW, intent.action)
		assertTrue(intent.dataString!!.endsWith("id=com.evlarex.hunweapaddon"))
	}

	@Test
	fun extensions() {
		Resources.getSystem().displayMetrics.density = 2.75f
		assertEquals(28, 10.dp)
		assertTrue(true.isTrue())
		assertFalse(null.isTrue() || false.isTrue() || null.isNotNull())
		assertTrue(0.isNotNull() && null.isNull())
		assertEquals("\"null\"", null.toJsonElement.toString())
		assertArrayEquals(arrayOf("a", "b"), setOf("a", "b").toJsonElement.toString().toObject<Array<String>>())
	}
}
