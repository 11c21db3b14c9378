/*
 * The Api is built once, on the first apiClass call, and reused after that; its interceptor looks
 * up the token again for every request it sends.
 */
package org.bridato.manager.http;

import android.content.Context;

import app.base.CachedTokenSupplier;
import app.base.TokenResolver;
import app.base.UserManager;
import app.filter.GsonHolder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.bridato.manager.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HttpService: Retrofit over OkHttp with the injected Gson, sending the logged-in user's
 * token in the Authorization header. The base URL is the string resource base_url, or the system
 * property backend.url when it is set.
 */
public class HttpServiceImpI implements HttpService {
    /**
     * Read on every request, so a token change takes effect without rebuilding the client.
     */
    public UserManager mUserManager;
    /**
     * Read only when the Api is first built; a later change has no effect.
     */
    public GsonHolder mJsonUtil;
    private final Context context;
    private Api api;

    public HttpServiceImpI(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so two first calls at the same time build only one client and one Api.
     */
    @Override
    public synchronized Api apiClass() {
        // Built on first use, after the members have been injected.
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // The cached token (the one a login just received); before any, the stored user's.
                String token = mUserManager.token.isEmpty() ? new TokenResolver(mUserManager).invoke()
                        : new CachedTokenSupplier(mUserManager).invoke();
                // A null or empty token sends the request without the header.
                if (token != null && !token.isEmpty()) {
                    request.header("Authorization", token);
                }
                return chain.proceed(request.build());
            }).build();
            // Retrofit rejects a base URL that does not end in a slash, so both the resource and
            // the property value need one; a property set after the first call is ignored.
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", context.getString(R.string.base_url)))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(mJsonUtil.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
