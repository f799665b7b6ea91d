/*
 * Shows SeriesFragment as the single fragment of a FragmentHostActivity.
 */
package com.example.unitv.activities

import com.example.unitv.fragments.SeriesFragment

class SeriesActivity : FragmentHostActivity() {
    override fun createFragment() = SeriesFragment()
}
