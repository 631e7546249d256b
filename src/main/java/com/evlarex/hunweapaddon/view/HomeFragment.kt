/*
 * The home screen shows Addon and Maps tabs in HOME mode and adds an options menu. The menu either
 * opens the favorites screen or calls Common.openStore. The interstitialAd field is only set in
 * onStart, and the menu handler uses it. Because of this, the handler depends on onStart having
 * run before the user can pick a menu item. Each start also places a banner in adsFrame.
 */
package com.evlarex.hunweapaddon.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.evlarex.hunweapaddon.R
import com.evlarex.hunweapaddon.adapter.PageAdapter
import com.evlarex.hunweapaddon.util.AdsProvider
import com.evlarex.hunweapaddon.util.Common

import org.koin.android.ext.android.inject

class HomeFragment : Fragment() {

    private val adsProvider: AdsProvider by inject()

    private lateinit var pageAdapter: PageAdapter
    private lateinit var interstitialAd: InterstitialAd

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_home, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
		// this fragment.
		setHasOptionsMenu(true)

		// Addon comes first here, which is the reverse of the favorites screen.
		pageAdapter = PageAdapter(childFragmentManager).apply {
            addFragment("Addon" to ListItemFragment.instance(ListItemFragment.Type.ADDON, ListItemFragment.Mode.HOME))
            addFragment("Maps" to ListItemFragment.instance(ListItemFragment.Type.MAPS, ListItemFragment.Mode.HOME))
        }

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pageAdapter
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
	}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // favorite_menu supplies the menuFavorite and menuRate items handled below.
        inflater.inflate(R.menu.favorite_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuFavorite -> {
                // The interstitial created in onStart is shown before navigating to favorites.
                // That screen then creates and shows its own interstitial when it starts.
                interstitialAd.show()
                with(HomeFragmentDirections.actionHomeFragmentToFavoriteFragment()) {
                    findNavController().navigate(this)
                }
            }

            R.id.menuRate -> {
                Common.openStore(requireContext())
            }
        }
        // True is returned for every item, including unmatched ones, so no other handler receives
        // them.
        return true
    }

	override fun onStart() {
		super.onStart()

        with(requireView().findViewById<FrameLayout>(R.id.adsFrame)) {
            // The interstitial is only created here. This screen shows it only when favorites is
            // chosen.
            interstitialAd = adsProvider.createInterstitialAds(requireContext())
            adsProvider.createBannerAds(this)
        }
	}
}
