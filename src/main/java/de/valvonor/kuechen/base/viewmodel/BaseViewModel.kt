/*
 * Pushes LiveData values: by default via postValue, callable off the main thread; with false,
 * assigns directly, needing the main thread.
 */
package de.valvonor.kuechen.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    fun <T> emitLD(liveData: MutableLiveData<T>, value: T, switchToMainThread: Boolean = true) {
        if (switchToMainThread) liveData.postValue(value)
        else if (!switchToMainThread) liveData.value = value
    }

    fun <T> MutableLiveData<T>.emitLD(value: T) = emitLD(this, value)
}
