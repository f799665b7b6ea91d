/*
 * Shows FilmesFragment as the single fragment of a FragmentHostActivity.
 */
package com.example.unitv.activities

import com.example.unitv.fragments.FilmesFragment

class FilmesActivity : FragmentHostActivity() {
    override fun createFragment() = FilmesFragment()
}
