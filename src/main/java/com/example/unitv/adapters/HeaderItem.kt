package com.example.unitv.adapters

/** A section title in the search results. */
data class HeaderItem(val title: String)
