/*
 * Gives the main screen's pages the user's profile from UserRepository as LiveData.
 */
package com.soldeto.spartan.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.soldeto.spartan.data.Profile
import com.soldeto.spartan.data.source.UserRepository

/**
 * What the main screen's pages share: the user's profile.
 */
class MainBaseViewModel(application: Application) : AndroidViewModel(application) {

    private val userRepository = UserRepository(application)
    private val profile = MutableLiveData<Profile>()

    /**
     * The stored profile, read again on each call so a finished plan setup shows at once.
     */
    fun getProfile(): LiveData<Profile> {
        // The read runs on the calling thread and sets the value directly, so this must run on the
        // main thread; every call returns the same LiveData.
        profile.value = userRepository.getProfile()
        return profile
    }
}
