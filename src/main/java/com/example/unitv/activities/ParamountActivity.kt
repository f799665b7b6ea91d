/*
 * Puts ParamountFragment into the host container of a FragmentHostActivity.
 */
package com.example.unitv.activities

import com.example.unitv.fragments.ParamountFragment

class ParamountActivity : FragmentHostActivity() {
    override fun createFragment() = ParamountFragment()
}
