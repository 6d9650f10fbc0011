/*
 * Loads one native ad through the Google Mobile Ads AdLoader and draws it into a caller's
 * FrameLayout. loadAd decides whether to reuse a held ad or start a request. A request runs in a
 * main-thread coroutine, and NativeAdExceptionHandler logs its failures. The loader callbacks
 * store the ad in loadedAd and pendingAd before onAdLoaded calls inflateAd. inflateAd only ever
 * draws loadedAd, so the two fields are state shared between the callbacks and later loadAd calls.
 * An impression clears both fields, so the next loadAd requests a fresh ad.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.Brisatec.hiddencameradetector.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdManager {

    /**
     * Holds an ad that arrived from the loader and is kept for the next loadAd call. That call
     * moves it into loadedAd and shows it without a new request. It is set only when no ad is
     * already pending.
     */
    private var pendingAd: NativeAd? = null
    private val logTag: String = "admob_ads_callbacks"
    /**
     * Holds the ad that inflateAd renders. When it is null, inflateAd draws nothing and loadAd
     * starts a request.
     */
    private var loadedAd: NativeAd? = null
    /**
     * Registered under CoroutineExceptionHandler.Key, so it fills the handler slot of the launch
     * context. It logs uncaught failures from the coroutine with the manager's tag rather than
     * passing them to the default handler.
     */
    private class NativeAdExceptionHandler(key: CoroutineContext.Key<*>, val adsClass: NativeAdManager ): AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(adsClass.logTag, exception.message.toString())
        }
    }
    /**
     * Builds a fresh ad view from native_ad_layout and puts it in the container, replacing
     * whatever was there. It does nothing when activity or loadedAd is null, and any exception
     * while binding is logged, not thrown.
     */
    private fun inflateAd(activity: Activity?, nativeAdContainer: FrameLayout) {
        try {
            activity?.let {
                loadedAd?.let { nativeAd ->
                    val adView = LayoutInflater.from(activity)
                        .inflate(R.layout.native_ad_layout, null) as NativeAdView

                    val parent = adView.parent
                    if (parent != null) {
                        (parent as ViewGroup).removeView(adView)
                    }
                    // Clearing first keeps at most one ad view in the container each time loadAd
                    // runs again.
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adView)
                    // Asset views are registered on the NativeAdView before setNativeAd below, so
                    // the SDK knows which views belong to the ad.
                    adView.mediaView = adView.findViewById<MediaView>(R.id.media_view)
                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    adView.iconView = adView.findViewById(R.id.ad_app_icon)
                    adView.headlineView?.let { headlineView ->
                        (headlineView as TextView).text = nativeAd.headline
                        // A TextView needs the selected state before marquee ellipsizing will
                        // scroll a long headline.
                        headlineView.isSelected = true
                    }

                    adView.bodyView?.let { bodyView ->
                        if (nativeAd.body == null) {
                            // INVISIBLE keeps the body's space in the layout, unlike the GONE used
                            // for a missing icon.
                            bodyView.visibility = View.INVISIBLE
                        } else {
                            bodyView.visibility = View.VISIBLE
                            (bodyView as TextView).text = nativeAd.body
                        }
                    }
                    adView.callToActionView?.let { callToActionView ->

                        if (nativeAd.callToAction == null) {
                            callToActionView.visibility = View.INVISIBLE
                        } else {
                            callToActionView.visibility = View.VISIBLE
                            (callToActionView as Button).text = nativeAd.callToAction
                        }
                    }
                    adView.iconView?.let { iconView ->

                        if (nativeAd.icon == null) {
                            // GONE removes the icon's space entirely when the ad has no icon.
                            iconView.visibility = View.GONE
                        } else {
                            (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                            iconView.visibility = View.VISIBLE
                        }
                    }

                    adView.advertiserView?.let { adView ->

                        adView.let {

                            if (nativeAd.advertiser == null) {
                                it.visibility = View.GONE
                            } else {
                                (it as TextView).text = nativeAd.advertiser
                                it.visibility = View.GONE
                            }
                        }
                    }
                    // This is called last, after every asset view is filled, to attach the ad to
                    // the view.
                    adView.setNativeAd(nativeAd)
                }

            }
        } catch (e: Exception){
            Log.e(logTag, "displayNativeAd: ${e.message}" )
        }
    }

    /**
     * Shows an ad in the container by choosing from the current state. A pending ad is moved to
     * loadedAd and shown; with no loaded ad, a request starts; otherwise the current loadedAd is
     * drawn again. Nothing happens when isShowAd is false or the unit id is empty, and the
     * container becomes visible only after both checks pass.
     */
    fun loadAd(activity: Activity, nativeAdContainer: FrameLayout, nativeAdUnitId: String, isShowAd: Boolean){
        val handler = NativeAdManager.NativeAdExceptionHandler(CoroutineExceptionHandler.Key, this)

        if (!isShowAd)
            return
        try {
            if (nativeAdUnitId.isEmpty())
                return
            nativeAdContainer.visibility = View.VISIBLE

            // For example, after a request delivered ad A, pendingAd is A. The next call sets
            // loadedAd to A, clears pendingAd and shows A with no new request.
            pendingAd?.let {
                loadedAd = pendingAd
                pendingAd = null
                Log.d(logTag,"admob native already onAdLoaded")
                inflateAd(activity,nativeAdContainer)
                return
            }

            if (loadedAd == null) {
                // Only the request runs in the coroutine; its failures go to the exception handler
                CoroutineScope(Dispatchers.Main + handler).launch {
                    val adOptions = NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                    val adLoader = AdLoader.Builder(activity, nativeAdUnitId)
                        .forNativeAd { ad: NativeAd ->
                            loadedAd = ad
                            // A pending ad is not overwritten by a newer one.
                            if (pendingAd == null) {
                                pendingAd = loadedAd
                            }
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                Log.e(logTag,"admob native onAdFailedToLoad: ${error.message}" )
                                // Clearing loadedAd lets the next loadAd call start a new request.
                                loadedAd = null
                                super.onAdFailedToLoad(error)
                            }

                            // Once the ad has been seen, both fields are cleared, so a later
                            // loadAd requests a fresh ad instead of redrawing this one.
                            override fun onAdImpression() {
                                super.onAdImpression()
                                Log.d(logTag,"admob native onAdImpression")
                                loadedAd = null
                                pendingAd = null
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                Log.d(logTag,"admob native onAdLoaded")
                                // Draws into the container passed to this loadAd call. If loadedAd
                                // is null at this point, nothing is drawn.
                                inflateAd(activity,nativeAdContainer)

                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            } else {
                // An ad is held but not pending, so it is redrawn rather than requested again.
                Log.e(logTag,"Native is already loaded" )
                inflateAd(activity,nativeAdContainer)
            }
        } catch (e: Exception){
            Log.e(logTag,e.message.toString())
        }
    }
}
