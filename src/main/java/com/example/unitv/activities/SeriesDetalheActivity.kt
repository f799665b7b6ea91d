/*
 * Passes the intent's serializable "serie" extra on to SeriesDetalheFragment as its "serie"
 * argument.
 */
package com.example.unitv.activities

import androidx.core.os.bundleOf
import com.example.unitv.fragments.SeriesDetalheFragment

class SeriesDetalheActivity : FragmentHostActivity() {
    override fun createFragment() = SeriesDetalheFragment().apply {
        arguments = bundleOf("serie" to intent.getSerializableExtra("serie"))
    }
}
