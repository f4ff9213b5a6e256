/*
 * Holds the fixed names and locations for the maintenance plist and how often it is rechecked.
 */
package com.garnorex.roads.setting.maintenance

import com.garnorex.roads.backend.BackendConfig

object MaintenanceConfig {
  const val FILE_NAME = "maintenance-ios-v4.plist"

  const val CHECK_INTERVAL_IN_MINUTES = 15L

  /**
   * Remote copy under the backend files host.
   */
  val FILE_URL = "${BackendConfig.FILES_URL}/maintenance/maintenance-ios-v4.plist"

  const val LOCAL_PATH = "maintenance/maintenance-ios-v4.plist"
}
