package com.example.unitv.activities

import android.os.Bundle
import androidx.activity.viewModels
import com.example.unitv.fragments.CanaisFragment
import com.example.unitv.viewmodel.MainViewModel

/** Host of the live TV screen; fills the view model that CanaisFragment shares with it. */
class CanaisActivity : FragmentHostActivity() {

    private val viewModel: MainViewModel by viewModels()

    override fun createFragment() = CanaisFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadDataFromStorage()
    }
}
