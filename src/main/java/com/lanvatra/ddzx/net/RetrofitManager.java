package com.lanvatra.ddzx.net;

import com.lanvatra.ddzx.net.api.Api;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services for the backend and runs their requests. Every request carries
 * "Authorization: Bearer &lt;token&gt;" once LoginUtils holds a token.
 *
 * The server address is Api.BASE_URL, unless the system property "api.base.url" names another
 * one (ending in '/'); tests use that to reach a local stand-in. The instance is rebuilt when that
 * address changes.
 */
public class RetrofitManager {

    /**
     * System property that replaces Api.BASE_URL.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private static volatile RetrofitManager sInstance;

    private final String mBaseUrl;
    private final Retrofit mRetrofit;

    private RetrofitManager(String baseUrl) {
        mBaseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read for every request, so signing in or out takes effect
                    // without rebuilding the client.
                    String token = LoginUtils.getToken();
                    // Without a token, the request goes out unchanged and carries no Authorization
                    // header.
                    if (StringUtils.notEmpty(token)) {
                        // header replaces any Authorization header the service method already set.
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + token)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit throws when the base url does not end in '/', so an override through the
        // property must keep the slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        // Read on every call, so a changed property takes effect at the next getInstance.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, Api.BASE_URL);
        RetrofitManager instance = sInstance;
        // Double-checked locking. The volatile read skips the lock while the address is unchanged,
        // and the second check under the lock stops two threads from both building an instance.
        if (instance == null || !instance.mBaseUrl.equals(baseUrl)) {
            synchronized (RetrofitManager.class) {
                instance = sInstance;
                if (instance == null || !instance.mBaseUrl.equals(baseUrl)) {
                    // The old instance is replaced. Services created from it keep calling the old
                    // address.
                    instance = new RetrofitManager(baseUrl);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Creates a service for ApiService or one of its nested interfaces.
     */
    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * Sends the request on an IO thread and delivers the result to the observer on the main
     * thread. Returns the observer, so that the caller can hand it to an RxManager and cancel it
     * with its screen.
     */
    public <T> Disposable request(Observable<T> observable, DisposableObserver<T> observer) {
        // subscribeWith returns the observer itself, so the caller can dispose that same object.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
