package com.tech.guka.feature.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.basic.core.builder.DialogBuilder
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tech.guka.R
import com.tech.guka.base.BaseActivity
import com.tech.guka.cache.DrawCache
import com.tech.guka.cache.UserCache
import com.tech.guka.databinding.ActivityStickerEditBinding
import com.tech.guka.databinding.DialogEditFinishBinding
import com.tech.guka.databinding.PopupBrushColorChoiseBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.feature.AppLifecycle
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.click
import com.tech.guka.ktx.gones
import com.tech.guka.ktx.visibles
import com.tech.guka.ktx.launchUI
import com.tech.guka.ktx.getFontDatas
import com.tech.guka.ktx.getMColorList
import com.tech.guka.ktx.getCurrentFont
import com.tech.guka.model.FontData
import com.tech.guka.model.StickerCategory
import com.tech.guka.model.StickerColorList
import com.tech.guka.model.StickerList
import com.tech.guka.utils.KeyBoardUtils
import com.tech.guka.views.sticker.AttributesText
import com.tech.guka.views.sticker.StickerConst
import com.tech.guka.views.sticker.StickerData
import com.tech.guka.views.sticker.StickerDatas
import com.tech.guka.views.sticker.StickerManager
import com.tech.guka.views.sticker.StickerManagerDelegate
import com.tech.guka.views.sticker.StickerTemplateDatas
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sticker 编辑页面
 */
@AndroidEntryPoint(BaseActivity::class)
class StickerEditActivity :
    Hilt_StickerEditActivity<ActivityStickerEditBinding>(),
    StickerManagerDelegate {

    /**
     * Canvas height taken from the launch extras; it is sent with every create or edit request,
     * together with mWidth.
     */
    private var mHeight = 0
    /**
     * Sticker whose text is being edited. When it is non-null, saving the text panel updates this
     * sticker instead of adding a new one, and setTabStatus(2) keeps the panel's current style
     * instead of resetting it. It is set by stickerManagerTapEdit and cleared when the font tab is
     * opened from its button.
     */
    private var mStickerData: StickerData? = null //选择编辑sticker
    /**
     * Category to open first in the sticker panel. getStickerCategory matches it by both id and
     * name, and tapping a category with a non-null id replaces it.
     */
    var mStickerTitleData: StickerCategory? = null //选择的具体Sticker
    internal val mainViewModel by viewModels<StickerViewModel>()
    /**
     * A value of 0 means no panel is open; hiddenDialog resets it to 0. Tab clicks call
     * setTabStatus only when the tapped type differs from this value.
     */
    private var mType = 0 //选择状态 1：sticker 2：文本
    /**
     * The pending style fields below start at these defaults and are reset to the same values
     * whenever a new text is started in setTabStatus.
     */
    private var mColorStyle = "#000000" //新输入文本，设置颜色
    private var mColorAlpha = 100f //新输入文本颜色透明度
    private var mFontStyle = "" //新输入文本，设置字体
    private var mFontSize = 14f //新输入文本，设置字体大小
    /**
     * A single instance that every save reuses: its four fields are overwritten from the pending
     * style and the same object is handed to the sticker manager each time.
     */
    private var currentAttributesText: AttributesText = AttributesText(
        size = mFontSize, color = mColorStyle, alpha = mColorAlpha
    )
    /**
     * Starts at 1 and is replaced by the width extra in initData before any save can read it.
     */
    private var mWidth = 1
    /**
     * Created on first use, which is the posted block in initData; every later call shares this
     * instance.
     */
    private val stickerManger: StickerManager by lazy {
        StickerManager()
    }

    /**
     * Shared by setStickCategoryAdapter, which fills it, and by the page listener in onPageStatus,
     * which syncs its checked flags to the visible page.
     */
    val mStickerTitleAdapter = StickerEditCategoryAdapter()

    companion object {

        // Extra keys written by startBackground and read back in initData; the two must stay in
        // sync.
        private const val PARAM_NOTEID = "stickerNoteId"
        private const val PARAM_BACKGROUND = "background"
        private const val PARAM_BODY = "body"
        private const val PARAM_STICKER = "stickerCategoryId"
        private const val PARAM_WIDTH = "stickerWidth"
        private const val PARAM_HEIGHT = "stickerHeight"

        // Starts the editor from the newest activity that AppLifecycle reports, so no caller
        // Context is needed; if there is no such activity, nothing is launched.
        fun startBackground(
            noteId: Int? = 0,
            background: String,
            body: String,
            stickerCategory: StickerCategory?,
            width: Int?,
            height: Int?
        ) {
            val topActivity = AppLifecycle.latestActivity()
            if (topActivity != null) {
                val intent = Intent(topActivity, StickerEditActivity::class.java)
                intent.putExtra(PARAM_NOTEID, noteId)
                intent.putExtra(PARAM_BACKGROUND, background)
                intent.putExtra(PARAM_BODY, body)
                intent.putExtra(PARAM_STICKER, stickerCategory)
                intent.putExtra(PARAM_WIDTH, width)
                intent.putExtra(PARAM_HEIGHT, height)
                topActivity.startActivityForResult(intent, -1)
            }
        }
    }

    /**
     * Tints the status bar with dark icons over binding.statusBarView, then wires all click
     * handlers once.
     */
    override fun initView() {
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView).init()
        initListener()
    }

    /**
     * Reads the extras, sizes the canvas and defers loading the stickers until the canvas view
     * runs its posted task.
     */
    override fun initData() {
        // Fresco is initialised here, before the sticker manager loads any image-backed view.
        Fresco.initialize(this)

        val background = intent.getStringExtra(PARAM_BACKGROUND)//背景图

        val notesId = intent.getIntExtra(PARAM_NOTEID, 0)//编辑笔记ID
        var stickerBody = intent.getStringExtra(PARAM_BODY) ?: ""//sticker 数据 json
        // When the extras are absent, the canvas falls back to 400 by 700, which gives a ratio of
        // about 0.571.
        var stickerWidth = intent.getIntExtra(PARAM_WIDTH, 400)//宽
        var stickerHeight = intent.getIntExtra(PARAM_HEIGHT, 700)//高

        mWidth = stickerWidth
        mHeight = stickerHeight

        // Only a positive id switches saving from create to edit; 0 or a negative value leaves
        // mNoteId at 0.
        if (notesId > 0) {
            mNoteId = notesId
        }

        // The canvas takes the full screen width and exactly the passed height in pixels.
        setStickerSize(stickerHeight)
        //直接传的类型
        val category = intent.getParcelableExtra<StickerCategory?>(PARAM_STICKER)
        // A category with a null or empty name is ignored, so the sticker panel then opens on its
        // first page.
        if (!category?.name.isNullOrEmpty()) {
            mStickerTitleData = category
        }

        lifecycleScope.launchUI {
            // The work runs in the canvas view's queue, so it executes after the new layout params
            // have been set and after the code below this block in the coroutine.
            binding.sticker.post {
                // The ratio is stored globally in StickerConst and also copied into the loaded
                // data below; for example 400 / 700 gives about 0.571.
                StickerConst.ratio = stickerWidth.toFloat() / stickerHeight
                stickerManger.setContentView(
                    binding.sticker,
                    binding.scrollView,
                    this@StickerEditActivity,
                    resources.displayMetrics.widthPixels,
                    resources.displayMetrics.heightPixels
                )

                // An empty body means a new canvas; otherwise the JSON is tried in two shapes.
                if (stickerBody.isNotEmpty()) {
                    // The template shape is tried first; any exception thrown here, whether from
                    // parsing or loading, falls through to the plain StickerDatas shape.
                    try {
                        val templateDatas = Gson().fromJson<StickerTemplateDatas>(
                            stickerBody,
                            object : TypeToken<StickerTemplateDatas>() {}.type
                        )
                        // Only the first sticker is rescaled. Its text is cleared, its height
                        // becomes width / ratio, and its centre y becomes x / ratio + 10. For
                        // example, width 400 with ratio 0.571 gives a height of 700, and a centre
                        // x of 200 gives y = 350 + 10 = 360.
                        if (!templateDatas.stickers.isNullOrEmpty()) {
                            val stickerSize =
                                templateDatas.stickers?.get(0)?.size?.get(0) ?: stickerWidth.toFloat()
                            val height = stickerSize / StickerConst.ratio
                            templateDatas.stickers?.get(0)?.value = ""
                            templateDatas.stickers?.get(0)?.size?.set(1, height)
                            val stickerCenter = templateDatas.stickers?.get(0)?.center?.get(0) ?: 200f
                            val y = stickerCenter / StickerConst.ratio + 10
                            templateDatas.stickers?.get(0)?.center?.set(1, y)
                        }

                        // The template keeps the ratio so that getStickerTemplateData can convert
                        // it against the current canvas proportions.
                        templateDatas.ratio = StickerConst.ratio

                        val stickerData = stickerManger.getStickerTemplateData(templateDatas)
                        stickerManger.loadViews(stickerData, background ?: "", isShowO2P = true)

                    } catch (e: Exception) {
                        // Fallback shape with named width/height and x/y fields; an exception
                        // thrown here is not caught and propagates out of the posted task.
                        val stickerDatas = Gson().fromJson<StickerDatas>(
                            stickerBody,
                            object : TypeToken<StickerDatas>() {}.type
                        )
                        // Same first-sticker rescale as the template path, but without the +10
                        // offset: a centre x of 200 with ratio 0.571 gives y = 350.
                        if (!stickerDatas.stickers.isNullOrEmpty()) {
                            val stickerSize = stickerDatas.stickers?.get(0)?.size?.width ?: stickerWidth.toFloat()
                            val height = stickerSize / StickerConst.ratio
                            stickerDatas.stickers?.get(0)?.value = ""
                            stickerDatas.stickers?.get(0)?.size?.height = height

                            val stickerCenter = stickerDatas.stickers?.get(0)?.center?.x ?: 200f
                            val y = stickerCenter / StickerConst.ratio
                            stickerDatas.stickers?.get(0)?.center?.y = y
                        }

                        stickerDatas.ratio = StickerConst.ratio

                        stickerManger.loadViews(stickerDatas, background ?: "", isShowO2P = true)
                    }
                    // After either branch the background is applied once more through the
                    // dedicated call, in addition to the load call.
                    stickerManger.changeBackgroundImage(background ?: "", isShowO2P = true)
                } else {

                    // With no body, an empty StickerDatas is loaded so that the canvas still shows
                    // the background.
                    val stickers = StickerDatas()
                    stickerManger.loadViews(stickers, background ?: "", isShowO2P = true)
                }

                // The context is attached only after the views have been loaded.
                stickerManger.setContext(this@StickerEditActivity)
            }

            // This check runs outside the posted block, so the sticker panel can open before the
            // canvas has finished loading; it only opens when a named category was passed in.
            if (mStickerTitleData?.name?.isNotEmpty() == true) {
                if (mType != 1) {
                    setTabStatus(1)
                }
            }
        }

    }

    /**
     * Makes the canvas as wide as the display and as tall as the height extra, without scaling by
     * the display density.
     */
    private fun setStickerSize(stickerHeight: Int) {
        val lps = binding.sticker.layoutParams
        lps.width = resources.displayMetrics.widthPixels
        lps.height = stickerHeight
        binding.sticker.layoutParams = lps
    }

    /**
     * A value of 0 means the note has not been created yet, so saving calls createNotes; initData
     * sets a positive value when editing an existing note.
     */
    internal var mNoteId = 0

    private fun initListener() {
        binding.flBack.clickInterval {
            showFinishDialog()  //弹框
        }

        // With a book already chosen, the note is saved straight away; otherwise the book list is
        // fetched and, if it is non-empty, shown in a dialog.
        binding.ivSave.clickInterval {
            val bookId = UserCache.bookId
            if (bookId > 0) {
                if (mNoteId > 0) {
                    editNotes(bookId)  //编辑笔记保存
                } else {
                    createNotes(bookId)  //创建笔记保存
                }
            } else {
                mainViewModel.getBookList()
                // One observer serves every later tap, so each list opens a single dialog.
                if (!mainViewModel.myBookListObserver.hasObservers()) mainViewModel.myBookListObserver.observe(this) { t ->
                    t.apply {
                        if (!t.isNullOrEmpty()) {
                            //弹框书籍
                            showBookListDialog(t, this@StickerEditActivity)
                        } else {
                            getString(R.string.book_add_prompt).showToast()
                        }
                    }
                }
            }
        }


        // Opens the sticker panel, but only when it is not already the active panel.
        binding.ivTabSticker.click {
            if (mType != 1) {
                setTabStatus(1)
            }
        }

        // Clearing mStickerData first makes setTabStatus treat this as a new text and reset the
        // style to its defaults.
        binding.ivTabFont.clickInterval {
            if (mType != 2) {
                mStickerData = null
                setTabStatus(2)
            }
        }

        // Tapping outside a panel or its cancel control closes every panel and hides the keyboard.
        binding.vFontTop.clickInterval {
            hiddenDialog()
        }
        binding.vStickerTop.clickInterval {
            hiddenDialog()
        }
        binding.ivStickerCancel.clickInterval {
            hiddenDialog()
        }
        // A tap on the text field goes through the keyboard button, so the style and colour panels
        // close and the keyboard icon lights up.
        binding.etContent.clickInterval {
            binding.ivKeyboard.performClick()
        }
        binding.tvFontSave.clickInterval {
            hiddenDialog()
        }

        binding.ivKeyboard.clickInterval { //文本键盘点击
            changeFontUIStyle(1)
        }
        binding.ivStyle.clickInterval { //样式点击
            changeFontUIStyle(2)
        }
        binding.ivColor.clickInterval { //颜色点击
            changeFontUIStyle(3)
        }
        binding.ivFontClear.clickInterval { //清空
            binding.etContent.text.clear()
        }

        //减
        binding.ivFontSizeReduction.clickInterval {
            // The size is read back from the label, so the label is the source of truth; it never
            // drops below 10, so at 10 a tap leaves it at 10 and at 11 it becomes 10.
            var size = binding.tvFontSize.text.toString().toInt()
            if (size > 10) {
                size -= 1
            }
            binding.tvFontSize.text = "$size"
            binding.etContent.textSize = size.toFloat()
            mFontSize = size.toFloat()
        }
        //加
        binding.ivFontSizeAdd.clickInterval {
            // There is no upper bound: 14 becomes 15, and so on with each tap.
            var size = binding.tvFontSize.text.toString().toInt()
            size += 1
            binding.tvFontSize.text = "$size"
            binding.etContent.textSize = size.toFloat()
            mFontSize = size.toFloat()
        }


        // Copies the pending style into the shared attributes object, then either rewrites the
        // sticker being edited or adds a new text sticker, and closes the panels in both cases.
        binding.tvFontSave.clickInterval {
            val text = binding.etContent.text.toString()
            currentAttributesText.font = mFontStyle
            currentAttributesText.size = mFontSize
            currentAttributesText.color = mColorStyle
            currentAttributesText.alpha = mColorAlpha

            if (mStickerData != null) {
                mStickerData?.value = text
                mStickerData?.attributes = currentAttributesText
                // The non-null assertion is backed by the null check just above; no code in this
                // handler clears the field in between.
                stickerManger.updateSticker(mStickerData!!)
                hiddenDialog()
            } else {
                stickerManger.addText(text, attributes = currentAttributesText)
                hiddenDialog()
            }
        }

        // Posts stickerChose to the other subscribers, then closes the editor; this class's own
        // handler also finishes on that code.
        binding.ivStickerAdd.clickInterval {
            EventBus.getDefault().post(EventBusModel("stickerChose"))
            finish()
        }


    }

    /**
     * Sends the manager's current JSON and the canvas size. When the view model calls back, the
     * canvas is screenshotted and the uploaded URL, or an empty string, goes to a
     * CreateNotesCoverCallback built with the callback's value.
     */
    internal fun createNotes(bookId: Int) { //创建笔记
        showLoading()
        mainViewModel.createNotes(this, bookId, stickerManger.getJson(), mWidth, mHeight, callback = {
            onScreenshotSticker(CreateNotesCoverCallback(this, it))
        })
    }

    /**
     * Same flow as createNotes, but it targets mNoteId and hands the screenshot result to an
     * EditNotesCoverCallback.
     */
    internal fun editNotes(bookId: Int) {
        showLoading()
        mainViewModel.editNotes(this, mNoteId, bookId, stickerManger.getJson(), mWidth, mHeight, callback = {
            onScreenshotSticker(EditNotesCoverCallback(this, it))
        })
    }


    /**
     * Turns all three mode icons off, hides both sub-panels and the keyboard, then enables exactly
     * one mode: 1 is the keyboard, 2 is font styles and 3 is colours. A null or any other value
     * leaves everything off.
     */
    private fun changeFontUIStyle(type: Int?) { //切换样式
        binding.ivKeyboard.setImageResource(R.drawable.ic_edit_kw_off)
        binding.ivStyle.setImageResource(R.drawable.ic_edit_font_off)
        binding.ivColor.setImageResource(R.drawable.ic_edit_color_off)
        gones(binding.llFontStyle, binding.llColorStyle)
        KeyBoardUtils.hideKeyboard(binding.etContent)
        when (type) {
            1 -> {
                binding.etContent.isFocusable = true
                KeyBoardUtils.showKeyboard(binding.etContent)
                binding.ivKeyboard.setImageResource(R.drawable.ic_edit_kw_on)
            }
            2 -> {
                visibles(binding.llFontStyle)
                binding.ivStyle.setImageResource(R.drawable.ic_edit_font_on)
                setFontStyleAdapter()
            }
            3 -> {
                visibles(binding.llColorStyle)
                binding.ivColor.setImageResource(R.drawable.ic_edit_color_on)
                setColorAdapter()
            }
        }
    }

    /**
     * The start position comes from DrawCache.paintAlpha on a 0 to 255 scale: for example 128 /
     * 255 * 100 = 50.2, which shows as 50%.
     */
    private fun setSeekBar() {
        val alpha = DrawCache.paintAlpha / 255.0f * 100
        binding.sbProgress.progress = alpha.toInt()
        binding.tvColorProgress.text = "${alpha.toInt()}%"
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // From 99 upward the base colour is applied fully opaque. Below that, the current text
            // colour gets alpha progress * 255 / 100, so 50 gives 127. Each change also stores the
            // progress as mColorAlpha for saving.
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                binding.tvColorProgress.text = "${p0?.progress}%"
                binding.etContent.setTextColor(
                    p0?.progress?.let {
                        mColorAlpha = it.toFloat()
                        if (it.toFloat() >= 99f) ColorStateList.valueOf(
                            Color.parseColor(
                                mColorStyle
                            )
                        )
                        else binding.etContent.textColors.withAlpha(it * 255 / 100)
                    }
                )
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
    }

    /**
     * Closes both panels, turns both tab icons off, hides the keyboard and marks that no panel is
     * active.
     */
    private fun hiddenDialog() {
        gones(binding.llStickerDialog, binding.llFontDialog)
        binding.ivTabSticker.setImageResource(R.drawable.ic_bottom_sticker_off)
        binding.ivTabFont.setImageResource(R.drawable.ic_bottom_font_off)
        KeyBoardUtils.hideKeyboard(binding.etContent)
        mType = 0
    }

    /**
     * Records the panel type, turns everything off and then opens only the requested panel. Type 1
     * loads the categories and hooks the page listener; type 2 prepares the text editor.
     */
    private fun setTabStatus(type: Int) {
        mType = type
        binding.ivTabSticker.setImageResource(R.drawable.ic_bottom_sticker_off)
        binding.ivTabFont.setImageResource(R.drawable.ic_bottom_font_off)
        gones(binding.llStickerDialog, binding.llFontDialog)
        when (type) {
            1 -> {
                binding.ivTabSticker.setImageResource(R.drawable.ic_bottom_sticker_on)
                visibles(binding.llStickerDialog)
                getStickerCategory()
                onPageStatus()
            }
            2 -> {
                binding.ivTabFont.setImageResource(R.drawable.ic_bottom_font_on)
                visibles(binding.llFontDialog)
                // Only a new text resets the style and clears the field; when editing a tapped
                // sticker, the caller fills these values in afterwards.
                if (mStickerData == null) {
                    DrawCache.paintColor = "#A6A6A6"
                    mColorStyle = "#000000"
                    mFontStyle = ""
                    mFontSize = 14f
                    mColorAlpha = 100f
                    binding.etContent.setText("")
                    binding.etContent.setTextColor(Color.parseColor(mColorStyle))
                    binding.etContent.typeface = null
                    binding.etContent.textSize = mFontSize
                    binding.tvFontSize.text = "14"
                }

                // The seek bar listener is installed before the keyboard opens, so later progress
                // changes also recolour the text.
                setSeekBar()
                changeFontUIStyle(1)
            }
        }
    }

    /**
     * Adds a page listener that, on each page change, marks only the category at that position as
     * checked and reinstalls the category click handler, so that the tab row follows swipes.
     */
    private fun onPageStatus() {
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                lifecycleScope.launchUI {
                    if (!mStickerTitleAdapter.data.isNullOrEmpty()) {
                        mStickerTitleAdapter.data.forEachIndexed { index, stickerListData ->
                            stickerListData.checked = position == index
                        }
                    }

                    // The click handler matches the tapped category by both id and name, stores it
                    // and moves the pager to it; a category with a null id only changes the
                    // checked marks.
                    mStickerTitleAdapter.setOnItemClickListener { adapter, _, position ->
                        var listData = adapter.getItem(position) as StickerCategory
                        mStickerTitleAdapter.data.forEach { listData1 ->
                            listData1.checked = listData.id == listData1.id && listData1.name == listData.name
                        }
                        listData.id?.let {
                            mStickerTitleData = listData
                            binding.vp.currentItem = position
                        }
                        mStickerTitleAdapter.notifyDataSetChanged()
                    }
                    if (!mStickerTitleAdapter.data.isNullOrEmpty()) {
                        mStickerTitleAdapter.notifyDataSetChanged()
                    }
                }

            }
        })
    }

    /**
     * Requests the user's categories and rebuilds the pager from them. An empty or null list shows
     * the empty state instead of the pager.
     */
    private fun getStickerCategory() {
        mainViewModel.getMyStickerCategory()
        mainViewModel.myStickerCategoryObserver.observe(this) {
            it.apply {
                if (this.isNullOrEmpty()) {
                    visibles(binding.llNoStickerContent)
                    gones(binding.llSticker)
                } else {
                    gones(binding.llNoStickerContent)
                    visibles(binding.llSticker)
                    val datas = arrayListOf<StickerCategory>()
                    val viewPageData = arrayListOf<EditStickerFragment>()

                    // Builds one page per category; a category with a null id still gets a page,
                    // but status is never called on it.
                    this.forEachIndexed { _, e ->
                        var fragment = EditStickerFragment()
                        e.id?.let { it1 -> fragment.status(it1, e.count, e.name) }
                        viewPageData.add(fragment)
                        datas.add(e)
                    }

                    val pagerAdapter = StickerPagerAdapter(supportFragmentManager, viewPageData)
                    binding.vp.adapter = pagerAdapter
                    binding.vp.adapter?.notifyDataSetChanged()
                    // At most four neighbouring pages are kept alive: six categories give a limit
                    // of 4, while three give a limit of 3.
                    if (datas.size > 4) {
                        binding.vp.offscreenPageLimit = 4
                    } else {
                        binding.vp.offscreenPageLimit = datas.size
                    }

                    // With no preselection the first category is chosen. Otherwise the one
                    // matching both id and name is chosen; if none matches, nothing is checked and
                    // the pager stays on its current page.
                    if (mStickerTitleData == null) {
                        datas[0].checked = true
                        binding.vp.currentItem = 0
                    } else {
                        datas.forEachIndexed { index, e ->
                            if (e.id == mStickerTitleData?.id && e.name == mStickerTitleData?.name) {
                                datas[index].checked = true
                                binding.vp.currentItem = index
                            }
                        }
                    }
                    setStickCategoryAdapter(datas)
                }
            }
        }
    }

    /**
     * Attaches the shared adapter to a horizontal row, replaces its list, and sets a tap handler
     * that checks the tapped category and moves the pager to it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setStickCategoryAdapter(
        categoryList: MutableList<StickerCategory>,
    ) {
        binding.rvCategory.adapter = mStickerTitleAdapter
        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mStickerTitleAdapter.setNewInstance(categoryList)
        mStickerTitleAdapter.setOnItemClickListener { adapter, _, position ->
            var listData = adapter.getItem(position) as StickerCategory
            mStickerTitleAdapter.data.forEach { stickerListData ->
                stickerListData.checked = listData.id == stickerListData.id && listData.name == stickerListData.name
            }
            listData.id?.let {
                mStickerTitleData = listData
                binding.vp.currentItem = position
            }
            mStickerTitleAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the fonts in a four-column grid. A tap marks only the fonts equal to the chosen one
     * and applies the typeface to the text field.
     */
    private fun setFontStyleAdapter() {
        val list = getFontDatas()

        val adapter = EditFontStyleAdapter(list)
        binding.rvFontStyle.adapter = adapter
        binding.rvFontStyle.layoutManager = GridLayoutManager(this, 4)
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            var listData = itemAdapter.getItem(position) as FontData
            adapter.data.forEach { fontData ->
                fontData.choise = fontData.font == listData.font
            }
            adapter.notifyDataSetChanged()
            // The entry whose name equals this literal clears the typeface and stores an empty
            // font. Any other entry stores font.name both in the pending style and directly in the
            // shared attributes.
            if (listData.name == "系统默认") {
                binding.etContent.typeface = null
                mFontStyle = ""
            } else {
                val font = listData.name?.let { it1 -> getCurrentFont(it1) }
                binding.etContent.typeface = font
                mFontStyle = "${listData.font.name}"
                currentAttributesText.font = "${listData.font.name}"
            }
        }
    }


    /**
     * Shows the colours in a five-column grid; the first cell opens the custom colour picker and
     * unchecks every swatch.
     */
    private fun setColorAdapter() {
        val list = getMColorList()
        val adapter = EditColorAdapter(list)
        binding.rvColorStyle.adapter = adapter
        binding.rvColorStyle.layoutManager = GridLayoutManager(this, 5)
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            if (position == 0) {
                showColorChoseDialog()
                adapter.data.forEach {
                    it.choise = false
                }
                DrawCache.paintColor = "#A6A6A6"
            } else {
                // A swatch recolours the text at once and stores its colour string both as the
                // pending colour and in DrawCache.paintColor.
                var listData = itemAdapter.getItem(position) as StickerColorList
                binding.etContent.setTextColor(Color.parseColor(listData.colorName))
                mColorStyle = listData.colorName
                DrawCache.paintColor = listData.colorName
                adapter.data.forEach { colorData ->
                    colorData.choise = listData.colorName == colorData.colorName
                }
            }
            adapter.notifyDataSetChanged()
        }

        // Preselects the swatch whose string exactly equals the colour saved in the shared
        // attributes, which means the colour of the last save.
        adapter.data.forEach { listData ->
            listData.choise = listData.colorName == currentAttributesText.color
        }

    }


    /**
     * Opens a bottom sheet with two linked colour bars. The text field's current colour seeds the
     * left bar, and each change from the right bar recolours the text and the delete icon.
     */
    private fun showColorChoseDialog() {
        val popupBinding = PopupBrushColorChoiseBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(1f)
            .setGravity(Gravity.BOTTOM)
            .build(popupBinding.root)
        popupBinding.rlColorChoise.isVisible = true
        //设置被关联起来的颜色条块
        popupBinding.cgvLeft.setBrightnessGradientView(popupBinding.cgvRight)
        popupBinding.cgvLeft.setRadius(10f)
        popupBinding.cgvRight.setRadius(10f)
        popupBinding.ivDel.clickInterval {
            dialog.dismiss()
        }

        popupBinding.cgvRight.setOnColorChangedListener { _, color ->
            mColorStyle = "#" + Integer.toHexString(color)
            binding.etContent.setTextColor(color)
            DrawCache.paintColor = mColorStyle
            popupBinding.tvColor.text = "#" + Integer.toHexString(color)
            popupBinding.ivDel.imageTintList = ColorStateList.valueOf(color)
        }

        val color = binding.etContent.textColors
        popupBinding.cgvLeft.setColor(color.defaultColor)
    }


    /**
     * Called by the sticker manager when a sticker is tapped for editing. setTabStatus runs while
     * mStickerData is set, so the default reset is skipped, and the sticker's own values are
     * loaded afterwards.
     */
    override fun stickerManagerTapEdit(data: StickerData) {
        mStickerData = data
        setTabStatus(2)
        // The panel then shows this sticker's own text and style, not the last ones typed.
        val attributes = data.attributes ?: AttributesText()
        binding.etContent.setText(data.value)
        mFontStyle = attributes.font
        // The font is looked up by its stored name; when no font matches, an empty name is passed
        // to getCurrentFont.
        binding.etContent.typeface = getCurrentFont(getFontDatas().find { it.font.name == mFontStyle }?.name ?: "")
        mFontSize = attributes.size
        binding.etContent.textSize = mFontSize
        binding.tvFontSize.text = "${mFontSize.toInt()}"
        mColorStyle = attributes.color
        binding.etContent.setTextColor(Color.parseColor(mColorStyle))
        mColorAlpha = attributes.alpha
        // The seek bar listener is already installed, so a change in progress here also reapplies
        // the alpha to the text colour.
        binding.sbProgress.progress = mColorAlpha.toInt()
    }

    override fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean) {

    }

    override fun noteTitle(title: String) {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Handles events from the sticker pages. "stickerImg" adds the image of the attached
     * StickerList, using an empty string for a null URL, and closes the panels; "stickerChose"
     * closes the editor.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        //sticker单品添加
        if (event.code.equals("stickerImg")) {
            // The cast assumes that every "stickerImg" event carries a StickerList; any other
            // payload throws here.
            val data = event.firstObject as StickerList
            stickerManger.addImage(data.imageUrl ?: "")
            hiddenDialog()
        } else if (event.code.equals("stickerChose")) {
            finish()
        }
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    /**
     * Back first closes whichever panel is open, and only then asks whether to finish. The key is
     * always consumed, so back never closes the screen directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.llFontDialog.visibility == View.VISIBLE) {
                hiddenDialog()
            } else if (binding.llStickerDialog.visibility == View.VISIBLE) {
                hiddenDialog()
            } else {
                showFinishDialog()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Confirming runs the same save path as the save button, including the book list prompt when
     * no book is chosen; cancel only dismisses the dialog.
     */
    private fun showFinishDialog() {
        val dialogBinding = DialogEditFinishBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)
        dialogBinding.tvCancel.click {
            dialog.dismiss()
        }
        dialogBinding.tvFinish.click {
            if (UserCache.bookId > 0) {
                if (mNoteId > 0) {
                    editNotes(UserCache.bookId)  //编辑笔记保存
                } else {
                    createNotes(UserCache.bookId)  //创建笔记保存
                }
            } else {
                mainViewModel.getBookList()
                // One observer serves every later tap, so each list opens a single dialog.
                if (!mainViewModel.myBookListObserver.hasObservers()) mainViewModel.myBookListObserver.observe(this) { t ->
                    t.apply {
                        if (!t.isNullOrEmpty()) {
                            //弹框书籍
                            showBookListDialog(t, this@StickerEditActivity)
                        } else {
                            getString(R.string.book_add_prompt).showToast()
                        }
                    }
                }
            }
        }
    }


    /**
     * Uploads a capture of the canvas under a random UUID key. The result is stored on the
     * manager's data as noteShearImg, and the callback gets the URL, or an empty string when the
     * URL is null or empty.
     */
    private fun onScreenshotSticker(callback: (String) -> Unit = {}) {
        //sticker截图
        val ossKey = UUID.randomUUID().toString()
        mainViewModel.uploadScreenshotSticker(binding.sticker, noteId = ossKey) {
            stickerManger.getData().noteShearImg = it.toString()
            if (!it.isNullOrEmpty()) {
                callback(it)
            } else {
                callback("")
            }
        }
    }
}
