/*
 * Wraps each ApiService call in a suspend function that turns the Retrofit Response into a
 * CallBackData holding a Results value, so callers get one success-or-failure shape instead of raw
 * HTTP outcomes. Every method follows the same path. On a 2xx status the body is cast to BaseResp
 * and its success flag is checked: true yields a success carrying the whole body, and anything
 * else yields a CustomException with code -1 and the server message. A 401 status first calls
 * UserCache.logout and then the inherited handleError, while other error statuses go straight to
 * handleError. Exceptions raised inside the try become failure results rather than propagating.
 */
package com.tech.guka.net.repository

import com.tech.guka.cache.UserCache
import com.tech.guka.di.TokenApiService
import com.tech.guka.model.AppUpgrade
import com.tech.guka.model.CreateBooks
import com.tech.guka.model.CreateSticker
import com.tech.guka.model.LikeList
import com.tech.guka.model.StickerCategory
import com.tech.guka.model.StickerCategoryList
import com.tech.guka.model.StickerList
import com.tech.guka.model.TemplateList
import com.tech.guka.model.UserLogin
import com.tech.guka.model.UserMessage
import com.tech.guka.model.VipPriceBean
import com.tech.guka.model.WxPayOrderBean
import com.tech.guka.net.ApiService
import com.tech.guka.net.BaseResp
import com.tech.guka.net.CallBackData
import com.tech.guka.net.CustomException
import com.tech.guka.net.Results
import javax.inject.Inject
import retrofit2.Response
import java.net.HttpURLConnection

class UserRepository @Inject constructor(@TokenApiService val apiService: ApiService) : BaseRepository() {


	/** 获取首页提供的表情包类别列表 **/
	suspend fun getHomeStickerCategory(): CallBackData<List<StickerCategory>> {
		// The try is an expression: whichever branch runs produces the value stored in results,
		// and the catch supplies that value when anything throws.
		val results = try {
			val response = apiService.getHomeStickerCategory()

			if (response.isSuccessful) {
				// The cast throws for a null body or for a body that is not a BaseResp; the catch
				// below turns that into a failure instead of a crash.
				val resp = response.body() as BaseResp<*>
				// Comparing true to the flag sends a null flag down the failure branch, the same
				// as false.
				if (true == resp.success) {
					// The whole BaseResp wrapper is passed on, not an inner field. The !! cannot
					// fire, because the cast above already proved the body non-null.
					Results.success(response.body()!!)
				} else {
					// For example, HTTP 200 with success false and message "busy" gives
					// Results.failure(CustomException(-1, "busy")). The code is always -1 here,
					// not the HTTP status, which in this branch is a 2xx value.
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				// The logout call completes before handleError is invoked and before any result
				// reaches the caller.
				UserCache.logout()
				handleError(response)
			} else {
				// Other non-2xx codes, such as 404 or 500, skip the logout, and whatever
				// handleError returns becomes the result.
				handleError(response)
			}

		} catch (e: Exception) {
			// Retrofit network failures, the cast failure above, and exceptions from handleError
			// or UserCache.logout all end up here.
			Results.failure(e)
		}
		// Every path reaches this return, so the caller receives a CallBackData rather than a
		// thrown Exception.
		return CallBackData(results)
	}

	/** 获取首页提供的表情包列表 **/
	suspend fun getHomeStickerCategoryList(id: Int, page: Int = 1, size: Int = 50): CallBackData<List<StickerCategoryList>> {
		val results = try {
			// Page and size are forwarded without bounds checks; a call with only an id asks for
			// page 1 with size 50.
			val response = apiService.getHomeStickerCategoryList(id, page, size)

			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}

		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	/** 获取首页提供的模板列表 **/
	suspend fun getTemplateList(): CallBackData<List<TemplateList>> {
		val results = try {
			// Takes no arguments, so every call requests the same endpoint; a 401 still logs the
			// user out even on this home-screen list.
			val response = apiService.getTemplateList()

			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}

		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	/** 获取我喜欢的列表 **/
	suspend fun getMyLikeList(kind: Int = 1): CallBackData<List<LikeList>> {
		val results = try {
			// kind defaults to 1 and is forwarded unchecked.
			val response = apiService.getLikeList(kind)

			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}

		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	/** 设置或取消喜欢 **/
	suspend fun setLike(id: Int, kind: Int = 1, isLike: Boolean): CallBackData<LikeList> {
		val results = try {
			// isLike is sent as given, so this one method both sets and clears a like, depending
			// on the flag.
			val response = apiService.setLike(id, kind, isLike)

			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}

		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	/** 获取用户创建表情包列表 **/
	suspend fun getMyStickerCategory(): CallBackData<List<StickerCategory>> {
		val results = try {
			// Same handling as the other list calls; a 401 here clears the cached user through
			// UserCache.logout.
			val response = apiService.getMyStickerCategory()

			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}

		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	/** 获取表情包列表 **/
	suspend fun getStickerList(id: Int): CallBackData<List<StickerList>> {
		val results = try {
			// The id is forwarded as is, with no check for zero or negative values.
			val response = apiService.getStickerList(id)

			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}

		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	/** 创建表情包 **/
	suspend fun createSticker(
		name: String,
		parent_id: String,
		images: String, isVip: Boolean
	): CallBackData<StickerList> {
		val results = try {
			// All four arguments are forwarded unchanged; images is a single String, and parent_id
			// is a String here although other ids in this class are Int.
			val response = apiService.createSticker(name, parent_id, images, isVip)

			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}

		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// 获取书籍列表
	suspend fun getBookList(): CallBackData<List<CreateBooks>> {
		val results = try {
			// The ApiService method is named getBooksList, while this wrapper is getBookList.
			val response = apiService.getBooksList()
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// 根据书籍ID分页获取我创建的内容列表
	suspend fun getMyCreateStickerList(bid: Int, page: Int, pageSize: Int): CallBackData<List<CreateSticker>> {
		val results = try {
			// Unlike getHomeStickerCategoryList, page and pageSize have no defaults, so callers
			// must always pass both.
			val response = apiService.getMyCreateStickerList(bid, page, pageSize)
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// 删除我创建的内容
	suspend fun deleteMySticker(nid: Int): CallBackData<CreateSticker> {
		val results = try {
			// A failed delete arrives as a Results failure inside CallBackData; nothing is thrown
			// to the caller.
			val response = apiService.deleteMySticker(nid)
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// 保存本地到服务器
	suspend fun createNotes(bid: Int, body: String, width: Int, height: Int): CallBackData<CreateSticker> {
		val results = try {
			// Named arguments bind body, width and height by name, so their order in the
			// ApiService signature does not matter here.
			val response = apiService.createNotes(bid, body = body, width = width, height = height)
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	//编辑我的作品
	suspend fun editNotes(nid: Int, bid: Int, body: String, width: Int, height: Int): CallBackData<CreateSticker> {
		val results = try {
			// nid comes first, positionally, then bid, so swapping the two Int arguments would
			// still compile but target different records.
			val response = apiService.editNotes(nid, bid, body = body, width = width, height = height)
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	//修改封面图
	suspend fun updateNoteCover(id: Int, image: String): CallBackData<CreateSticker> {
		val results = try {
			// The image String is forwarded unchanged.
			val response = apiService.updateNoteCover(id, image)
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// 获取VIP价格
	suspend fun onGetVIPMoney(): CallBackData<List<VipPriceBean>> {
		val results = try {
			// A successful result wraps the BaseResp containing the price list.
			val response = apiService.onGetVIPMoney()
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// 会员购买
	suspend fun onBuyMember(plan_id: String): CallBackData<WxPayOrderBean> {
		val results = try {
			// plan_id is passed positionally as a String; the success value wraps a
			// WxPayOrderBean.
			val response = apiService.onBuyMember(plan_id)
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}


	// 微信登陆
	suspend fun wxLogin(codeId: String): CallBackData<UserLogin> {
		val results = try {
			// The login code is passed by the parameter name authorization_code, so renaming that
			// ApiService parameter breaks this call at compile time.
			val response = apiService.wxLogin(authorization_code = codeId)
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				// Even a 401 from the login request itself calls UserCache.logout before
				// handleError.
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// 获取最新的用户信息
	suspend fun getUserMsg(): CallBackData<UserMessage> {
		val results = try {
			// The wrapper is getUserMsg, but the endpoint it calls is getMyMsg.
			val response = apiService.getMyMsg()
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// 删除用户
	suspend fun deleteAccount(): CallBackData<String> {
		val results = try {
			// Although the result type is CallBackData<String>, the body is still cast to
			// BaseResp, so the same success-flag check applies.
			val response = apiService.deleteAccount()
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}

	// APP版本检测
	suspend fun checkVersion(): CallBackData<AppUpgrade> {
		val results = try {
			// The version check goes through the same 401 handling, so an unauthorized reply here
			// also logs the user out.
			val response = apiService.checkVersion()
			if (response.isSuccessful) {
				val resp = response.body() as BaseResp<*>
				if (true == resp.success) {
					Results.success(response.body()!!)
				} else {
					Results.failure(
						CustomException(
							-1,
							resp.message
						)
					)
				}
			} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				// As in the other methods, logout runs first and then handleError builds the
				// failure returned to the caller.
				UserCache.logout()
				handleError(response)
			} else {
				handleError(response)
			}
		} catch (e: Exception) {
			Results.failure(e)
		}
		return CallBackData(results)
	}
}
