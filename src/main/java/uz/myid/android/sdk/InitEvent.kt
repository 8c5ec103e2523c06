package uz.myid.android.sdk

import android.content.Context

/** The identification screen's start: the view model reads the person's data from SdkSettings. */
internal class InitEvent(val context: Context) : TimerCommand()
