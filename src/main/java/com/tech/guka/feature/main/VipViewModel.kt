/*
 * Drives the VIP screen through UserRepository: it loads membership prices into an observable
 * list, creates a pay order and passes it to the WeChat SDK, and runs the login, user-info and
 * account-deletion requests. Each request runs in viewModelScope. A result with a non-null error
 * is only logged and ends the coroutine, so callbacks and the LiveData fire only on success.
 * Purchasing is createWxPayProOrder, then wxPayRequest, which needs mWxPayApi set beforehand.
 */
package com.tech.guka.feature.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tech.guka.ktx.launchIO
import com.tech.guka.ktx.launchUI
import com.tech.guka.model.UserLogin
import com.tech.guka.model.UserMessage
import com.tech.guka.model.VipPriceBean
import com.tech.guka.model.WxPayOrderBean
import com.tech.guka.net.repository.UserRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VipViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {
    val TAG = "wwl"

    /**
     * Must be assigned before an order comes back; while it is null, wxPayRequest builds the
     * request but sends nothing.
     */
    var mWxPayApi: IWXAPI? = null
    /**
     * Starts as null and is filled with postValue from the fetch coroutine; it stays unchanged
     * when the fetch reports an error.
     */
    var vipListObserver:MutableLiveData<List<VipPriceBean>?> = MutableLiveData(null)

    /**
     * Copies each order field onto the PayReq one for one; a null bean yields a request with every
     * field null, which is still handed to mWxPayApi.
     */
    fun wxPayRequest(bean: WxPayOrderBean?) {
        cn.basic.core.ktx.launchUI(viewModelScope) {
            val request = PayReq()
            request.appId = bean?.appid
            request.partnerId = bean?.partnerid
            request.prepayId = bean?.prepayid
            request.packageValue = bean?.packageX
            request.nonceStr = bean?.noncestr
            request.timeStamp = bean?.timestamp
            request.sign = bean?.sign
            mWxPayApi?.sendReq(request)
        }
    }

    fun getVipList() {
        launchIO(viewModelScope){
            val data = userRepository.onGetVIPMoney()
            data.error?.let {
                Log.d(TAG, "data error = ${it.message}" )
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}" )
            vipListObserver.postValue(data.data)
        }
    }

    /**
     * On success the returned order goes straight to wxPayRequest; on error the SDK is never
     * called.
     */
    fun createWxPayProOrder(plan_id:String) {
        launchIO(viewModelScope) {
            val data = userRepository.onBuyMember(plan_id)
            data.error?.let {
                Log.d(TAG, "data error = ${it.message}" )
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}" )
            wxPayRequest(data.data)
        }
    }

    fun wxLogin(code_id: String, callback: (UserLogin) -> Unit = {}) {
        launchIO(viewModelScope) {
            val data = userRepository.wxLogin(code_id)
            data.error?.let {
                Log.d(TAG, "data error = ${it.message}")
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")
            data.data?.let { callback(it) }
        }
    }
    /**
     * 获取用户信息
     */
    fun getUserMsg(callback: (UserMessage) -> Unit = {}) {
        launchUI(viewModelScope) {
            val data = userRepository.getUserMsg()
            data.error?.let {
                Log.d(TAG, "data error = ${it.message}")
                return@launchUI
            }
            Log.d(TAG, "data success = ${data.data}")
            data.data?.let { callback(it) }
        }
    }

    /**
     * Once no error is reported, the callback receives the literal success string, whatever
     * data.data holds.
     */
    fun deleteAccount(callback: (String) -> Unit = {}) {
        launchUI(viewModelScope) {
            val data = userRepository.deleteAccount()
            data.error?.let {
                Log.d(TAG, "data error = ${it.message}")
                return@launchUI
            }
            Log.d(TAG, "data success = ${data.data}")
            callback("success")
        }
    }
}
