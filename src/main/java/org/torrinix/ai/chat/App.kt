package org.torrinix.ai.chat

import androidx.startup.AppInitializer
import dagger.hilt.android.HiltAndroidApp
import splitties.init.AppCtxInitializer

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        // Robolectric does not start the manifest's InitializationProvider, so splitties' appCtx is
        // set up here as well. On a device the provider has already run it and this call does nothing.
        AppInitializer.getInstance(this).initializeComponent(AppCtxInitializer::class.java)
    }
}
