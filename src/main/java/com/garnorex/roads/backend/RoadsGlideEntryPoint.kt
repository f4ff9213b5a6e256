package com.garnorex.roads.backend

import com.garnorex.roads.backend.auth.AuthManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Glide's module is created by Glide, not by Hilt, so it reaches the AuthManager through this
 * entry point of the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RoadsGlideEntryPoint {
    fun provideAuthManager(): AuthManager
}
