/*
 * Builds the main configuration model once and caches it in a process-wide singleton.
 * getMainConfigModel starts from a built-in JSON default and replaces it with a JSON string saved
 * in shared preferences, under a key chosen by the box mode. It then converts the result to
 * ConfigModel with Gson. Later calls return the cached model until clearMainConfig empties the
 * cache.
 */
package com.fennodor

import android.content.Context

import com.fennodor.helpers.KeyMapper
import com.fennodor.models.ConfigModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject

object CoreConfig {

    @JvmField
    var cachedMainConfigModel: ConfigModel? = null

    /**
     * Only empties the cache. The next getMainConfigModel call rebuilds the model, reading the
     * preferences and the box mode again.
     */
    fun clearMainConfig() {
        cachedMainConfigModel = null
    }

    fun getMainConfigModel(context: Context): ConfigModel {
        // Once the model is cached, the context and the current box mode are ignored, so a mode
        // change takes effect only after clearMainConfig.
        if (cachedMainConfigModel != null) {
            return cachedMainConfigModel as ConfigModel
        }
        // Read only when the cache is empty. It decides which stored key below may replace the
        // default.
        val isBoxMode = FidiboxCheckerMode.getIsBoxMode(context)
        try {
            // Built-in default config, replaced by the stored one for the current mode if present
            var object2 = JSONObject("{\"fidibox_available\":true,\"subscription_available\":false,\"subscription_label\":\"https:\\/\\/cdn.example\\/img\\/api2\\/subscription\\/free_in_subscription.png\",\"payment_settings\":{\"gateways\":[{\"type\":\"IPG\",\"name\":\"SAMAN_PPG\",\"title\":\"سامان\",\"icon\":\"https:\\/\\/cdn.example\\/img\\/icons\\/bank_logos\\/saman.png\",\"default\":true},{\"type\":\"IPG\",\"name\":\"DIGIPAY\",\"title\":\"دیجی‌پی\",\"icon\":\"https:\\/\\/cdn.example\\/img\\/icons\\/bank_logos\\/digipay-s.png\",\"default\":false}]},\"library_settings\":{\"channels\":{\"orders\":{\"date\":\"جدیدترین\",\"title\":\"حروف الفبا\"}}},\"fidibox_setting\":{\"intro_link_text\":\"مکان‌های مجهز به کتابینوباکس\",\"intro_title\":\"کتابینوباکس: کتابخانه ای به وسعت یک شهر\",\"intro_text\":\"شما می توانید در مکان‌های مجهز به  کتابینوباکس، به صورت رایگان کتاب بخوانید تنها کافیست زمانی که در آن مکان‌ها هستید، برای دسترسی رایگان به کتاب‌های کتابینو کد اختصاصی خود را تولید کنید. کد را روبروی اسکنر دستگاه سیاه رنگ کتابینوباکس بگیرید. دستگاه کد شما را اسکن می‌کند و شما وارد کتابخانه کتابینوباکس می‌شوید\",\"inside_text\":\"این کد را مقابل چشم الکترونیک دستگاه کتابینوباکس بگیرید\"},\"version\":{\"ios\":\"7.3\",\"windows\":\"1.1\",\"android\":\"6.6.0\"},\"socials\":[{\"title\":\"اینستاگرام\",\"link\":\"https:\\/\\/jsoneditoronline.org\\/\",\"image\":\"https:\\/\\/cdn1.imggmi.com\\/uploads\\/2019\\/1\\/13\\/85dbd61f3ea03128ff554ae15352d787-full.png\"}],\"search\":{\"filters\":[{\"title\":\"محتوای متنی\",\"key\":\"TEXT\"},{\"title\":\"محتوای صوتی\",\"key\":\"AUDIO\"},{\"title\":\"محتوای ویدیویی\",\"key\":\"VIDEO\"},{\"title\":\"پروفایل ها\",\"key\":\"PROFILE\"},{\"title\":\"سایر محتوا\",\"key\":\"CONTENT\"}]},\"book_list\":{\"filters\":[{\"title\":\"کتاب\",\"key\":\"BOOK\"},{\"title\":\"مجله\",\"key\":\"MAGAZINE\"},{\"title\":\"مقاله\",\"key\":\"ARTICLE\"},{\"title\":\"کتاب صوتی\",\"key\":\"AUDIO_BOOK\"},{\"title\":\"پادکست\",\"key\":\"PODCAST\"},{\"title\":\"ویدئو\",\"key\":\"VIDEO\"}],\"order\":[{\"title\":\"تازه‌ترین\",\"key\":\"RECENT\"},{\"title\":\"محبوب‌ترین\",\"key\":\"POPULAR\"},{\"title\":\"ارزان‌ترین\",\"key\":\"LOWEST_PRICE\"}]},\"smartTree\":[{\"title\":\"کتاب الکترونیکی\",\"order\":1,\"id\":1,\"icon\":\"https:\\/\\/cdn.example\\/img\\/icons\\/categories\\/book.png\",\"action\":{\"method\":\"\\/general\\/categories\",\"type\":\"category_tree\",\"input\":[{\"key\":\"format\",\"value\":\"book\"}]},\"input\":\"BOOK\",\"filter\":\"BOOK\",\"parent\":true},{\"title\":\"کتاب صوتی\",\"order\":2,\"id\":2,\"icon\":\"https:\\/\\/cdn.example\\/img\\/icons\\/categories\\/icone-audio.png\",\"action\":{\"method\":\"\\/general\\/categories\",\"type\":\"category_tree\",\"input\":[{\"key\":\"format\",\"value\":\"audio\"}]},\"input\":\"AUDIO\",\"filter\":\"AUDIO\",\"parent\":true},{\"title\":\"پادکست\",\"order\":3,\"id\":3,\"icon\":\"https:\\/\\/cdn.example\\/img\\/icons\\/categories\\/microphone.png\",\"action\":{\"method\":\"\\/general\\/categories\",\"type\":\"category_tree\",\"input\":[{\"key\":\"format\",\"value\":\"podcast\"}]},\"input\":\"PDOCAST\",\"filter\":\"PDOCAST\",\"parent\":true},{\"title\":\"درسی \\/ دانشگاهی\",\"order\":4,\"id\":4,\"icon\":\"https:\\/\\/cdn.example\\/img\\/icons\\/categories\\/hat.png\",\"action\":{\"method\":\"\\/general\\/categories\",\"type\":\"category_tree\",\"input\":[{\"key\":\"format\",\"value\":\"education\"}]},\"input\":\"EDUCATION\",\"filter\":\"\",\"parent\":true},{\"title\":\"مجله\",\"order\":5,\"id\":5,\"icon\":\"https:\\/\\/cdn.example\\/img\\/icons\\/categories\\/paper.png\",\"action\":{\"method\":\"\\/general\\/categories\",\"type\":\"category_tree\",\"input\":[{\"key\":\"format\",\"value\":\"magazine\"}]},\"input\":\"magazine\",\"filter\":\"\",\"parent\":true}],\"cdnDomain\":\"https:\\/\\/cdn.example\",\"apiDomain\":\"https:\\/\\/cdn.example\"}")

            // This private preferences file holds both stored config strings.
            val sharedPreferences =
                context.getSharedPreferences("fennodor", Context.MODE_PRIVATE)
            // The stored value replaces the built-in default only when its key exists. A stored
            // empty or malformed string makes JSONObject throw, and the built-in default is kept.
            if (sharedPreferences.contains(KeyMapper.FENNODOR_MAIN_CONFIG_KEY) && !isBoxMode) {
                // Non-box mode reads the fennodor key. The null fallback from getString becomes an
                // empty string, which fails to parse and lands in the catch.
                object2 = try {
                    JSONObject(
                        sharedPreferences.getString(
                            KeyMapper.FENNODOR_MAIN_CONFIG_KEY,
                            ""
                        ) ?: ""
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Falls back to the built-in default already held in object2.
                    object2
                }
            } else if (sharedPreferences.contains(KeyMapper.FIDIBOX_MAIN_CONFIG_KEY) && isBoxMode) {
                // Box mode reads the fidibox key instead. Example: with box mode off and only the
                // fidibox key stored, neither branch matches, so the built-in default is used.
                object2 = try {
                    JSONObject(
                        sharedPreferences.getString(
                            KeyMapper.FIDIBOX_MAIN_CONFIG_KEY,
                            ""
                        ) ?: ""
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                    object2
                }
            }
            // The chosen JSONObject is turned back into text because Gson is given a string to
            // parse into ConfigModel.
            val str = object2.toString()
            // This assignment fills the cache that the check at the top returns on later calls.
            cachedMainConfigModel =
                Gson().fromJson(str, object : TypeToken<ConfigModel?>() {}.type)
        } catch (e: JSONException) {
            // Only the parse of the built-in default can reach this handler, because both
            // stored-string parses catch their own JSONException.
            e.printStackTrace()
        }
        // Returns the model that this call just cached.
        return cachedMainConfigModel as ConfigModel
    }
}
