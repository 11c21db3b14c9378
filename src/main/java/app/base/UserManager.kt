/*
 * Holds the current user and token in memory and keeps the user as JSON under login_info in
 * PrefsStore. On construction a coroutine reads that entry back. saveUser copies the token onto
 * the user before saving, and logout clears both memory and storage.
 */
package app.base

import app.filter.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.bridato.manager.data.UserInfo

class UserManager(private val mDataStoreHelper: PrefsStore) {
    // 用户对象（可为空）
    @JvmField var userInfo: UserInfo? = null

    // token
    @JvmField var token: String = ""

    // json 工具类（注入前先有一个，后台恢复不必等注入）
    @JvmField var mJsonUtil: GsonHolder = GsonHolder()

    init {
        // Restoring happens in the background, so userInfo may still be null right after
        // construction.
        GlobalScope.launch(Dispatchers.IO) {
            // 尝试从磁盘恢复
            val saved = mDataStoreHelper.prefs.getString("login_info", null)
            // Treating empty as absent also covers the empty string that logout writes.
            if (!saved.isNullOrEmpty()) {
                // Unparseable JSON leaves userInfo null, so the user counts as logged out.
                userInfo = try {
                    mJsonUtil.gson.fromJson(saved, UserInfo::class.java)
                } catch (e: Exception) {
                    e.message
                    null
                }
            }
            app.util.Helpers.logInfo("已经登录用户:$userInfo")
        }
    }

    /**
     * 保存并持久化用户数据
     */
    fun saveUser(data: UserInfo) {
        // Copying token here puts it into the stored JSON, and isLoggedIn needs it non-empty.
        data.token = token
        userInfo = data
        val json = mJsonUtil.gson.toJson(data)
        mDataStoreHelper.put("login_info", json)
    }

    /**
     * 是否已登录
     */
    fun isLoggedIn(): Boolean {
        return userInfo != null && userInfo?.token?.isNotEmpty() == true
    }

    /**
     * 登出：清根源 + 清持久化
     */
    fun logout() {
        userInfo = null
        mDataStoreHelper.put("login_info", "")
    }
}
