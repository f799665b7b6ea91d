/*
 * Reloads view-model data from storage first, then redraws each section and confirms with a toast.
 */
package com.example.unitv.activities

import android.widget.Toast

internal fun MainActivity.refreshUi() {
    viewModel.loadDataFromStorage()
    displayUserInfo()
    updateTop10V2()
    updateMoviesV3()
    updateSeriesV3()
    Toast.makeText(this, "Lista atualizada!", Toast.LENGTH_SHORT).show()
}
