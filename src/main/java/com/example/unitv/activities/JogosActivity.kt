package com.example.unitv.activities

import com.example.unitv.fragments.JogosFragment

/** Host of the sports agenda page. */
class JogosActivity : FragmentHostActivity() {
    override fun createFragment() = JogosFragment()
}
