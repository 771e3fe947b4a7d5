/*
 * Runs the app's three-tab main screen, swapping sticker, template and me fragments that are
 * cached per tab index, and puts a non-cancelable consent dialog in front of first use. initView
 * wires the tab clicks, shows the sticker tab, opens the consent dialog when UserCache has no
 * agreement and checks the version. WeChat login runs through EventBus codes: "wx_login" opens the
 * login dialog, and "wxLoinData" passes the authorization code to vipViewModel. A login or a
 * "userMsg" event then refreshes the user message in UserCache.
 */
package com.tech.guka.feature

import android.app.Dialog
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import cn.basic.core.builder.DialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.cache.UserCache
import com.tech.guka.databinding.ActivityMainTabBinding
import com.tech.guka.databinding.DialogFirstAgreeBinding
import com.tech.guka.databinding.DialogLoginBinding
import com.tech.guka.dialog.updateVersion
import com.tech.guka.event.EventBusModel
import com.tech.guka.feature.fragment.MeFragment
import com.tech.guka.feature.fragment.StickerFragment
import com.tech.guka.feature.fragment.TemplateFragment
import com.tech.guka.feature.main.StickerViewModel
import com.tech.guka.feature.main.VipViewModel
import com.tech.guka.feature.main.WebViewActivity
import com.tech.guka.ktx.click
import com.tech.guka.utils.ToastUtil
import com.tech.guka.utils.WXClient
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(TRBaseActivity::class)
class MainTabActivity : Hilt_MainTabActivity<ActivityMainTabBinding>() {

    private val vipViewModel: VipViewModel by viewModels()
    private val mainViewModel: StickerViewModel by viewModels()
    /**
     * Holds the latest login dialog so the "wxLoinData" event can dismiss it; each showLoginDialog
     * call replaces it.
     */
    var mWxDialog: Dialog? = null
    /**
     * Cleared by the first onResume that finds a stored access token, so the automatic user
     * refresh happens once per activity instance.
     */
    var isFirst = true

    private val wxClient: WXClient by lazy {
        WXClient()
    }

    companion object {
        /**
         * These are indices into mainTabs and keys of fragments, so their order must match the
         * list built in mainTabs.
         */
        const val MAIN_TAB_STICKER = 0
        const val MAIN_TAB_TEMPLATE = 1
        const val MAIN_TAB_ME = 2
    }

    /**
     * List position equals the tab constant, which checkedTab relies on when it compares indices.
     */
    private val mainTabs by lazy {
        arrayListOf(binding.tabSticker, binding.tabTemplate, binding.tabMe)
    }

    /**
     * Caches one fragment per tab index so that going back to a tab reuses the first instance
     * created for it.
     */
    private val fragments = HashMap<Int, Fragment>()

    /**
     * Registers the activity with EventBus through the base class, which stickerEventBus needs.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).init()
        binding.tabSticker.click {
            checkSticker()
        }
        binding.tabTemplate.click {
            checkTemplate()
        }
        binding.tabMe.click {
            checkMe()
        }
        checkSticker()
        if (!UserCache.isAgreePrivacyAgreement) {
            onShowFirstAgreeDialog()
        }
        checkVersion()

    }

    override fun initData() {
        wxClient.createAndRegister()
        mainViewModel.getBookList()
        // Keeps only the first book's id; an empty or null list, or a null id on the first book,
        // leaves UserCache.bookId unchanged.
        mainViewModel.myBookListObserver.observe(this) {
            if (!it.isNullOrEmpty()) {
                it[0].id?.let {
                    UserCache.bookId = it
                }
            }
        }
    }

    private fun checkSticker() {
        checkTabFragment(MAIN_TAB_STICKER, StickerFragment())
    }

    private fun checkTemplate() {
        checkTabFragment(MAIN_TAB_TEMPLATE, TemplateFragment())
    }

    private fun checkMe() {
        checkTabFragment(MAIN_TAB_ME, MeFragment())
    }

    /**
     * Marks the tab first, then stores tabFragment only if the slot is empty. For example, tapping
     * template twice shows the TemplateFragment from the first tap both times.
     */
    private fun checkTabFragment(index: Int, tabFragment: Fragment) {
        checkedTab(index)
        if (fragments[index] == null) {
            fragments[index] = tabFragment
        }
        fragments[index]?.let {
            fragmentUtil.showFragment(it, R.id.mainContainer)
        }
    }

    private fun checkedTab(index: Int) {
        // Only the tab whose list position equals index becomes selected; an out-of-range index
        // deselects all three.
        mainTabs.forEachIndexed { i, tab ->
            tab.isSelected = i == index
        }
    }


    /**
     * Codes that are not listed here are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun stickerEventBus(e: EventBusModel) {
        when (e.code) {
            "wxLoinData" -> {
                mWxDialog?.dismiss()
                // Assumes firstObject is a String; any other type throws ClassCastException.
                wxLoginData(e.firstObject as String)
            }

            "wx_login" -> {
                showLoginDialog()
            }

            "userMsg" -> {
                getMyLoginData()
            }

        }
    }

    private fun wxLoginData(code: String) {
        // On success it stores the user, posts "login_success" and then fetches the user message,
        // so listeners of that event run before userMessage is refreshed.
        vipViewModel.wxLogin(code_id = code) {
            UserCache.currentUser = it
            EventBus.getDefault().post(EventBusModel("login_success"))
            getMyLoginData()
        }
    }

    private fun getMyLoginData() {
        vipViewModel.getUserMsg {
            UserCache.userMessage = it
            // Only a positive vipDays posts a VIP change; zero or negative days store the message
            // without any event.
            if (it.vipDays > 0) {
                EventBus.getDefault().post(EventBusModel("vip_change_success"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val accessToken = UserCache.currentUser?.accessToken
        // Needs both a non-empty token and isFirst, so later resumes, or a first resume without a
        // token, skip the refresh.
        if (!accessToken.isNullOrEmpty() && isFirst) {
            isFirst = false
            getMyLoginData()
        }
    }


    private fun showLoginDialog() {
        // Local to each dialog that is built, so the agreement tick starts unchecked every time.
        var mChecked = false
        val bindingLogin = DialogLoginBinding.inflate(LayoutInflater.from(this@MainTabActivity))
        mWxDialog = DialogBuilder.get(this)
            .apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                setWidth(0.74f)
                setGravity(Gravity.CENTER)
            }.build(bindingLogin.root)

        bindingLogin.ivCancel.click {
            mWxDialog?.dismiss()

        }
        // Toggles the flag and swaps the icon in the same branch, so the image always matches
        // mChecked.
        bindingLogin.ffAgree.click {
            if (!mChecked) {
                mChecked = true
                bindingLogin.ivAgree.setImageResource(R.drawable.ic_login_on)
            } else {
                mChecked = false
                bindingLogin.ivAgree.setImageResource(R.drawable.ic_login_off)
            }
        }
        bindingLogin.tvXy.click {
            val intent = Intent(this@MainTabActivity, WebViewActivity::class.java)
            intent.putExtra("type", "2")
            // A negative request code returns no result to this activity, so this works like a
            // plain launch.
            startActivityForResult(intent, -1)
        }

        bindingLogin.llLogin.click {
            if (!mChecked) {
                ToastUtil.showToast(this@MainTabActivity, "请同意用户协议")
            } else {
                wxLogin()
            }
        }
    }

    fun wxLogin() {
        // A false return shows the not_install_we_chat toast; otherwise the code arrives later
        // through the "wxLoinData" event.
        if (!wxClient.wxLogin()) {
            ToastUtil.showToast(this, getString(R.string.not_install_we_chat))
        }
    }


    private fun onShowFirstAgreeDialog() {
        val binding = DialogFirstAgreeBinding.inflate(LayoutInflater.from(this))
        // Back press and outside touches do nothing, so the user must choose agree or cancel.
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)


        val spanText = getString(R.string.dialog_first_agree_content)
        val builder = SpannableStringBuilder()
        builder.append(spanText)

        // Each bracketed title is six characters long, so the span covers first to first + 6. A
        // title that is missing (-1) or at index 0 gets no link.
        val first = spanText.indexOf("《隐私政策》", 0, false)
        if (first > 0) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {

                    val intent = Intent(this@MainTabActivity, WebViewActivity::class.java)
                    intent.putExtra("type", "2")
                    startActivityForResult(intent, -1)

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = MyApp.mContext.resources.getColor(R.color.c_ffab08)
                    ds.isUnderlineText = true
                }
            }, first, first + 6, 0)
        }
        val second = spanText.indexOf("《用户协议》", 0, false)
        if (second > 0) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@MainTabActivity, WebViewActivity::class.java)
                    // Type "1" here against "2" for the other title selects which page
                    // WebViewActivity opens.
                    intent.putExtra("type", "1")
                    startActivityForResult(intent, -1)


                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = MyApp.mContext.resources.getColor(R.color.c_ffab08)
                    ds.isUnderlineText = true
                }
            }, second, second + 6, 0)
        }
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        binding.tvContentName.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContentName.setText(builder, TextView.BufferType.SPANNABLE)

        binding.tvAgeeEnter.click {
            // Saves consent before the analytics SDK is initialized, so later launches skip this
            // dialog.
            UserCache.isAgreePrivacyAgreement = true
            UMConfigure.init(
                this,
                "YOUR_UMENG_APP_KEY",
                "",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            dialog.dismiss()
        }
        binding.tvCancle.click {
            // Declining closes the main activity.
            finish()
        }


    }

    private fun checkVersion() {
        // Passes whatever checkVersion delivers straight to updateVersion.
        mainViewModel.checkVersion {
            updateVersion(it)
        }
    }

}
