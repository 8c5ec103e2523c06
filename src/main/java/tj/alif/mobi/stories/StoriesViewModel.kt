/*
 * Provides story data and image loading to the UI as LiveData. The story list streams from the
 * repository on the Default dispatcher once observed. Single stories are fetched on IO and posted
 * into a private holder that storyById exposes read-only. Image caching and loading are delegated
 * to an ImageLoader built from the application context.
 */
package tj.alif.mobi.stories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.ui.components.ImageLoader
import tj.alif.mobi.core.ui.components.LoadImgState
import tj.alif.mobi.domain.repositories.StoriesRepository

@HiltViewModel
class StoriesViewModel @Inject constructor(@ApplicationContext context: Context,private val storiesRepository: StoriesRepository) : ViewModel() {

    /**
     * The liveData builder collects only while observed, and forwards each repository emission
     * unchanged.
     */
    val storiesLiveData = liveData(Dispatchers.Default){
        storiesRepository.getStories().collect {
            emit(it)
        }
    }

    private val imageLoader = ImageLoader(context)

    private val _storyById = MutableLiveData<Resource<Story>>()

    val storyById: LiveData<Resource<Story>> = _storyById

    fun cacheImage(url: String) = imageLoader.cacheImage(url)

    fun loadImage(
        url: String,
        fromCacheFirst: Boolean = true,
        id: String = ""
    ): LiveData<LoadImgState> = imageLoader.loadImage(
        url, fromCacheFirst, id
    ).asLiveData()

    fun getStoriesBaseUrl() = storiesRepository.getStoriesBaseUrl()

    fun loadStoryById(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            storiesRepository.getStory(id).collect {
                // postValue is used because this runs off the main thread; rapid emissions may be
                // merged, so observers see only the latest.
                _storyById.postValue(it)
            }
        }
    }

    fun updateStory(story: Story) = storiesRepository.update(story)
}
