package com.tech.guka.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketTools {

    /**
     * Opens the app store page of packageName, in the store app marketPackage when one is named.
     */
    fun startMarket(context: Context, packageName: String, marketPackage: String? = null) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!marketPackage.isNullOrEmpty()) intent.setPackage(marketPackage)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast(context, "未找到应用市场")
        }
    }
}
