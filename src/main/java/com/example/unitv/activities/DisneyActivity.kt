/*
 * Shows DisneyFragment as the single fragment of a FragmentHostActivity.
 */
package com.example.unitv.activities

import com.example.unitv.fragments.DisneyFragment

class DisneyActivity : FragmentHostActivity() {
    override fun createFragment() = DisneyFragment()
}
