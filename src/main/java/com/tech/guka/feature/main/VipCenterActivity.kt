/*
 * Lists membership plans in a three-column grid, lets the user pick one and creates a WeChat
 * payment order for it, then reacts to the payment result. initData registers the WeChat client,
 * asks VipViewModel for the plan list and puts each emitted list into the adapter. A tap stores
 * the plan id in mVipId and marks only matching plans as selected, and the submit button reads
 * mVipId to create the order. Plans other than 30- or 365-day ones show a repeating countdown,
 * tracked per row view in timers so that rebinding and onDestroy can cancel it. Payment results
 * arrive as EventBus events with codes pay_success, pay_cancel or pay_error.
 */
package com.tech.guka.feature.main

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.base.BaseActivity
import com.tech.guka.databinding.ActivityVipCenterBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.click
import com.tech.guka.ktx.gones
import com.tech.guka.ktx.visibles
import com.tech.guka.model.VipPriceBean
import com.tech.guka.utils.ToastUtil
import com.tech.guka.utils.WXClient
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseActivity::class)
class VipCenterActivity : Hilt_VipCenterActivity<ActivityVipCenterBinding>() {

    /**
     * Holds the plan list LiveData, the WeChat pay API instance and order creation.
     */
    private val vipViewModel: VipViewModel by viewModels()

    /**
     * -1 means no plan is picked yet; wxPay refuses any value below zero.
     */
    private var mVipId: Int? = -1

    private val wxClient: WXClient by lazy { WXClient() }

    /** The running countdown of each row's time view; a rebind or destroy cancels it. */
    private val timers = HashMap<LinearLayout, CountDownTimer>()

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView).init()
        setVipAdapter()
        binding.tvTermsService.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvUserProtocol.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.flBack.click {
            finish()
        }
        // The type extra tells the two links apart: 2 here and 1 for the terms-of-service link.
        binding.tvUserProtocol.clickInterval {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("type", "2")
            startActivityForResult(intent, -1)
        }
        binding.tvTermsService.clickInterval {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("type", "1")
            startActivityForResult(intent, -1)
        }
        binding.ivSubmit.clickInterval {
            wxPay(this)
        }
    }

    override fun initData() {
        wxClient.createAndRegister()

        vipViewModel.getVipList()

        // Each emission replaces the adapter's whole list, so the selection shown is whatever
        // isSelect the new objects carry.
        vipViewModel.vipListObserver.observe(this) {
            mVipAdapter.setNewInstance(it as MutableList<VipPriceBean>?)
        }
    }


    private val mVipAdapter =
        object :
            BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.item_vip) {
            // Runs on every bind and rebind, including each rebind caused by notifyDataSetChanged
            // after a tap.
            override fun convert(holder: BaseViewHolder, item: VipPriceBean) {
                val ivCoupon: ImageView = holder.getView(R.id.ivCoupon)
                val tvTitle: TextView = holder.getView(R.id.tvTitle)
                val tvPrice: TextView = holder.getView(R.id.tvPrice)
                val tvOldPrice: TextView = holder.getView(R.id.tvOldPrice)
                val tvTimeHour: TextView = holder.getView(R.id.tvTimeHour)
                val tvTimeMinutes: TextView = holder.getView(R.id.tvTimeMinutes)
                val tvTimeSecond: TextView = holder.getView(R.id.tvTimeSecond)
                val llTime: LinearLayout = holder.getView(R.id.llTime)

                tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tvTitle.text = item.name
                tvPrice.text = item.promo.toString()
                tvOldPrice.text = "¥" + item.price
                // isSelect is nullable, and null is drawn the same as false.
                if (item.isSelect == true) {
                    holder.getView<FrameLayout>(R.id.flVip)
                        .setBackgroundResource(R.drawable.ic_vip_chose_on)
                } else {
                    holder.getView<FrameLayout>(R.id.flVip)
                        .setBackgroundResource(R.drawable.ic_vip_chose_off)
                }

                // Recycled holders reuse the same llTime for another plan, so the old timer is
                // cancelled first; otherwise it would keep writing into this row's text views.
                timers.remove(llTime)?.cancel()
                // Only 30- and 365-day plans hide the coupon and countdown; any other value, such
                // as 90, shows both.
                when (item.days) {
                    30 -> {
                        gones(ivCoupon, llTime)
                    }

                    365 -> {
                        gones(ivCoupon, llTime)
                    }

                    else -> {
                        visibles(ivCoupon, llTime)
                        // Each bind starts a fresh timer from the full MyApp.countDownMillis,
                        // ticking once a second, instead of resuming an earlier one.
                        val timer =
                            object : CountDownTimer(MyApp.countDownMillis, DateUtils.SECOND_IN_MILLIS) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // For example, 3,725,000 ms gives 1 hour, 125,000 / 60,000 = 2
                                    // minutes and 5,000 / 1,000 = 5 seconds, shown without zero
                                    // padding.
                                    val newHour = millisUntilFinished / DateUtils.HOUR_IN_MILLIS
                                    val newMinutes =
                                        (millisUntilFinished % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS
                                    val newSecond =
                                        (millisUntilFinished % DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS
                                    tvTimeHour.text = newHour.toString()
                                    tvTimeMinutes.text = newMinutes.toString()
                                    tvTimeSecond.text = newSecond.toString()
                                }

                                // Restarting here makes the countdown loop from its full length
                                // until a rebind or onDestroy cancels it.
                                override fun onFinish() {
                                    cancel()
                                    start()
                                }
                            }
                        timers[llTime] = timer
                        timer.start()
                    }
                }


            }
        }


    private fun setVipAdapter() {

        binding.rv.adapter = mVipAdapter
        binding.rv.layoutManager =
            GridLayoutManager(this, 3)

        // Every item whose id equals the tapped one is marked selected. The full refresh rebinds
        // all rows, so each visible countdown also restarts.
        mVipAdapter.setOnItemClickListener { adapter, _, position ->
            val vipBean = adapter.data[position] as VipPriceBean
            mVipId = vipBean.id
            for (i in 0 until mVipAdapter.data.size) {
                val item = mVipAdapter.data[i]
                item.isSelect = item.id == vipBean.id
            }
            mVipAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the WeChat API only once and keeps it on the view model, then requests an order for
     * the selected id as a string. The outcome comes back later through onLoginEvent.
     */
    private fun wxPay(context: Activity?) {
        if (mVipId!! < 0) {
            ToastUtil.showCustomCenterToast(this, "请选择套餐", Gravity.BOTTOM)
        } else {
            if (vipViewModel.mWxPayApi == null && context != null) {
                vipViewModel.mWxPayApi =
                    WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                vipViewModel.mWxPayApi?.registerApp("YOUR_WECHAT_APP_ID")
            }
            mVipId?.toString()?.let {
                vipViewModel.createWxPayProOrder(it)
            }
        }
    }

    override fun onDestroy() {
        // Stops every registered timer so no tick writes to views after the activity is gone.
        timers.values.forEach { it.cancel() }
        super.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread with priority 1. Codes other than the three below are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: EventBusModel) {
        when (event.code) {
            "pay_success" -> {
                // The dialog ignores the back key and outside touches, so only the confirm button
                // closes the screen, after posting userMsg.
                XPopup.Builder(this)
                    .dismissOnBackPressed(false) // 点击物理返回键是否关闭对话框
                    .dismissOnTouchOutside(false)
                    .asConfirm("提示", "支付成功", "", "确定", {
                        EventBus.getDefault().post(EventBusModel("userMsg"))
                        finish()
                    }, {
                    }, true).show()

                // Apart from the dialog, userMsg is also posted after one second, whether or not
                // the user has confirmed.
                lifecycleScope.launch {
                    delay(1000)
                    EventBus.getDefault().post(EventBusModel("userMsg"))
                }
            }

            "pay_cancel" -> {
                ToastUtil.showCustomCenterToast(
                    this,
                    getString(R.string.pay_vip_cancle)
                )
            }

            "pay_error" -> {
                ToastUtil.showCustomCenterToast(
                    this,
                    getString(R.string.pay_vip_error)
                )
            }
        }
    }
}
