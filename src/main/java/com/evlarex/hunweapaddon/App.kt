/*
 * Starts Koin when the application is created, registering one AdsProvider instance shared by all
 * its injections.
 */
package com.evlarex.hunweapaddon

import android.app.Application

import com.evlarex.hunweapaddon.util.AdsProvider

import org.koin.core.context.startKoin
import org.koin.dsl.module

class App : Application() {
	override fun onCreate() {
		super.onCreate()
		startKoin { modules(module { single { AdsProvider() } }) }
	}
}
