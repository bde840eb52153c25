/*
 * Builds the country list for a phone-number country picker from one packed text constant, once
 * per process. buildCountries splits CALLING_CODES into Country objects, names each through
 * displayName and sorts them. Whichever of getAllCountries or getCountryByIso runs first stores
 * the result in cachedCountries, and both read that cache afterwards. Flags are found separately
 * by resource name, so a country with no drawable still appears, with id 0.
 */
package com.valleVik

import android.content.Context
import com.soldaria.R
import java.text.Collator
import java.util.Locale

/**
 * Country data for the country code picker: every country with its ISO code, international
 * calling code and a name in the app's language (Persian), plus flag lookup.
 */
object CountryUtils {

    /** ISO 3166 alpha-2 code (lower case) to calling code, without the leading '+'. */
    private const val CALLING_CODES =
        "af:93,al:355,dz:213,as:1,ad:376,ao:244,ai:1,ag:1,ar:54,am:374,aw:297,au:61,at:43,az:994," +
        "bs:1,bh:973,bd:880,bb:1,by:375,be:32,bz:501,bj:229,bm:1,bt:975,bo:591,ba:387,bw:267,br:55," +
        "io:246,vg:1,bn:673,bg:359,bf:226,bi:257,kh:855,cm:237,ca:1,cv:238,ky:1,cf:236,td:235,cl:56," +
        "cn:86,cx:61,cc:61,co:57,km:269,cg:242,cd:243,ck:682,cr:506,ci:225,hr:385,cu:53,cw:599,cy:357," +
        "cz:420,dk:45,dj:253,dm:1,do:1,ec:593,eg:20,sv:503,gq:240,er:291,ee:372,sz:268,et:251,fk:500," +
        "fo:298,fj:679,fi:358,fr:33,gf:594,pf:689,ga:241,gm:220,ge:995,de:49,gh:233,gi:350,gr:30,gl:299," +
        "gd:1,gp:590,gu:1,gt:502,gg:44,gn:224,gw:245,gy:592,ht:509,hn:504,hk:852,hu:36,is:354,in:91," +
        "id:62,ir:98,iq:964,ie:353,im:44,il:972,it:39,jm:1,jp:81,je:44,jo:962,kz:7,ke:254,ki:686,xk:383," +
        "kw:965,kg:996,la:856,lv:371,lb:961,ls:266,lr:231,ly:218,li:423,lt:370,lu:352,mo:853,mg:261," +
        "mw:265,my:60,mv:960,ml:223,mt:356,mh:692,mq:596,mr:222,mu:230,yt:262,mx:52,fm:691,md:373," +
        "mc:377,mn:976,me:382,ms:1,ma:212,mz:258,mm:95,na:264,nr:674,np:977,nl:31,nc:687,nz:64,ni:505," +
        "ne:227,ng:234,nu:683,nf:672,kp:850,mk:389,mp:1,no:47,om:968,pk:92,pw:680,ps:970,pa:507,pg:675," +
        "py:595,pe:51,ph:63,pl:48,pt:351,pr:1,qa:974,re:262,ro:40,ru:7,rw:250,bl:590,sh:290,kn:1,lc:1," +
        "mf:590,pm:508,vc:1,ws:685,sm:378,st:239,sa:966,sn:221,rs:381,sc:248,sl:232,sg:65,sx:1,sk:421," +
        "si:386,sb:677,so:252,za:27,kr:82,ss:211,es:34,lk:94,sd:249,sr:597,se:46,ch:41,sy:963,tw:886," +
        "tj:992,tz:255,th:66,tl:670,tg:228,tk:690,to:676,tt:1,tn:216,tr:90,tm:993,tc:1,tv:688,vi:1," +
        "ug:256,ua:380,ae:971,gb:44,us:1,uy:598,uz:998,vu:678,va:39,ve:58,vn:84,wf:681,eh:212,ye:967," +
        "zm:260,zw:263"

    /** The country the picker starts with. */
    const val DEFAULT_COUNTRY_ISO = "ir"

    /**
     * Used both to name the countries and to collate them, so the sort order follows the same
     * language as the names shown.
     */
    private val namesLocale: Locale = Locale("fa")

    /**
     * Null until the first lookup, then filled once and never rebuilt, so the names keep the
     * platform's text from that moment.
     */
    private var cachedCountries: List<Country>? = null

    /**
     * All countries, the default one (Iran) first and the others in alphabetical order of their
     * Persian names. Returns a fresh ArrayList on every call, so callers may filter or sort it.
     */
    fun getAllCountries(context: Context): List<Country> {
        val countries = cachedCountries ?: buildCountries().also { cachedCountries = it }
        // Copying keeps callers' changes out of the shared cache that getCountryByIso also reads.
        return ArrayList(countries)
    }

    /**
     * The country with this ISO code (case-insensitive), or null for an unknown code.
     */
    fun getCountryByIso(iso: String): Country? {
        // A fixed English locale makes the lowering the same on every device: "IN" always becomes
        // "in", which a Turkish default locale would turn into a dotless i.
        val wanted = iso.lowercase(Locale.ENGLISH)
        val countries = cachedCountries ?: buildCountries().also { cachedCountries = it }
        return countries.firstOrNull { it.iso == wanted }
    }

    /**
     * The flag drawable named flag_<iso> (e.g. flag_ir), or 0 when the app has no flag for it.
     */
    fun getFlagDrawableResId(country: Country): Int {
        return try {
            // Looks up the static field of the generated drawable class by name, so "ir" reads
            // R.drawable.flag_ir; the null receiver works because these fields are static.
            R.drawable::class.java.getField("flag_" + country.iso.lowercase(Locale.ENGLISH)).getInt(null)
        } catch (e: NoSuchFieldException) {
            0
        } catch (e: IllegalAccessException) {
            0
        }
    }

    private fun buildCountries(): List<Country> {
        // Each comma-separated entry is "iso:code"; "ir:98" gives iso "ir" and calling code "98".
        // Codes repeat, such as "1" for several countries, so only the ISO code identifies a
        // country.
        val countries = CALLING_CODES.split(',').map { entry ->
            val iso = entry.substringBefore(':')
            Country(iso, entry.substringAfter(':'), displayName(iso))
        }
        // A collator orders by the language's alphabet rather than by raw character values.
        val collator = Collator.getInstance(namesLocale)
        return countries.sortedWith(Comparator { a, b ->
            when {
                // The default country is pinned to the front before any name comparison.
                a.iso == DEFAULT_COUNTRY_ISO -> -1
                b.iso == DEFAULT_COUNTRY_ISO -> 1
                else -> collator.compare(a.name, b.name)
            }
        })
    }

    /**
     * The country's name in Persian; English when the platform has no Persian name for it.
     */
    private fun displayName(iso: String): String {
        val locale = Locale("", iso.uppercase(Locale.ENGLISH))
        val name = locale.getDisplayCountry(namesLocale)
        // The platform can answer with the bare code when it has no translated name, so that
        // answer also counts as missing.
        if (name.isNotEmpty() && !name.equals(iso, ignoreCase = true)) return name
        val english = locale.getDisplayCountry(Locale.ENGLISH)
        return if (english.isNotEmpty()) english else iso.uppercase(Locale.ENGLISH)
    }
}
