/*
 * Creates a banner inside a given frame, or an interstitial handed back for the caller to show;
 * each starts loading as soon as it is built.
 */
package com.evlarex.hunweapaddon.util

import android.content.Context
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class AdsProvider {

	fun createBannerAds(frame: FrameLayout) {
		// Clearing first keeps repeated calls from stacking banners.
		frame.removeAllViews()
		frame.addView(AdView(frame.context).apply {
			adSize = AdSize.BANNER
			adUnitId = "ca-app-pub-3940256099942544/6300978111"
			loadAd(AdRequest.Builder().build())
		})
	}

	fun createInterstitialAds(context: Context) = InterstitialAd(context).apply {
		adUnitId = "ca-app-pub-3940256099942544/1033173712"
		loadAd(AdRequest.Builder().build())
	}
}
