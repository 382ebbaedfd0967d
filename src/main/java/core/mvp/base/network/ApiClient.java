/*
 * Builds a new OkHttp and Retrofit client on every call. The token is therefore read fresh each
 * time, so a login or logout takes effect on the next request. Responses are parsed with Gson and
 * returned as RxJava 2 types.
 */
package core.mvp.base.network;

import android.content.Context;

import co.brivedex.omidcomputer.utils.ApiConfig;

import common.app.base.storage.UserPreferences;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client on ApiConfig.baseUrl; the stored token goes with every call.
 */
public class ApiClient {

    public static Retrofit getClient(Context context) {
        final String token = new UserPreferences(context).getToken();
        OkHttpClient.Builder http = new OkHttpClient.Builder();
        // With no stored token, the header is left out entirely. An empty token still adds "Bearer
        // " with nothing after it.
        if (token != null) {
            http.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build()));
        }
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .client(http.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
