/*
 * Shows favorite maps and addons as two swipeable tabs, both built in FAVORITE mode. The pager and
 * tabs are set up once the view exists. Each time the fragment starts, a banner ad is placed in
 * adsFrame and a fresh interstitial is created and shown right away.
 */
package com.evlarex.hunweapaddon.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.evlarex.hunweapaddon.R
import com.evlarex.hunweapaddon.adapter.PageAdapter
import com.evlarex.hunweapaddon.util.AdsProvider

import org.koin.android.ext.android.inject

class FavoriteFragment : Fragment() {

	private val adsProvider: AdsProvider by inject()
	private lateinit var pageAdapter: PageAdapter
	private lateinit var interstitialAd: InterstitialAd

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_favorite, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

		// Pages are nested inside this fragment, so they use childFragmentManager. The tab order
		// here is Maps then Addon.
		pageAdapter = PageAdapter(
			childFragmentManager
		).apply {
			addFragment(
				"Maps" to ListItemFragment.instance(ListItemFragment.Type.MAPS, ListItemFragment.Mode.FAVORITE)
			)

			addFragment(
				"Addon" to ListItemFragment.instance(ListItemFragment.Type.ADDON, ListItemFragment.Mode.FAVORITE)
			)
		}

		requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pageAdapter
		// The TabLayout takes its tabs from the pager's adapter, so the adapter has to be assigned
		// first.
		requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
		requireView().findViewById<TabLayout>(R.id.tabLayout).setOnClickListener {
		}
	}

	override fun onStart() {
		super.onStart()

		// onStart runs again whenever the fragment becomes visible, so the banner is requested
		// again each time.
		with(requireView().findViewById<FrameLayout>(R.id.adsFrame)) {
			adsProvider.createBannerAds(this)
		}

        // A new interstitial replaces the previous one on every start and is shown at once.
        interstitialAd = adsProvider.createInterstitialAds(requireContext())
        interstitialAd.show()
	}
}
