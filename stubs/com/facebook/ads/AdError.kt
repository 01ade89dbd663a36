// Stand-in for Facebook Audience Network's AdError (not served here): the code and message of a failed ad.
package com.facebook.ads

class AdError(val errorCode: Int, val errorMessage: String)
