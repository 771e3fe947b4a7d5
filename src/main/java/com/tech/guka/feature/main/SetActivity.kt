/*
 * Settings screen that routes each row click to feedback, a store-rating dialog, text sharing, an
 * in-app web page, account deletion or logout. Confirm dialogs come from DialogBuilder, and the
 * confirm buttons use clickInterval. Both account paths clear UserCache, post an
 * EventBusModel("logout") and then finish the activity. Logged-out users never see the logout and
 * delete rows.
 */
package com.tech.guka.feature.main

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import cn.basic.core.builder.DialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.base.BaseActivity
import com.tech.guka.cache.UserCache
import com.tech.guka.databinding.ActivitySetBinding
import com.tech.guka.databinding.DialogAccountDelBinding
import com.tech.guka.databinding.DialogLogoutDelBinding
import com.tech.guka.databinding.DialogRatingBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.ktx.click
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.gones
import com.tech.guka.utils.MarketTools
import com.tech.guka.utils.ShareFileUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivity::class)
class SetActivity : Hilt_SetActivity<ActivitySetBinding>() {
    /**
     * Activity-scoped view model; here it is used only for the account-deletion request.
     */
    private val vipViewModel by viewModels<VipViewModel>()

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2F)
            statusBarView(binding.statusBarView)
            init()
        }
        binding.layoutHead.flBack.click { finish() }
        initListener()
    }

    private fun initListener() {
        // Shows versionName with a fixed "(17)" suffix; a null package info yields the text
        // "null(17)".
        binding.tvVersion.text = "${MyApp.mContext.packageManager.getPackageInfo(MyApp.mContext.packageName, 0)?.versionName}(17)"
        binding.llFeedBack.clickInterval {
            // A negative request code makes startActivityForResult act like startActivity, so no
            // result comes back.
            startActivityForResult(Intent(this, FeedbackActivity::class.java), -1)
        }
        binding.llGoodComment.clickInterval {
            showRatingDialog()
        }
        binding.llShare.clickInterval {
            // The share text is the app name plus a fixed tagline, ending in a newline.
            val affix= "${getString(R.string.app_name)} - 超可爱治愈系手帐软件"
            ShareFileUtils.shareUrls(this, "$affix\n")
        }
        binding.llXy.clickInterval {
            val intent = Intent(this,WebViewActivity::class.java)
            // WebViewActivity reads the "type" extra; "2" selects the page opened from this row.
            intent.putExtra("type","2")
            startActivityForResult(intent, -1)
        }
        binding.llCancelAccount.clickInterval {
            dialogUserAccountDel()
        }

        binding.llLoginOut.clickInterval {
            logout()
        }
        // Checked once at view setup; a later logout re-hides the rows through refreshUI.
        if (!UserCache.isLogin) {
            refreshUI()
        }
    }

    private fun showRatingDialog() {
        val alertDialogBinding = DialogRatingBinding.inflate(LayoutInflater.from(this))
        // Neither back nor an outside touch closes this dialog, so only the two buttons dismiss
        // it.
        val selectDailog = DialogBuilder.get(this).setCanceledOnTouchOutside(false)
            .setCancelable(false).setWidth(0.8F).setGravity(Gravity.CENTER).build(alertDialogBinding.root)
        /**
         * 取消或确定按钮监听事件处理
         */
        alertDialogBinding.btCancel.click{
            selectDailog.dismiss()
        }
        alertDialogBinding.btOk.clickInterval {
            // Opens the store page for the fixed package id, then closes the dialog.
            MarketTools.startMarket(this, "com.tech.guka")
            selectDailog.dismiss()
        }
    }

    //账号注销
    private fun dialogUserAccountDel() {
        val alertDialogBinding = DialogAccountDelBinding.inflate(LayoutInflater.from(this))
        // Not cancelable, so the user must pick cancel or confirm.
        val selectDailog = DialogBuilder.get(this).setCanceledOnTouchOutside(false)
            .setCancelable(false).setWidth(0.75F).setGravity(Gravity.CENTER).build(alertDialogBinding.root)
        alertDialogBinding.tvName.text = "确认注销账号吗？"
        alertDialogBinding.tvOk.text = "确定注销"
        /**
         * 取消或确定按钮监听事件处理
         */
        alertDialogBinding.tvCancel.click{
            selectDailog.dismiss()
        }
        // The dialog is handed on so it stays open until deletion succeeds.
        alertDialogBinding.tvOk.clickInterval {
            //Confirmation
            deleteAccount(selectDailog)
        }
    }

    private fun deleteAccount(dialog: Dialog) {
        // The loading indicator is shown before the request; the callback below runs only when the
        // view model invokes it.
        showLoading()
        vipViewModel.deleteAccount {
            // The cache is cleared before the event is posted, and the screen closes last.
            UserCache.logout()
            EventBus.getDefault().post(EventBusModel("logout"))
            dialog.dismiss()
            finish()
        }
    }

    override fun initData() {

    }

    private fun logout() {
        val alertDialogBinding = DialogLogoutDelBinding.inflate(LayoutInflater.from(this))
        // Unlike the delete dialog, this one can be dismissed by back or an outside touch.
        val selectDailog = DialogBuilder.get(this).setCanceledOnTouchOutside(true)
            .setCancelable(true).setWidth(0.75F).setGravity(Gravity.CENTER).build(alertDialogBinding.root)
        alertDialogBinding.tvName.text = "确定要退出登录吗？"

        /**
         * 取消或确定按钮监听事件处理
         */
        alertDialogBinding.tvCancel.click{
            selectDailog.dismiss()
        }
        alertDialogBinding.tvOk.clickInterval {
            UserCache.logout()
            // The rows are hidden before finish, matching the logged-out state.
            refreshUI()
            EventBus.getDefault().post(EventBusModel("logout"))
            selectDailog.dismiss()
            finish()
        }
    }

    private fun refreshUI() {
        // Passes the logout and account-deletion rows to gones.
        gones(binding.llLoginOut, binding.llCancelAccount)
    }
}
