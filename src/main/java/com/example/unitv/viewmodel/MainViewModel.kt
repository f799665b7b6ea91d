package com.example.unitv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.unitv.adapters.Categorizable
import com.example.unitv.models.LiveStream
import com.example.unitv.utils.AppStorage

/**
 * Live categories and the channels of the chosen category, read from the lists in AppStorage.
 */
class MainViewModel : ViewModel() {

    private val _categories = MutableLiveData<List<Categorizable>>()
    val categories: LiveData<List<Categorizable>> = _categories

    private val _filteredStreams = MutableLiveData<List<LiveStream>>()
    val filteredStreams: LiveData<List<LiveStream>> = _filteredStreams

    // Reading the stored lists neither waits nor fails, so these two stay without a value.
    val isLoading: LiveData<Boolean> = MutableLiveData()
    val error: LiveData<String> = MutableLiveData()

    private var streams: List<LiveStream> = emptyList()

    fun loadDataFromStorage() {
        streams = AppStorage.canais
        _categories.value = AppStorage.categorias
    }

    fun selectCategory(categoria: Categorizable) {
        _filteredStreams.value = streams.filter { it.categoryId == categoria.categoryId }
    }
}
