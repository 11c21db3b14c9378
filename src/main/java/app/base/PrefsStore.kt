/*
 * Wraps an EncryptedSharedPreferences file whose keys use AES256-SIV and values AES256-GCM.
 * Callers read through prefs directly, while put writes values on an RxJava io worker.
 */
package app.base

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import io.reactivex.schedulers.Schedulers

class PrefsStore(ctx: Context) {
    private val fileName = "manager"
    private val passphrase = "1234567890"
    val prefs: SharedPreferences =
        EncryptedSharedPreferences.create(
            fileName, passphrase, ctx,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    fun put(key: String, data: Any) {
        // 在 io 线程中写入，完成后释放 worker
        val worker = Schedulers.io().createWorker()
        // The block runs once, and the worker is disposed only after apply has been called.
        worker.schedule {
            val editor = prefs.edit()
            // Matching on the runtime class stores only Int and String; any other type is not
            // written, though apply still runs.
            when (data::class) {
                Int::class -> editor.putInt(key, data as Int)
                String::class -> editor.putString(key, data as String)
            }
            editor.apply()
            worker.dispose()
        }
    }
}
