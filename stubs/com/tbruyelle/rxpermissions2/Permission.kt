// Stand-in for RxPermissions' Permission (not served here): the answer for one permission.
package com.tbruyelle.rxpermissions2

data class Permission(val name: String, val granted: Boolean, val shouldShowRequestPermissionRationale: Boolean)
