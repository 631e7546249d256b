package com.evlarex.hunweapaddon.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.fragment.app.ListFragment

import com.evlarex.hunweapaddon.R
import com.evlarex.hunweapaddon.util.extension.toJsonElement
import com.evlarex.hunweapaddon.util.extension.toObject

// All items of a type (HOME) or its favourites (FAVORITE); a check mark shows a favourite, a tap toggles it.
class ListItemFragment : ListFragment() {

	enum class Type { ADDON, MAPS }
	enum class Mode { HOME, FAVORITE }

	private val type get() = requireArguments().getSerializable(TYPE) as Type
	private val preferences get() = requireContext().getSharedPreferences("favorites", Context.MODE_PRIVATE)
	private val favorites get() = preferences.getString(type.name, null)?.toObject<Array<String>>()?.toSet().orEmpty()
	private var items = listOf<String>()

	override fun onStart() {
		super.onStart()
		show()
	}

	override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
		val item = items[position]
		val favorites = favorites.let { if (item in it) it - item else it + item }
		preferences.edit().putString(type.name, favorites.toJsonElement.toString()).apply()
		show()
	}

	private fun show() {
		val favorites = favorites
		items = resources.getStringArray(if (type == Type.ADDON) R.array.addon_items else R.array.map_items)
			.filter { requireArguments().getSerializable(MODE) == Mode.HOME || it in favorites }
		listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, items)
		listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
		items.forEachIndexed { position, item -> listView.setItemChecked(position, item in favorites) }
	}

	companion object {
		private const val TYPE = "type"
		private const val MODE = "mode"

		fun instance(type: Type, mode: Mode) = ListItemFragment().apply {
			arguments = Bundle().apply {
				putSerializable(TYPE, type)
				putSerializable(MODE, mode)
			}
		}
	}
}
