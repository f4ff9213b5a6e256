package com.garnorex.roads.backend

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.garnorex.roads.backend.auth.AuthInterceptor
import dagger.hilt.android.EntryPointAccessors
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * Pictures of the backend need the user's token, so Glide loads URLs through an OkHttp client
 * with the same AuthInterceptor as the backend services.
 */
@GlideModule
class RoadsGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val authManager = EntryPointAccessors.fromApplication(context, RoadsGlideEntryPoint::class.java).provideAuthManager()
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(authManager)).build()
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
