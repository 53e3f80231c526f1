/*
 * Builds every server address the app calls from the mutable `platform` field: each public
 * upper-case getter reads a lower-case getter that picks a host for "build_master", "build_test"
 * or any other value, then passes it through `local`. Because nothing is cached, changing
 * `platform` or the system property changes the next address read. The `/api/` suffixes and share
 * paths are appended after `local` has rewritten the host, so a local redirect keeps them.
 */
package com.dalsanor.withbiz.base

import android.text.TextUtils
import com.torvomex.api.service.API
import com.torvomex.constants.AppConstants
import kotlin.jvm.JvmField

/**
 * desc:  域名管理类
 */
object DomainUrl {
    /**
     * Set this at startup, before the first request. The addresses below are getters, so each read
     * follows the platform set last. BASE_URL_4_NEW_GATEWAY alone is copied once and follows
     * API.platform.
     */
    var platform: String = AppConstants.BUILDPLATFORM

    /**
     * BASE_DOMAIN and the other bare domains carry no trailing slash, so the getters that extend
     * them add their own "/" prefix.
     */
    val BASE_DOMAIN get() = baseDomain

    val MALL_DOMAIN get() = mallDomain
    val MALL_DOMAIN_4_H5 get() = mallDomain

    val DISTRIBUTION_SELL4H5_DOMAIN get() = distributionDomain4H5

    val DISTRIBUTION_SELL_DOMAIN get() = distributionDomain

    val WXMA_DOMAIN get() = wXmaDomain

    val MALL_RUSH_GOODS_DOMAIN get() = mallRushGoodsDomain

    val MALL_LIMITED_GOODS_DOMAIN get() = limitedDomain

    /**
     * /api 都在这里加了
     */
    val SUBSCRIBE_LOTS_DOMAIN get() = lotsDomain + "/api/"

    val LUCKY_DROW_DOMAIN get() = luckyDrowDomain + "/api/"

    val BASE_URL get() = BASE_DOMAIN + "/api/"

    /**
     * NEW_GATEWAY
     */
    @JvmField
    val BASE_URL_4_NEW_GATEWAY = API.getBaseDomain4NewGateway()

    val BASE_URL_4_MALL get() = MALL_DOMAIN + "/api/"

    val DISTRIBUTION_SELL_URL get() = "$DISTRIBUTION_SELL_DOMAIN/mp-pre-distribution-service/api/"

    val IMAGE_URL get() = imageUrl
    val MALL_IMAGE_URL get() = mallImageUrl
    val UPGRADE_URL get() = upgradeUrl
    val SHARE_URL get() = BASE_DOMAIN + shareUrl
    val VAS_SERVER get() = "$MALL_DOMAIN/honorable/index.html/#"

    val shareUrl: String
        get() = if (platform == "build_master") "/share/index.html/#" else "/share/index.html/#"

    /**
     * Any platform string other than the two named ones, including an empty or misspelled one,
     * falls through to the http dev host.
     */
    val baseDomain: String
        get() = local(when {
            platform == "build_master" -> "https://rest-bbs.company.example"
            platform == "build_test" -> "https://rest-bbs-test-new.company.example"
            else -> "http://rest-bbs.company-dev.example"
        })

    /**
     * Only two cases here, so "build_test" and every other value share the test host.
     */
    val distributionDomain: String
        get() = local(when {
            platform == "build_master" -> "https://distribution.company.example"
            else -> "https://distribution-test.company.example"
        })

    val distributionDomain4H5: String
        get() = local(when {
            platform == "build_master" -> "https://distribution-h5.company.example"
            else -> "https://distribution-h5-test.company.example"
        })

    val imageUrl: String
        get() = local(when {
            platform == "build_master" -> "https://image-bbs.company.example"
            else -> "https://test-image-ccq.company.example"
        })

    /**
     * This value already ends in a path with a trailing slash; `local` keeps that path after the
     * rewritten host.
     */
    val limitedDomain: String
        get() = local(when {
            platform == "build_master" -> "https://kill-rest.company.example/company-kill/"
            platform == "build_test" -> "https://rest-kill-test-new.company.example/company-kill/"
            else -> "http://kill-rest.company-dev.example/company-kill/"
        })

    val lotsDomain: String
        get() = local(when {
            platform == "build_master" -> "https://draw-lots.company.example"
            platform == "build_test" -> "https://draw-lots-test.company.example"
            else -> "http://draw-lots.company-dev.example"
        })

    val luckyDrowDomain: String
        get() = local(when {
            platform == "build_master" ->
                "https://api-lucky-drow.company.example"
            platform == "build_test" ->
                "https://api-lucky-drow-test.company.example"
            else ->
                "http://api-lucky-drow.company-dev.example"
        })

    /**
     * No upper-case alias reads this one, so callers use it directly.
     */
    val luckyDrowH5: String
        get() = local(when {
            platform == "build_master" ->
                "https://lucky-drow.company.example"
            platform == "build_test" ->
                "https://lucky-drow-test.company.example"
            else ->
                "http://lucky-drow.company-dev.example"
        })

    val mallDomain: String
        get() = local(when {
            platform == "build_master" ->
                "https://rest-ebs.company.example"
            platform == "build_test" ->
                "https://rest-ebs-test-new.company.example"
            else ->
                "http://rest-ebs.company-dev.example"
        })

    val mallImageUrl: String
        get() = local(when {
            platform == "build_master" ->
                "https://image-ebs.company.example"
            else ->
                "https://image-ebs-tmp.company.example"
        })

    /**
     * The "/api/" suffix is already part of each host here, so MALL_RUSH_GOODS_DOMAIN adds nothing
     * to it.
     */
    val mallRushGoodsDomain: String
        get() = local(when {
            platform == "build_master" ->
                "https://rush.company.example/api/"
            platform == "build_test" ->
                "https://rush-test.company.example/api/"
            else ->
                "https://rush.company-dev.example/api/"
        })

    /**
     * Private, so it is reached only through UPGRADE_URL; every non-master value, empty included,
     * gets the test host.
     */
    private val upgradeUrl: String
        get() = local(if (!TextUtils.isEmpty(platform) && platform == "build_master") {
            "https://d.company.example"
        } else {
            "https://d-test.company.example"
        })

    val wXmaDomain: String
        get() = local(when {
            platform == "build_master" ->
                "https://rest-wxm.company.example"
            platform == "build_test" ->
                "https://rest-wxm-test-new.company.example"
            else ->
                "http://rest-wxm.company-dev.example"
        })


    /**
     * The system property dayi.domain.url, when set, stands for every host: each domain becomes a
     * path under it named after the host's first label, so the servers stay apart on this machine.
     */
    private fun local(url: String): String {
        // The property is read on each call, so it can be set or cleared at runtime; with it unset
        // the URL passes through unchanged.
        val root = System.getProperty("dayi.domain.url") ?: return url
        val host = url.substringAfter("://").substringBefore('/')
        return root.trimEnd('/') + "/" + host.substringBefore('.') + url.substringAfter(host)
    }
}
