/*
 * Lists addon or map items as checkable rows and toggles an item's favorite state on each tap,
 * saving the set in shared preferences under the list type's name. HOME mode shows every item and
 * FAVORITE mode only saved ones; each tap rewrites the set and rebuilds the list, and onStart
 * rebuilds it so changes from the other mode appear.
 */
package com.evlarex.hunweapaddon.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.fragment.app.ListFragment

import com.evlarex.hunweapaddon.R
import com.evlarex.hunweapaddon.util.extension.toJsonElement
import com.evlarex.hunweapaddon.util.extension.toObject

class ListItemFragment : ListFragment() {

	enum class Type { ADDON, MAPS }
	enum class Mode { HOME, FAVORITE }

	private val type get() = requireArguments().getSerializable("type") as Type
	private val preferences get() = requireContext().getSharedPreferences("favorites", android.content.Context.MODE_PRIVATE)
	/**
	 * A missing key reads as an empty set; apply() updates the in-memory preferences at once, so
	 * show() right after sees the new set.
	 */
	private var favorites
		get() = preferences.getString(type.name, null)?.toObject<Array<String>>().orEmpty().toSet()
		set(value) = preferences.edit().putString(type.name, value.toJsonElement.toString()).apply()

	override fun onStart() {
		super.onStart()
		show()
	}

	override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
		val item = l.getItemAtPosition(position) as String
		favorites = favorites.let { if (item in it) it - item else it + item }
		show()
	}

	private fun show() {
		// Parsed once here rather than on every item check.
		val favorites = favorites
		val items = resources.getStringArray(if (type == Type.ADDON) R.array.addon_items else R.array.map_items)
			.filter { requireArguments().getSerializable("mode") == Mode.HOME || it in favorites }
		listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, items)
		listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
		items.forEachIndexed { position, item -> listView.setItemChecked(position, item in favorites) }
	}

	companion object {
		fun instance(type: Type, mode: Mode) = ListItemFragment().apply {
			arguments = Bundle().apply { putSerializable("type", type); putSerializable("mode", mode) }
		}
	}
}
