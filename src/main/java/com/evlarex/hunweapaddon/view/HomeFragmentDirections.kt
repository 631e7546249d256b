package com.evlarex.hunweapaddon.view

import androidx.navigation.ActionOnlyNavDirections

import com.evlarex.hunweapaddon.R

// As Safe Args makes it
object HomeFragmentDirections {
	fun actionHomeFragmentToFavoriteFragment() = ActionOnlyNavDirections(R.id.action_homeFragment_to_favoriteFragment)
}
