/*
 * Gives the argument-free navigation action from the home screen to the favorites screen.
 */
package com.evlarex.hunweapaddon.view

import androidx.navigation.ActionOnlyNavDirections

import com.evlarex.hunweapaddon.R

object HomeFragmentDirections {
	fun actionHomeFragmentToFavoriteFragment() = ActionOnlyNavDirections(R.id.action_homeFragment_to_favoriteFragment)
}
