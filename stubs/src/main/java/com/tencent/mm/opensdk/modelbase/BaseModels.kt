// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), whose sign-in and pay need the WeChat app: the request
// and response bases that the app and the stand-in WeChat app exchange.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq {
    abstract val type: Int
}

abstract class BaseResp {
    abstract val type: Int
    var errCode = ErrCode.ERR_OK
    var errStr: String? = null

    object ErrCode {
        const val ERR_OK = 0
        const val ERR_COMM = -1
        const val ERR_USER_CANCEL = -2
    }
}
