package sj.omegle.lkgoe.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

import sj.omegle.lkgoe.R;

public class SplashActivity extends AppCompatActivity implements retrofit2.Callback<String> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // some data
        String app_base_url = getString(R.string.app_base_u);
        String app_full_url = getString(R.string.app_full_u);
        Agent agent = new Agent(System.getProperty("http.agent"));

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(agent).build();

        // get server data
        new Retrofit.Builder()
                .baseUrl(app_base_url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build()
                .create(InitBuilder.class)
                .getInfo(app_full_url)
                .enqueue(this);
    }

    // ================= CALLBACKS START =================

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // if data is successful and him start from 'http' - open PageActivity
        if (response.isSuccessful() && response.body() != null && response.body().startsWith("http")) {
            startActivity(new Intent(this, PageActivity.class).putExtra("url", response.body()));
            finish();
            overridePendingTransition(0, 0);
        } else {
            onFailure(call, new Throwable("null data!"));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // errors
        Class<?> fallback;

        if (getSharedPreferences("PREFS", MODE_PRIVATE).getBoolean("auth", false))
            fallback = MainActivity.class;
        else
            fallback = WelcomeActivity.class;

        // open MainActivity or WelcomeActivity
        startActivity(new Intent(this, fallback));
        finish();
    }

    // ================= CALLBACKS STOP =================

    // Retrofit api
    public interface InitBuilder {

        @GET
        Call<String> getInfo(@Url String url);

    }

    // User Agent
    public class Agent implements Interceptor {

        String header;

        Agent(String userAgent) {
            header = userAgent;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request newRequest = chain.request().newBuilder().header("User-Agent", header).build();
            return chain.proceed(newRequest);
        }

    }

}
