/*
 * Gson deserializer that flattens a JSON value of any shape into a single nullable string, so a
 * field like genre can accept text, numbers, arrays or objects.
 */
package com.example.unitv.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GenreAsStringAdapter : JsonDeserializer<String?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String? {

        if (json == null || json.isJsonNull) return null

        return when {
            // "Action" -> "Action"
            json.isJsonPrimitive -> {
                val p = json.asJsonPrimitive
                // Non-string primitives keep their JSON form, e.g. 7 becomes "7" and true becomes
                // "true".
                if (p.isString) p.asString else p.toString()
            }

            // ["Action","Drama"] -> "Action, Drama"
            json.isJsonArray -> {
                val arr = json.asJsonArray
                arr.joinToString(", ") { el ->
                    when {
                        el.isJsonNull -> ""
                        el.isJsonPrimitive -> {
                            val pr = el.asJsonPrimitive
                            if (pr.isString) pr.asString else pr.toString()
                        }
                        else -> el.toString()
                    }
                }.trim().ifEmpty { null }
            }

            // Objects are returned as their raw JSON text
            else -> json.toString()
        }
    }
}
