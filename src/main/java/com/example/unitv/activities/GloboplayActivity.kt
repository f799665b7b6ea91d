/*
 * Puts GloboplayFragment into the host container of a FragmentHostActivity.
 */
package com.example.unitv.activities

import com.example.unitv.fragments.GloboplayFragment

class GloboplayActivity : FragmentHostActivity() {
    override fun createFragment() = GloboplayFragment()
}
