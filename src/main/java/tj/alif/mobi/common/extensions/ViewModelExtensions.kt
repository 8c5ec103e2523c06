/*
 * Creates a MutableLiveData whose first value is Resource.Loading.
 */
package tj.alif.mobi.common.extensions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tj.alif.mobi.core.common.remote.Resource

fun <T> ViewModel.withLoading() = MutableLiveData<Resource<T>>(Resource.Loading())
