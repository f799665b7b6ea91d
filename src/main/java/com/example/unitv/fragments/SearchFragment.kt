package com.example.unitv.fragments

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.unitv.activities.SearchActivity

/**
 * The search screen as pushed by the movie and series grids: it opens SearchActivity, the screen
 * itself, and leaves the back stack, so Back from the search returns to the grid.
 */
class SearchFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(requireContext(), SearchActivity::class.java))
        parentFragmentManager.popBackStack()
    }
}
