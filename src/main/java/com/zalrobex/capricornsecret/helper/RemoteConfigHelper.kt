/*
 * Configures the remote config instance with developer mode off and XML defaults, then starts a
 * fetch whose result RemoteConfigFetchListener applies and FailureLogger logs.
 */
package com.zalrobex.capricornsecret.helper

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zalrobex.capricornsecret.R

object RemoteConfigHelper {

    fun fetchRemoteConfig(onSuccess: () -> Any) {
        FirebaseRemoteConfig.getInstance()?.also { remoteConfig ->

            FirebaseRemoteConfigSettings.Builder().also { settingsBuilder ->
                settingsBuilder.setDeveloperModeEnabled(false)
                val configSettings = settingsBuilder.build()

                configSettings?.also {
                    remoteConfig.setConfigSettings(it)
                }
            }

            //设置默认配置参数值
            remoteConfig.setDefaults(R.xml.remote_config_defaults)

            // Cache expiration in seconds: a fetch within an hour of the last successful one
            // reuses the cached values instead of contacting the server.
            val fetchTime = 3600L

            //采集配置选项数据
            val task = remoteConfig.fetch(fetchTime)
            task.addOnCompleteListener(RemoteConfigFetchListener<Void>(remoteConfig, fetchTime, onSuccess))
            task.addOnFailureListener(FailureLogger)
        }
    }

}
