/*
 * Shows a looping video from a URL in a rounded 16:9 frame. A mute toggle sits in the bottom-end
 * corner, and PlayerControls below it handles play and pause. One ExoPlayer is kept across
 * recompositions and released when the composable leaves composition. A lifecycle observer writes
 * each host event into shared state, which the AndroidView update block reads to pause or resume
 * the view. The playing and sound flags are remembered state shared by the update block, the mute
 * button and the play callback, so each of them sets both the flag and the player to keep the two
 * in step.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.media

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun VideoPlayer(

    url: String

) {

    // Starts at ON_CREATE, which the update block ignores; only ON_RESUME and ON_PAUSE change
    // playback. Because update reads this value, AndroidView runs update again whenever a new
    // event is written.
    val playbackEvent = remember { mutableStateOf(ON_CREATE) }

    val context = LocalContext.current

    // The media item and source are built on every recomposition, but only those from the first
    // composition reach the player, since the remember block below runs once.
    val mediaItem = MediaItem.fromUri(
        url
    )

    val mediaSource =
        ProgressiveMediaSource.Factory(
            DefaultHttpDataSource.Factory()
        ).createMediaSource(mediaItem)

    // Starts true to match playWhenReady; PlayerControls shows its state from it, and the play
    // callback and lifecycle events flip it.
    val isVideoPlaying = remember { mutableStateOf(true) }

    // Starts false to match the zero volume set at build time; the corner icon is chosen from this
    // flag.
    val isSoundOn = remember { mutableStateOf(false) }

    // Muted, looping playback that starts as soon as it is ready
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build().apply {
                setMediaSource(mediaSource)
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ONE
                volume = 0f
                // Prepare starts loading, and with playWhenReady already set, playback begins once
                // enough data is buffered.
                prepare()
            }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and onDispose removes the
    // old one, so no event is delivered twice.
    DisposableEffect(lifecycleOwner) {
        val localObserver =
            LifecycleEventObserver { _, event ->
                playbackEvent.value = event
            }
        lifecycleOwner.lifecycle.addObserver(localObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(localObserver)
        }
    }

    // Keyed on Unit, so release runs once, when VideoPlayer leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd
        ) {
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        useController = false
                        // ZOOM fills the 16:9 frame by cropping the video instead of adding bars.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        player = exoPlayer
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(
                        RoundedCornerShape(
                            16.dp
                        )
                    ),
                // Follows the host lifecycle: resume/pause the view and sync the playback flags
                update = {
                    when (playbackEvent.value) {
                        // Every resume restarts playback and forces the sound off. If the user had
                        // turned sound on, the flag and volume are both reset, so the icon still
                        // matches what is heard.
                        ON_RESUME -> {
                            it.onResume()
                            it.player?.play()
                            isVideoPlaying.value = true
                            isSoundOn.value = false
                            exoPlayer.volume = 0f
                        }
                        // Pause stops playback but leaves the sound flag and volume unchanged.
                        ON_PAUSE -> {
                            it.onPause()
                            it.player?.pause()
                            isVideoPlaying.value = false
                        }
                        else -> Unit
                    }
                }
            )

            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .clip(CircleShape)
                    .clickable {
                        // Flips the flag, then sets the volume from it: off becomes on with volume
                        // 1f, and on becomes off with volume 0f. The flag change also swaps the
                        // icon.
                        isSoundOn.value =
                            !isSoundOn.value
                        exoPlayer.volume =
                            if (isSoundOn.value)
                                1f
                            else
                                0f
                    }
                    .background(AlifTheme.colors.former)
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(
                        if (isSoundOn.value)
                            R.drawable.ic_volume_on
                        else
                            R.drawable.ic_volume_off
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(
                        24.dp
                    ),
                    tint = Color.Black
                )
            }
        }

        // The callback decides by the flag, not the player state. For example, after ON_PAUSE sets
        // the flag false, the next tap calls play. An empty lambda is passed as the last argument.
        PlayerControls(
            playClick = {
                if (isVideoPlaying.value) {
                    exoPlayer.pause()
                    isVideoPlaying.value =
                        false
                } else {
                    exoPlayer.play()
                    isVideoPlaying.value = true
                }
            },
            isVideoPlaying = isVideoPlaying.value
        ) {}
    }
}
