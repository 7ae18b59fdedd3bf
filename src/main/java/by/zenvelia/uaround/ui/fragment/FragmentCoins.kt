/*
 * Shows a coin store screen: three buttons open other activities and five coin-pack views start a
 * purchase. When IN_APP_ENABLED is false, a pack click sends its operation to the view model's
 * makePayment, and the URL later posted to paymentUrl is opened in a browser. When it is true, the
 * billing client built in onCreate looks up the pack's product and launches the Google Play
 * purchase flow. Completed purchases come back through onPurchasesUpdated, which consumes the
 * purchase and passes its JSON and signature, Base64-encoded, to the view model for server-side
 * checking. The view model is set in onViewCreated, and click and purchase handlers reach it only
 * through null-safe calls.
 */
package by.zenvelia.uaround.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.entity.purchases.CoinsPurchase
import by.zenvelia.uaround.entity.purchases.Monetization
import by.zenvelia.uaround.ui.activity.PhotoToTopActivity
import by.zenvelia.uaround.ui.activity.UpAnketActivity
import by.zenvelia.uaround.ui.activity.UpGroupActivity
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.Utils
import by.zenvelia.uaround.view.BuyCoinsView
import by.zenvelia.uaround.wm.MainViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.support.AndroidSupportInjection
import org.json.JSONObject
import javax.inject.Inject

/**
 * Acts as the click listener for every button on the screen and as the purchase listener of its
 * own billing client.
 */
class FragmentCoins : Fragment(), View.OnClickListener, PurchasesUpdatedListener {

    companion object {
        private const val TAG = "IN APP Purchase"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var mainViewModel: MainViewModel? = null

    /**
     * Stays null when in-app billing is disabled; every use goes through a safe call, so billing
     * steps then silently do nothing.
     */
    var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because getViewModel reads viewModelFactory, which is only set
        // here.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (BuildConfig.IN_APP_ENABLED == true) {
            // setListener(this) sends every purchase result from this client into
            // onPurchasesUpdated; the connection is started once here, and both state callbacks do
            // nothing.
            billingClient = BillingClient.newBuilder(requireContext()).enablePendingPurchases()
                .setListener(this).build().apply {
                    startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                        }

                        override fun onBillingServiceDisconnected() {
                        }

                    })

                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coins, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        requireView().findViewById<TextView>(R.id.anket_up).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.get_to_relation_center).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.up_group).setOnClickListener(this)
        requireView().findViewById<BuyCoinsView>(R.id.coins_50).setOnClickListener(this)
        requireView().findViewById<BuyCoinsView>(R.id.coins_150).setOnClickListener(this)
        requireView().findViewById<BuyCoinsView>(R.id.coins_500).setOnClickListener(this)
        requireView().findViewById<BuyCoinsView>(R.id.coins_2000).setOnClickListener(this)
        requireView().findViewById<BuyCoinsView>(R.id.coins_2500).setOnClickListener(this)
        // The value is reset to null before the browser opens, so the same URL is not opened again
        // when the observer is attached anew; the null emission from that reset is skipped by the
        // check.
        mainViewModel?.paymentUrl?.observe(viewLifecycleOwner, Observer { url ->
            if (url != null) {
                mainViewModel?.paymentUrl?.postValue(null)
                Utils.openBrowser(context, url)
            }
        })

        // buyGoogle maps only the 50, 150 and 500 packs to distinct products, so the two larger
        // packs are hidden in this mode.
        if (BuildConfig.IN_APP_ENABLED == true) {
            requireView().findViewById<BuyCoinsView>(R.id.coins_2000).visibility = View.GONE
            requireView().findViewById<BuyCoinsView>(R.id.coins_2500).visibility = View.GONE
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the browser or the billing screen.
        mainViewModel?.getAccount(1)

    }

    override fun onClick(vClick: View) {
        when (vClick.id) {
            R.id.anket_up -> {
                startActivity(Intent(context, UpAnketActivity::class.java))
            }

            R.id.get_to_relation_center -> {
                startActivity(Intent(context, PhotoToTopActivity::class.java))
            }

            R.id.up_group -> {
                startActivity(Intent(context, UpGroupActivity::class.java))
            }

            R.id.coins_50, R.id.coins_150, R.id.coins_500, R.id.coins_2000, R.id.coins_2500 -> {
                // Non-Play path: the pack's own operation is wrapped in a CoinsPurchase and its
                // body is sent to the view model for payment.
                if (BuildConfig.IN_APP_ENABLED == false) {
                    // If the view is not a BuyCoinsView or has no operation, the apply block is
                    // skipped and no payment is made.
                    val buyView = vClick as? BuyCoinsView
                    buyView?.operation?.apply {
                        FirebaseCrashlytics.getInstance().log("Buy Coins Click")
                        FirebaseCrashlytics.getInstance().setCustomKey("value", this.token)
                        mainViewModel?.makePayment(CoinsPurchase(this).body)
                    }

                } else {
                    // Here the operation is only logged; the product to buy is chosen from the
                    // view id, so buyGoogle runs even when operation is null.
                    val buyView = vClick as? BuyCoinsView
                    buyView?.operation?.apply {
                        FirebaseCrashlytics.getInstance().log("Buy Coins Click")
                        FirebaseCrashlytics.getInstance().setCustomKey("value", this.token)
                    }

                    // For example, coins_150 maps to COINS150, while any other pack id, coins_2000
                    // and coins_2500 included, falls to COINS500.
                    buyGoogle(
                        when (vClick.id) {
                            R.id.coins_50 -> Monetization.OPERATION.COINS50
                            R.id.coins_150 -> Monetization.OPERATION.COINS150
                            else -> Monetization.OPERATION.COINS500
                        }
                    )
                }
            }
        }
    }

    private fun initViewModel() {
        // Keeps an existing view model and fetches one only the first time.
        mainViewModel = mainViewModel ?: getViewModel()
    }

    /**
     * The view model is scoped to the host activity, so it is shared with that activity's other
     * users; returns null when the fragment has no activity.
     */
    private fun getViewModel(): MainViewModel? {
        activity?.apply {
            mainViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
        }
        return mainViewModel
    }

    /**
     * Queries product details for the single token of oper on a new thread, then starts the
     * purchase flow for the first product returned; its result arrives later in
     * onPurchasesUpdated.
     */
    private fun buyGoogle(oper: Monetization.OPERATION) {
        val skuList: MutableList<String> = ArrayList()
        Thread(object : Runnable {
            override fun run() {
                try {
                    skuList.add(oper.token)
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                    // With a null billingClient nothing is queried and the click has no effect.
                    billingClient?.querySkuDetailsAsync(
                        params.build(),
                        object : SkuDetailsResponseListener {

                            override fun onSkuDetailsResponse(
                                billingResult: BillingResult,
                                skuDetailsList: MutableList<SkuDetails>?
                            ) {
                                // Only the first detail is used; a null or empty list means no
                                // purchase flow starts.
                                skuDetailsList?.getOrNull(0)?.apply {
                                    val billingFlowParams =
                                        BillingFlowParams.newBuilder().setSkuDetails(this)
                                            .build()
                                    billingClient?.launchBillingFlow(
                                        requireActivity(),
                                        billingFlowParams
                                    )
                                }
                            }

                        })
                } catch (e: Exception) {
                    // Failures are only printed; the user sees no error.
                    e.printStackTrace()
                }
            }
        }).start()
    }

    /**
     * Handles only an OK result with a non-null list, and of that list only the first purchase;
     * cancelled or failed results fall through with no action.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            try {
                val purchaseData = purchases.getOrNull(0)?.originalJson
                val purchaseToken = purchases.getOrNull(0)?.purchaseToken
                val dataSignature = purchases.getOrNull(0)?.signature


                // All three values are needed, because the server receives the data and signature
                // and consumption needs the token.
                if (purchaseData != null && purchaseToken != null && dataSignature != null) {

                    // The product id read from the purchase JSON is passed to the server as the
                    // sku; if the key is missing, getString throws and the catch below ends the
                    // handling.
                    val sku = JSONObject(purchaseData).getString("productId")

                    UaroundApplication.LOG(
                        Enums.LOG_TYPE.DEFAULT,
                        TAG,
                        "sku= $sku"
                    )
                    UaroundApplication.LOG(
                        Enums.LOG_TYPE.DEFAULT,
                        TAG,
                        "purchase data= $purchaseData"
                    )
                    UaroundApplication.LOG(
                        Enums.LOG_TYPE.DEFAULT,
                        TAG,
                        "responseCode= ${billingResult.responseCode}"
                    )
                    UaroundApplication.LOG(
                        Enums.LOG_TYPE.DEFAULT,
                        TAG,
                        "dataSignature= $dataSignature"
                    )

                    // Purchase data and its signature are sent Base64-encoded for server-side validation
                    val obj = JSONObject()
                    obj.put("data", purchaseData)
                    obj.put("dataSignature", dataSignature)

                    // Base64.DEFAULT adds line breaks to long output, so the encoded string can
                    // contain newlines.
                    val signedDataEncoded = Base64.encodeToString(
                        obj.toString()
                            .toByteArray(charset("UTF-8")),
                        Base64.DEFAULT
                    )

                    // Consuming lets the same coin product be bought again; the consume result is
                    // not checked.
                    val consumeParams =
                        ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken).build()

                    billingClient?.consumeAsync(consumeParams, object : ConsumeResponseListener {
                        override fun onConsumeResponse(p0: BillingResult, p1: String) {
                        }

                    })



                    // Sent right after consumption is requested, without waiting for it to finish.
                    mainViewModel?.validateMonetBuyPaymentOnServer(sku, signedDataEncoded)

                }

            } catch (e: Exception) {
                // Any exception here only gets printed, and the purchase is then not sent for
                // server validation.
                e.printStackTrace()
            }

        }
    }

}
