/*
 * Holds the photo list, the front and side picks, and the photo the viewer opens. The list and
 * picks are read from UserRepository: load refreshes both, and select stores new picks and then
 * reloads.
 */
package com.soldeto.spartan.images

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.soldeto.spartan.data.source.UserRepository
import java.io.File

/**
 * The progress photos, newest first, the front (key 0) and side (key 1) picks, and the photo that
 * the viewer shows.
 */
class ImagesViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = UserRepository(application)
    val images = MutableLiveData<List<File>>()
    /**
     * Keys 0 and 1 are the front and side picks. It is empty until the first load.
     */
    var selected: Map<Int, File> = mapOf()
    /**
     * This is not saved in the repository. ImagesFragment sets it just before opening the viewer.
     */
    var opened: File? = null

    fun load() {
        // selected is set before images, because observers run on the new list right away and its
        // rows read the matching picks.
        selected = repository.getSelectedImages()
        images.value = repository.getAllUserImages()
    }

    fun select(front: File?, side: File?) {
        // Either argument can be null, which clears that pick. The reload pushes a fresh list even
        // when the files are unchanged, so every row redraws its boxes.
        repository.setSelectedImages(front, side)
        load()
    }
}
