/*
 * Holds a uid, an access token and a refresh token, each with a default value.
 */
package com.sysavan.settingsmodule.bean

class UserData4NewGateWay (var uid: String = "",
                           var accessToken: String = "",
                           var refreshToken: String = "")
