/*
 * Gson helpers that turn any value into a JsonElement with nulls kept, and parse a JSON string
 * into a reified type.
 */
package com.evlarex.hunweapaddon.util.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

val Any?.toJsonElement: JsonElement
    get() {
        return try {
            with(GsonBuilder().serializeNulls().create()) {
                // A null receiver becomes the JSON string "null", not JsonNull.
                toJsonTree(this@toJsonElement ?: "null")
            }
        } catch (e: Exception) {
            // Any failure while serializing yields that same "null" string.
            Gson().toJsonTree("null")
        }
    }

inline fun <reified T> String.toObject(): T {
    return Gson().fromJson(this, T::class.java)
}
