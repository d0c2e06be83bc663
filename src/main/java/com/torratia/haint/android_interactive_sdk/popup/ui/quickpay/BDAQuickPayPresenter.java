/*
 * Runs the quick-pay checkout for a View. customerRegister posts the customer's name and phone to
 * the register endpoint and, when that succeeds, calls submitOrder with the uid the server
 * returns; submitOrder then posts the first product and the quantity as an order. Each call opens
 * an HTTPS connection on its own new single-thread executor, writes a JSON body and reads the
 * reply line by line, parsing each line separately. All View calls are posted to the main looper
 * through a Handler. Non-200 replies, parse errors and thrown exceptions each end in sendFailed
 * with one fixed message, followed by hideProgress.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.quickpay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torratia.haint.android_interactive_sdk.popup.Utils;
import com.torratia.haint.android_interactive_sdk.popup.model.CustomerRegister;
import com.torratia.haint.android_interactive_sdk.popup.model.OrderResponse;
import com.torratia.haint.android_interactive_sdk.popup.model.Product;
import com.torratia.haint.android_interactive_sdk.popup.utils.Functions;
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

class BDAQuickPayPresenter implements BDAQuickPayContract.Presenter {
    /**
     * Receives every result, and is only called from runnables posted to the main thread.
     */
    BDAQuickPayContract.View mView;

    public BDAQuickPayPresenter(BDAQuickPayContract.View view) {
        this.mView = view;
    }

    /**
     * Returns at once. The request runs on a fresh executor, and the outcome reaches the View
     * later through sendOrderSuccess or sendFailed.
     */
    @Override
    public void submitOrder(String renreTiaId, String customerName, String phoneNumber, String addressDescription, String addressNote, int addressType, ArrayList<Product> listProduct, int quantity) {
        // A new executor per call means two calls made close together run in parallel on separate
        // threads, with no queueing between them.
        ExecutorService instance = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread this
        // method is called from.
        Handler handler = new Handler(Looper.getMainLooper());
        instance.execute(new Runnable() {

            public void run() {
                HttpsURLConnection conn = null;
                try {
                    // The path is joined by plain string concatenation, so the base URL from
                    // QuickPayUtils has to end with a slash for the path to land correctly.
                    URL tagUrl = new URL(QuickPayUtils.getBaseUrl()+"integration/order/pre");
                    Log.d("FADS_SDK_INTERACTIVE ", "BDAQuickPayPresenter:submitOrder:tagUrl: "+tagUrl);
                    // For a non-https base URL this cast throws ClassCastException, which the
                    // outer catch reports through sendFailed.
                    conn = (HttpsURLConnection) tagUrl.openConnection();
                    // The headers carry the API key from QuickPayUtils and a fixed ott value, and
                    // declare the body as UTF-8 JSON.
                    conn.setRequestProperty("x-api-key", QuickPayUtils.getXApiKey());
                    conn.setRequestProperty("ott", "FPTOTT");
                    conn.setRequestProperty("Content-Type","application/json; utf-8");
                    conn.setRequestProperty("Accept","application/json");
                    conn.setRequestMethod("POST");
                    // doOutput must be true before getOutputStream is called below; otherwise that
                    // call throws.
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    JsonObject param = new JsonObject();
                    JsonObject product = new JsonObject();
                    JsonArray products = new JsonArray();
                    // Only the first product is sent, paired with the quantity argument. For
                    // example, products A and B with quantity 3 send one item: A's uid with
                    // quantity 3. An empty list throws here and ends in sendFailed through the
                    // outer catch.
                    product.addProperty("uid", listProduct.get(0).getUid());
                    product.addProperty("quantity", quantity);
                    products.add(product);
                    // The flags and the platform are fixed values. customer_id takes renreTiaId,
                    // which customerRegister fills with the uid it receives.
                    param.addProperty("is_ads", true);
                    param.addProperty("pay_gateway", "quickpay");
                    param.addProperty("platform", "box2019");
                    param.addProperty("customer_id", renreTiaId);
                    param.addProperty("phone_number", phoneNumber);
                    param.addProperty("customer_name", customerName);
                    // The address is sent empty with type 0, whatever addressDescription,
                    // addressNote and addressType hold.
                    param.addProperty("address_des", "");
                    param.addProperty("address_type", 0);
                    param.add("items", products);
                    // The created_* fields repeat the customer name and phone number already set
                    // above.
                    param.addProperty("created_address_des", "");
                    param.addProperty("created_customer_name", customerName);
                    param.addProperty("created_phone_number", phoneNumber);

                    // Payment method 0 is sent with every card field empty, so no card data passes
                    // through this path.
                    param.addProperty("payment_method", 0);
                    param.addProperty("card_number", "");
                    param.addProperty("card_name", "");
                    param.addProperty("card_issue_date", "");
                    param.addProperty("card_cvv", "");
                    param.addProperty("card_expiration_month", "");
                    param.addProperty("card_expiration_year", "");

                    Log.d("FADS_SDK_INTERACTIVE ", "BDAQuickPayPresenter:submitOrder:inputParam: "+new Gson().toJson(param));

                    // The body is written as UTF-8 text. Closing the writer also closes the
                    // connection's output stream, which completes the body before getResponseCode
                    // waits for the reply.
                    BufferedOutputStream out = new BufferedOutputStream(conn.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                    writer.write(param.toString());
                    writer.flush();
                    writer.close();

                    // Only HTTP 200 leads to reading the body. Any other status, including other
                    // 2xx codes, goes straight to sendFailed.
                    if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                        BufferedReader in=new BufferedReader(
                                new InputStreamReader(conn.getInputStream()));
                        String result;

                        // Each non-empty line is parsed on its own and posts its own callback. An
                        // empty body posts nothing at all, so neither a result nor hideProgress
                        // reaches the View.
                        while((result = in.readLine()) != null){
                            try {
                                // Parsing runs on the worker thread. If it throws, the catch below
                                // reports the failure; a null result is caught by the check on the
                                // main thread.
                                OrderResponse response = Utils.jsonToObject(result, OrderResponse.class);
                                // The parsed response is handed to the main thread, which logs it
                                // and then picks success or failure.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.logMessage("FADS_SDK_INTERACTIVE ", "BDAQuickPayPresenter:submitOrder:"+new Gson().toJson(response), false);
                                        // Success needs both a parsed object and a statusCode of
                                        // 200 inside the body, which is separate from the HTTP
                                        // status checked earlier.
                                        if (response != null && response.getStatusCode() == 200) {
                                            // This second post queues the View update behind
                                            // whatever is already waiting on the main looper,
                                            // rather than running it within the current message.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The amount is turned into a long, which drops any
                                                    // fraction, before formatMoney formats it; for
                                                    // example, 150000.7 is passed as 150000.
                                                    String txtTotalAmount = Functions.formatMoney(response.getAmount().longValue());

                                                    mView.sendOrderSuccess(response.getOrderId(), txtTotalAmount, quantity);
                                                    mView.hideProgress();
                                                }
                                            });
                                        } else {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mView.sendFailed("Đặt hàng thất bại");
                                                    mView.hideProgress();
                                                }
                                            });
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // A line that fails to parse posts a failure, but the loop goes on
                                // reading and parsing the lines after it.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.sendFailed("Đặt hàng thất bại");
                                        mView.hideProgress();
                                    }
                                });
                            }
                        }
                        // If an exception is thrown while reading, this close is skipped, and
                        // control jumps to the outer catch; the finally block still disconnects.
                        in.close();
                    } else {
                        // For a non-200 status the failure is posted without reading the error
                        // stream.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.sendFailed("Đặt hàng thất bại");
                                mView.hideProgress();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception from building the URL, connecting, writing or reading lands
                    // here and is reported to the View on the main thread.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.sendFailed("Đặt hàng thất bại");
                            mView.hideProgress();
                        }
                    });
                } finally {
                    // disconnect runs after success and after failure alike. The posted runnables
                    // hold only parsed data, so they do not need the connection to stay open.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        // shutdown lets the task already submitted finish and then lets the thread end, so each
        // executor goes away once its request is done.
        instance.shutdown();
    }

    /**
     * Returns false straight away. Results arrive later through the View, and a successful
     * registration chains into submitOrder.
     */
    @Override
    public boolean customerRegister(String email, String fullName, String profilePhoneNumber, String identifierCard, String renreTiaId, String dateOfBirth, String phoneNumber, String addressDescription, ArrayList<Product> listProduct, int quantity) {
        // Same threading as submitOrder: a new executor for each call, with callbacks posted to
        // the main looper.
        ExecutorService instance = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        instance.execute(new Runnable() {

            public void run() {
                HttpsURLConnection conn = null;
                try {
                    // The register endpoint is built on the same base URL and headers as the order
                    // call.
                    URL tagUrl = new URL(QuickPayUtils.getBaseUrl()+"integration/customers/register");
                    conn = (HttpsURLConnection) tagUrl.openConnection();
                    conn.setRequestProperty("x-api-key", QuickPayUtils.getXApiKey());
                    Log.d("FADS_SDK_INTERACTIVE ", "BDAQuickPayPresenter:customerRegister:tagUrl: "+tagUrl);
                    conn.setRequestProperty("ott", "FPTOTT");
                    conn.setRequestProperty("Content-Type","application/json; utf-8");
                    conn.setRequestProperty("Accept","application/json");
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    JsonObject param = new JsonObject();
                    // Of the arguments, only fullName, renreTiaId and phoneNumber are sent.
                    // phoneNumber fills both phone fields.
                    param.addProperty("address_des", "");
                    param.addProperty("customer_name", fullName);
                    param.addProperty("dateOfBirth", "");
                    param.addProperty("email", "");
                    param.addProperty("renretia_id", renreTiaId);
                    param.addProperty("paytv_contract_id", "");
                    param.addProperty("phone_number", phoneNumber);
                    param.addProperty("profile_phone_number", phoneNumber);

                    Log.d("FADS_SDK_INTERACTIVE ", "BDAQuickPayPresenter:customerRegister:inputParam: "+new Gson().toJson(param));

                    BufferedOutputStream out = new BufferedOutputStream(conn.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                    writer.write(param.toString());
                    writer.flush();
                    writer.close();

                    // As in submitOrder, only HTTP 200 leads to reading the body.
                    if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                        BufferedReader in=new BufferedReader(
                                new InputStreamReader(conn.getInputStream()));
                        String result;

                        // Each line that parses with a statusCode of 200 starts its own
                        // submitOrder. An empty body starts none and posts no callback.
                        while((result = in.readLine()) != null){
                            try {
                                CustomerRegister response = Utils.jsonToObject(result, CustomerRegister.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.logMessage("FADS_SDK_INTERACTIVE ", "BDAQuickPayPresenter:customerRegister:"+new Gson().toJson(response), false);
                                        // Registration counts as done only when there is a parsed
                                        // object whose statusCode is 200.
                                        if (response != null && response.getStatusCode() == 200) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The uid from data becomes the customer id for the
                                                    // order; a missing data or uid leaves it empty.
                                                    Object uid = response.data != null ? response.data.getUid() : null;
                                                    // String.valueOf turns any type of uid into text;
                                                    // for example, a numeric uid 42 becomes "42" as the
                                                    // order's customer id.
                                                    String customerID = uid != null ? String.valueOf(uid) : null;
                                                    if (customerID == null) {
                                                        customerID = "";
                                                    }
                                                    // Runs on the main thread and starts a separate
                                                    // order request. Address type 2 and the empty
                                                    // address strings passed here never reach the order
                                                    // body.
                                                    submitOrder(customerID, fullName, phoneNumber, "", "", 2, listProduct, quantity);
                                                    Utils.logMessage("FADS_SDK_INTERACTIVE ", "BDAQuickPayPresenter:customerRegister:customerID: "+ customerID, false);
                                                    // Progress is hidden as soon as the order request
                                                    // starts, before its reply arrives; submitOrder
                                                    // calls hideProgress again when it handles that
                                                    // reply.
                                                    mView.hideProgress();
                                                }
                                            });
                                        } else {
                                            // A failed registration reports the order-failure
                                            // message and never attempts the order.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mView.sendFailed("Đặt hàng thất bại");
                                                    mView.hideProgress();
                                                    Utils.logMessage("FADS_SDK_INTERACTIVE ", "BDAQuickPayPresenter:customerRegister: Fail", false);
                                                }
                                            });
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // A line that cannot be parsed posts a failure, and the lines
                                // after it are still processed.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.sendFailed("Đặt hàng thất bại");
                                        mView.hideProgress();
                                    }
                                });
                            }
                        }
                        in.close();
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.sendFailed("Đặt hàng thất bại");
                                mView.hideProgress();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Unlike in submitOrder, the exception is not printed here; the View only gets
                    // the failure message.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.sendFailed("Đặt hàng thất bại");
                            mView.hideProgress();
                        }
                    });
                } finally {
                    // The connection is released on every exit from the try block.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        // Shutting down right after execute still lets the queued task run before the thread ends.
        instance.shutdown();
        // The only return value is false, so a caller cannot use it to tell whether registration
        // worked.
        return false;
    }
}
