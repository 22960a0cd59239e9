package app.billing;

import android.content.Context;

import app.base.BaseActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;

import java.util.List;

import x2.a_2;
import x2.b_2;
import x2.c_2;
import x2.e_2;
import x2.f_2;
import x2.i_2;
import x2.l_2;
import x2.m_2;
import x2.n_2;

/**
 * Fields stay null until set. Call buildBillingClient before any other client call, and
 * setQueryListener before connecting or querying.
 */
public class BillingManager implements
l_2, b_2 {
    public c_2 billingClient;
    public Context context;
    public f_2 flowParams;
    public m_2 productQueryRequest;

    public PurchaseResultListener purchaseListener;
    public PurchaseQueryListener queryListener;

    public BillingManager(Context context) {
        this.context = context;
    }

    public void startConnection() {
        billingClient.g(new e_2() {
            @Override
            public void a(BillingResult billingResult) {
                queryListener.onConnectionResult(billingResult.b());
            }

            @Override
            public void b() {
                System.out.println("onBillingServiceDisconnected");
                // A disconnect is reported through the same callback as connection results, with
                // -1 as the code.
                queryListener.onConnectionResult(-1);
            }
        });
    }

    public void queryInAppPurchases() {
        billingClient.e(productQueryRequest, (billingResult, productDetails) -> {
            handleProductDetails(billingResult, productDetails);
        });
    }

    public void querySubscriptions() {
        billingClient.f(
                n_2.a()
                        .b("subs")
                        .a(),
                (billingResult, purchases) -> {
                    handlePurchasesQuery(billingResult, purchases);
                }
        );
    }

    private void handleProductDetails(BillingResult billingResult, List productDetails) {
        // Only code 0 passes the list on. Any other code is forwarded with a null list.
        if (billingResult.b() == 0) {
            queryListener.onProductDetailsQueried(0, productDetails);
        } else {
            queryListener.onProductDetailsQueried(billingResult.b(), null);
        }
    }

    private void handlePurchasesQuery(BillingResult billingResult, List purchases) {
        // Non-zero results are not forwarded, so the listener gets no call at all.
        if (billingResult.b() == 0) {
            queryListener.onPurchasesQueried(purchases);
        }
    }

    public c_2 buildBillingClient() {
        billingClient = c_2.d(context)
                .d(this)
                .b()
                .a();

        return billingClient;
    }

    public void acknowledgePurchase(a_2 params) {
        billingClient.a(params, this);
    }

    public a_2 buildAcknowledgeParams(String purchaseToken) {
        return a_2.b()
                .b(purchaseToken)
                .a();
    }

    /**
     * Uses the first element of the list from productDetails.d(), so an empty list fails here.
     * This must run before launchBillingFlow, which reads flowParams.
     */
    public void buildFlowParams(i_2 productDetails) {
        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        f_2.b_2.a()
                                .c(productDetails)
                                .b(productDetails.d()
                                        .get(0).a())
                                .a()
                );

        flowParams = f_2.a()
                .b(productDetailsParamsList)
                .a();
    }

    public void setPurchaseListener(PurchaseResultListener l) {
        purchaseListener = l;
    }

    public void setQueryListener(PurchaseQueryListener l) {
        queryListener = l;
    }

    public void launchBillingFlow(BaseActivity activity) {
        billingClient.c(activity, flowParams);
    }

    /**
     * Builds a single entry with type "subs", and the whole string is passed as one value.
     */
    public void setProductQuery(String productIds) {
        productQueryRequest = m_2
                .a()
                .b(
                        ImmutableList.of(
                                m_2.b_2
                                        .a()
                                        .b(productIds)
                                        .c("subs")
                                        .a()
                        )
                )
                .a();
    }

    @Override
    public void a(BillingResult billingResult, List<Purchase> list) {
        // Updates that arrive while no purchase listener is set are dropped.
        if (purchaseListener != null) {
            purchaseListener.onPurchasesUpdated(billingResult.b(), list);
        }
    }

    @Override
    public void b(BillingResult billingResult) {
        // Results that arrive while no purchase listener is set are dropped.
        if (purchaseListener != null) {
            purchaseListener.onSetupFinished(billingResult.b());
        }
    }

    public void endConnection() {
        billingClient.b();
    }
}
