/*
 * Builds the network stack as one chain. provideOkHttpClient combines the auth interceptor, the
 * token authenticator and the server-address rerouting into one client. provideRetrofit binds that
 * client to the REST base URL with Gson and RxJava 2 adapters, and each remaining method turns the
 * Retrofit into one API interface. provideDatabase gives Picasso the same client. Each method
 * depends only on its arguments, so the order of calls follows the dependencies the factories pass
 * in.
 */
package app.di2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import actsremote.ActsApi;
import app.auth.AuthInterceptor;
import app.gradebook.GradeBookApi;
import app.lesson.LessonService;
import app.notification.NotificationService;
import app.profile.ProfileApi;
import app.storage.TokenAuthenticator;
import app.timetable.TimetableService;
import contact.MailApi;
import core.ActivityComponent;
import groups.GroupApi;
import journalapi.MessageApi;
import messages.MessagesApi;
import okhttp3.OkHttpClient;
import payment.MoodleService;
import payment.PaymentRemoteSource;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tasks.TaskApi;
import timetable.TimetableApi;
import ui.retake.RetakeApi;

/**
 * Plain module for the network layer. Its package-private provide methods are called by the
 * factories in this package and build a new object on every call; the component keeps one of
 * each.
 */
public class NetworkModule {

    @NonNull
    OkHttpClient provideOkHttpClient(TokenAuthenticator authenticator, AuthInterceptor interceptor) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        // Both timeouts are 40 seconds. OkHttp runs application interceptors in the order they are
        // added, so the AuthInterceptor sees each request first. The authenticator is consulted by
        // OkHttp when a response comes back 401.
        okHttpClientBuilder.readTimeout(40, TimeUnit.SECONDS).addInterceptor(interceptor).authenticator(authenticator).connectTimeout(40, TimeUnit.SECONDS);
        // Added last, so it reroutes the request only after the AuthInterceptor has handled it.
        // When portal.server is unset it passes every request through unchanged.
        okHttpClientBuilder.addInterceptor(ServerAddress.interceptor());
        return okHttpClientBuilder.build();
    }

    @NonNull
    Retrofit provideRetrofit(OkHttpClient client) {
        // With portal.server set, ServerAddress.url swaps the scheme, host and port of this base
        // URL but keeps its trailing slash, which Retrofit requires.
        return new Retrofit.Builder()
                .baseUrl(ServerAddress.url("https://m.university.example:442/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Picasso loads the photos through the same client, so they carry the same token.
     */
    @NonNull
    Picasso provideDatabase(Context context, OkHttpClient client) {
        // Because OkHttp3Downloader wraps this client, image requests are also rerouted by the
        // ServerAddress interceptor and use the 40-second timeouts.
        return new Picasso.Builder(context).downloader(new OkHttp3Downloader(client)).build();
    }

    @NonNull
    ActivityComponent provideApiService(Retrofit retrofit) {
        // retrofit.create builds a new proxy from the interface's annotations on each call. Every
        // API in this module shares the given Retrofit and therefore the same client and
        // authentication.
        return retrofit.create(ActivityComponent.class);
    }

    @NonNull
    GradeBookApi provideGradeBookApi(Retrofit retrofit) {
        return retrofit.create(GradeBookApi.class);
    }

    @NonNull
    RetakeApi provideRetakeApi(Retrofit retrofit) {
        return retrofit.create(RetakeApi.class);
    }

    @NonNull
    TimetableApi provideTimetableApi(Retrofit retrofit) {
        return retrofit.create(TimetableApi.class);
    }

    @NonNull
    ProfileApi provideProfileApi(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    @NonNull
    MessagesApi provideMessagesApi(Retrofit retrofit) {
        return retrofit.create(MessagesApi.class);
    }

    @NonNull
    TaskApi provideTaskApi(Retrofit retrofit) {
        return retrofit.create(TaskApi.class);
    }

    @NonNull
    PaymentRemoteSource providePaymentRemoteSource(Retrofit retrofit) {
        return retrofit.create(PaymentRemoteSource.class);
    }

    @NonNull
    MessageApi provideMessageApi(Retrofit retrofit) {
        return retrofit.create(MessageApi.class);
    }

    @NonNull
    TimetableService provideTimetableService(Retrofit retrofit) {
        return retrofit.create(TimetableService.class);
    }

    @NonNull
    MailApi provideMailApi(Retrofit retrofit) {
        return retrofit.create(MailApi.class);
    }

    @NonNull
    GroupApi provideGroupApi(Retrofit retrofit) {
        return retrofit.create(GroupApi.class);
    }

    @NonNull
    ActsApi provideActsApi(Retrofit retrofit) {
        return retrofit.create(ActsApi.class);
    }

    @NonNull
    LessonService provideLessonService(Retrofit retrofit) {
        return retrofit.create(LessonService.class);
    }

    @NonNull
    MoodleService provideMoodleService(Retrofit retrofit) {
        return retrofit.create(MoodleService.class);
    }

    @NonNull
    NotificationService provideNotificationService(Retrofit retrofit) {
        return retrofit.create(NotificationService.class);
    }
}
