package com.example.unitv.network

/**
 * The activation panel's API, created by RetrofitClient.getPanelApi(). The app calls it through
 * its own requests, so it declares no call.
 */
interface PanelApiService
