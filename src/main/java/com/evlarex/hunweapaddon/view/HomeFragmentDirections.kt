package com.evlarex.hunweapaddon.view

import androidx.navigation.ActionOnlyNavDirections

import com.evlarex.hunweapaddon.R

// As Safe Args would generate it from res/xml/nav_graph.xml
class HomeFragmentDirections private constructor() {
	companion object {
		fun actionHomeFragmentToFavoriteFragment() = ActionOnlyNavDirections(R.id.action_homeFragment_to_favoriteFragment)
	}
}
