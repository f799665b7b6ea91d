/*
 * A category of get_live_categories, shown as a Categorizable row; its snake_case keys are mapped
 * by SerializedName.
 */
package com.example.unitv.models

import com.example.unitv.adapters.Categorizable
import com.google.gson.annotations.SerializedName

data class LiveCategory(
    @SerializedName("category_id")
    override val categoryId: String = "",
    @SerializedName("category_name")
    override val categoryName: String = "",
    @SerializedName("parent_id")
    val parentId: Int = 0
) : Categorizable
