/*
 * Plays the onboarding videos full screen with ExoPlayer and streams each file through a disk
 * cache. Whenever the current onboarding item changes, the state's whole item list is turned into
 * a playlist and the items before the current index are removed. A listener copies the player's
 * playing flag into Compose state, and that flag decides whether a placeholder image covers the
 * player. Lifecycle events are saved into state and applied in the AndroidView update block to
 * pause or resume playback. The player is released when the composable leaves the composition.
 */
package tj.alif.mobi.onboarding.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.onboarding.utils.VideoCacheUtil
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

/**
 * Loading slot for SubcomposeAsyncImage: a 56 dp spinner centred in the image's bounds.
 */
internal val OnBoardingLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(
        modifier = Modifier
            .matchParentSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(56.dp),
            color = AlifTheme.colors.surface500,
            trackColor = AlifTheme.colors.primary500,
        )
    }
}

@UnstableApi
@Composable
fun OnBoardingMediaSection(
    uiState: State<OnboardingUiState>,
    eventDispatcher: (OnboardingIntent) -> Unit
) {
    // Starts at ON_CREATE, which falls into the else branch of the update block, so nothing is
    // paused or resumed until a real ON_PAUSE or ON_RESUME is recorded.
    val lifecycleState = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val context = LocalContext.current
    val isVideoPlaying = remember { mutableStateOf(true) }
    // Drives the volume effect below: false mutes the player, true restores full volume.
    val isSoundOn = remember { mutableStateOf(true) }
    // remember keeps one player instance across recompositions; onDispose releases it.
    val player = remember { ExoPlayer.Builder(context).build() }
    val isPlayingStatus = remember { mutableStateOf(false) }
    // Remembered so the same listener object can be removed and re-added on every playlist
    // rebuild.
    val playingListener = remember {
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isPlayingStatus.value = isPlaying
            }
        }
    }

    val onCacheEvictor = remember {
        // Supplies the Cache that both the cache write sink and the cache read path use.
        VideoCacheUtil.getInstance(context)
    }

    val cacheDataSinkFactory = CacheDataSink.Factory().setCache(onCacheEvictor)
    val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
    val defaultDataSourceFactory =
        DefaultDataSource.Factory(context, defaultHttpDataSourceFactory)
    val fileSource = FileDataSource.Factory()

    // Cache hits are read from disk through FileDataSource. Misses go upstream to
    // DefaultDataSource, which handles http and local URIs, while CacheDataSink stores the fetched
    // bytes. FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream when reading the cache fails.
    val cacheDataSourceFactory = CacheDataSource.Factory()
        .setCache(onCacheEvictor)
        .setCacheWriteDataSinkFactory(cacheDataSinkFactory)
        .setCacheReadDataSourceFactory(fileSource)
        .setUpstreamDataSourceFactory(defaultDataSourceFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    val lifecycle = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner swaps the observer. Disposal also releases the
    // player.
    DisposableEffect(key1 = lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleState.value = event
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            player.release()
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    // A new empty list is created on every composition, so each launch of the effect below builds
    // its sources from scratch.
    val mediaSourceList = ArrayList<MediaSource>()

    // Runs again on every change of currentOnboarding. A null file becomes an empty URI.
    // setMediaSources with true resets the position to the start of the new playlist.
    LaunchedEffect(uiState.value.currentOnboarding) {
        if (mediaSourceList.isEmpty()) {
            uiState.value.onboarding.forEach {
                mediaSourceList.add(
                    ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(it.file ?: ""))
                )
            }
        }
        player.setMediaSources(mediaSourceList, true)
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.volume = 1f

        // Skip the items before the current onboarding page
        if (uiState.value.indexOnboarding !in -1..0)
            // The end index is exclusive. For example, index 3 removes items 0, 1 and 2, so the
            // page at index 3 plays first.
            player.removeMediaItems(0, uiState.value.indexOnboarding)

        // Called only after the playlist has its final content.
        player.prepare()

        // Removing before adding keeps exactly one registration, however often the effect reruns.
        player.removeListener(playingListener)
        player.addListener(playingListener)
    }

    // Volume is 1 while sound is on and 0 while it is off. Pause and resume toggle isSoundOn.
    LaunchedEffect(key1 = isSoundOn.value) {
        if (isSoundOn.value) {
            player.volume = 1f
        } else {
            player.volume = 0f
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        NavigationMediaSection(
            uiState = uiState,
            eventDispatcher = eventDispatcher
        )

        // The factory runs once. The update block runs again whenever lifecycleState, which it
        // reads, changes.
        AndroidView(factory = {
            PlayerView(context).apply {
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                this.player = player
            }
        }, modifier = Modifier
            .fillMaxSize(),
            update = { player ->
                when (lifecycleState.value) {
                    // Resumes the view and the player and sets isSoundOn back to true, so the
                    // volume effect restores full volume.
                    Lifecycle.Event.ON_RESUME -> {
                        player.onResume()
                        player.player?.play()
                        isVideoPlaying.value = true
                        isSoundOn.value = true
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        player.onPause()
                        player.player?.pause()
                        isSoundOn.value = false
                        isVideoPlaying.value = false
                    }

                    else -> Unit
                }
            }
        )

        // The placeholder covers the player while it isn't playing, except on the last item. With
        // 5 items, index 4 never shows it.
        if (!isPlayingStatus.value
            && uiState.value.indexOnboarding != uiState.value.onboarding.size - 1
        ) {
            // A missing placeholder falls back to the empty string, which is used both as the
            // image data and as its disk cache key.
            val placeholder = uiState.value.currentOnboarding?.placeholder ?: ""
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(placeholder)
                    .diskCacheKey(placeholder)
                    .crossfade(true)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build(),
                contentDescription = null,
                loading = {},
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
