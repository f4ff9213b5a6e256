package com.garnorex.roads.setting.maintenance

object MaintenanceConfig {
  /**
   * Keep FILE_NAME, FILE_URL and LOCAL_PATH naming the same plist file.
   */
  const val FILE_NAME = "maintenance-ios-v4.plist"

  const val CHECK_INTERVAL_IN_MINUTES = 15L

  const val FILE_URL = "https://files.example/maintenance/maintenance-ios-v4.plist"

  const val LOCAL_PATH = "maintenance/maintenance-ios-v4.plist"
}
