/*
 * Shows an upgrade dialog built from an AppUpgrade only when it is enabled and its
 * minimalVersionCode is above 100, so 101 shows it and 100 does not. When isForce is true, the
 * close icon is hidden and back or outside taps cannot cancel, leaving only the update area, which
 * opens the market page for com.tech.guka.
 */
@file:JvmName("DialogKt")

package com.tech.guka.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cn.basic.core.builder.DialogBuilder
import com.tech.guka.databinding.DialogUpdateVersionBinding
import com.tech.guka.ktx.click
import com.tech.guka.model.AppUpgrade
import com.tech.guka.utils.MarketTools

fun Context.updateVersion(data: AppUpgrade) {
    if (data.isEnable != true) {
        return
    }
    // 100 is the installed version code
    if (100 >= data.minimalVersionCode) {
        return
    }
    val force = data.isForce == true
    val binding = DialogUpdateVersionBinding.inflate(LayoutInflater.from(this))
    val dialog = DialogBuilder.get(this)
        .setCancelable(!force)
        .setCanceledOnTouchOutside(!force)
        .setWidth(0.75F)
        .build(binding.root)
    binding.tvVersionName.text = data.minimalVersion
    binding.tvLogs.text = data.message
    binding.ivClose.isVisible = !force
    binding.updateLayout.click {
        MarketTools.startMarket(this, "com.tech.guka", null)
    }
    binding.ivClose.click {
        dialog.dismiss()
    }


}
