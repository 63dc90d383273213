/*
 * Activation screen that logs a user in and fills the local database before the main screen opens.
 * After the permission step it either replays saved credentials or shows the login form. Login
 * goes to one of two servers whose base URLs come from a native library: the first, then the
 * second as a fallback. On an active account it stores the account details in preferences and
 * downloads the whole catalog in six zipped requests. It then writes the catalog to the DAOs,
 * merges saved favorites into the category lists and opens MainActivity. State passes through
 * static PrefUtils preferences, opened in onCreate, and the base URL set on RetrofitClient.
 */
package com.britetro.nasatv.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britetro.nasatv.R;
import com.britetro.nasatv.viewmodel.ViewModelFactory;
import com.britetro.nasatv.models.CategoryItem;
import com.britetro.nasatv.models.FavoriteItem;
import com.britetro.nasatv.models.LiveCategory;
import com.britetro.nasatv.database.favorites.FavoriteDao;
import com.britetro.nasatv.database.channels.ChannelDao;
import com.britetro.nasatv.database.category.CategoryDao;
import com.britetro.nasatv.database.livestream.LiveStreamDao;
import com.britetro.nasatv.database.vodstream.VodStreamDao;
import com.britetro.nasatv.database.series.SeriesDao;
import com.britetro.nasatv.database.livecategory.LiveCategoryDao;
import com.britetro.nasatv.responses.LoginResponse;
import com.britetro.nasatv.network.CatalogResponse;
import com.britetro.nasatv.network.RetrofitClient;
import com.britetro.nasatv.network.StreamApi;
import com.britetro.nasatv.utils.PrefUtils;
import com.britetro.nasatv.utils.RequestParams;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends BaseActivity {

    @BindView(R.id.act_layout)
    ConstraintLayout act_layout;

    @BindView(R.id.activate_button)
    Button activateButton;
    /**
     * DAO fields are filled in onCreate through the injected factory and used later from network
     * and LiveData callbacks.
     */
    CategoryDao categoryDao;
    ChannelDao channelDao;
    FavoriteDao favoriteDao;
    LiveCategoryDao liveCategoryDao;
    LiveStreamDao liveStreamDao;

    @BindView(R.id.loading)
    ProgressBar mLoading;

    @BindView(R.id.message)
    TextView messageTxtView;

    @BindView(R.id.password)
    EditText passwordEditBox;
    SeriesDao seriesDao;

    @BindView(R.id.show_password)
    CheckBox showPassword;

    @BindView(R.id.username)
    EditText usernameEditBox;
    VodStreamDao vodStreamDao;
    /**
     * Assigned by AndroidInjection.inject, which therefore has to run before the
     * ViewModelProviders calls in onCreate.
     */
    public ViewModelFactory viewModelFactory;

    static {
        // Loads the native library before any getValue or getValue2 call; without it those calls
        // throw UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * First login attempt: a network failure, an empty body or auth other than "1" falls through
     * to the second server. An active account stores its details and records SERVER1 as the server
     * to try first next time.
     */
    private void activateOnServer1() {
        // loadCatalog never sets a base URL itself, so it relies on the one set here or in
        // activateOnServer2.
        RetrofitClient.setBaseUrl(getValue());
        // enqueue is asynchronous; on Android, Retrofit delivers these callbacks on the main
        // thread, so they may touch views directly.
        RetrofitClient.getRetrofit().create(StreamApi.class).fetchLogin(RequestParams.forLogin()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                throwable.getLocalizedMessage();
                SplashScreen.this.activateOnServer2();
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                String status;
                SplashScreen splashScreen;
                Resources resources;
                int messageRes;
                if (response.body() == null) {
                    SplashScreen.this.activateOnServer2();
                    return;
                }
                // auth is compared as the string "1"; any other value counts as a failed login on
                // this server.
                if (response.body().getUserInfo().getAuth().equals("1")) {
                    status = response.body().getUserInfo().getStatus();
                    switch (status) {
                        case "Active":
                            PrefUtils.putString("USED_SERVER", "SERVER1");
                            PrefUtils.putString("status", response.body().getUserInfo().getStatus());
                            PrefUtils.putString("username", response.body().getUserInfo().getUsername());
                            PrefUtils.putString("password", response.body().getUserInfo().getPassword());
                            // Only the first entry of the allowed output formats is kept.
                            PrefUtils.putString("OUTPUT_FORMAT", response.body().getUserInfo().getAllowedOutputFormats().get(0));
                            PrefUtils.putString("message", response.body().getUserInfo().getMessage());
                            // An empty expiry means no end date: "Forever" is stored and
                            // exp_date_long is left unwritten. The check also keeps
                            // formatTimestamp from parsing an empty string.
                            if (response.body().getUserInfo().getExpDate().equals("")) {
                                PrefUtils.putString("exp_date", "Forever");
                            } else {
                                PrefUtils.putString("exp_date", SplashScreen.formatTimestamp(response.body().getUserInfo().getExpDate(), "yyyy/MM/dd"));
                                PrefUtils.putString("exp_date_long", response.body().getUserInfo().getExpDate());
                            }
                            PrefUtils.putString("created_at", SplashScreen.formatTimestamp(response.body().getUserInfo().getCreatedAt(), "yyyy/MM/dd"));
                            PrefUtils.putString("created_at_long", response.body().getUserInfo().getCreatedAt());
                            // "0" maps to "no" and any other value to "yes".
                            PrefUtils.putString("is_trial", response.body().getUserInfo().getIsTrial().equals("0") ? "no" : "yes");
                            // Catalog loading starts only after every account field above is
                            // stored.
                            SplashScreen.this.loadCatalog();
                            return;
                        // Disabled, Expired and Banned each choose a message and break to the
                        // shared code after the switch, which shows it and reopens the form.
                        case "Disabled":
                            splashScreen = SplashScreen.this;
                            resources = splashScreen.getResources();
                            messageRes = R.string.activate_disabled;
                            break;
                        case "Expired":
                            splashScreen = SplashScreen.this;
                            resources = splashScreen.getResources();
                            messageRes = R.string.activate_expired;
                            break;
                        case "Banned":
                            splashScreen = SplashScreen.this;
                            resources = splashScreen.getResources();
                            messageRes = R.string.activate_banned;
                            break;
                        default:
                            return;
                    }
                    splashScreen.showMessage(resources.getString(messageRes));
                    SplashScreen.this.showActivationForm();
                    return;
                }
                // Reached when auth is not "1"; the account is then tried on the second server.
                SplashScreen.this.activateOnServer2();
            }
        });
    }

    /**
     * Last login attempt, reached as the first server's fallback or directly when SERVER2 was
     * recorded. Failures end here: a network failure or empty body shows the not_online toast and
     * the form, and auth other than "1" shows account_notexist.
     */
    private void activateOnServer2() {
        RetrofitClient.setBaseUrl(getValue2());
        RetrofitClient.getRetrofit().create(StreamApi.class).fetchLogin(RequestParams.forLogin()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                throwable.getLocalizedMessage();
                SplashScreen.this.showToast(SplashScreen.this.getString(R.string.not_online));
                SplashScreen.this.showActivationForm();
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                SplashScreen splashScreen;
                int messageRes;
                if (response.body() == null) {
                    SplashScreen splashScreen2 = SplashScreen.this;
                    splashScreen2.showToast(splashScreen2.getString(R.string.not_online));
                    SplashScreen.this.showActivationForm();
                    return;
                }
                if (response.body().getUserInfo().getAuth().equals("1")) {
                    String status = response.body().getUserInfo().getStatus();
                    switch (status) {
                        case "Active":
                            // Once SERVER2 is recorded, later launches start here and never return
                            // to the first server.
                            PrefUtils.putString("USED_SERVER", "SERVER2");
                            PrefUtils.putString("status", response.body().getUserInfo().getStatus());
                            PrefUtils.putString("username", response.body().getUserInfo().getUsername());
                            PrefUtils.putString("password", response.body().getUserInfo().getPassword());
                            PrefUtils.putString("message", response.body().getUserInfo().getMessage());
                            if (response.body().getUserInfo().getExpDate().equals("")) {
                                PrefUtils.putString("exp_date", "Forever");
                            } else {
                                PrefUtils.putString("exp_date", SplashScreen.formatTimestamp(response.body().getUserInfo().getExpDate(), "yyyy/MM/dd"));
                                PrefUtils.putString("exp_date_long", response.body().getUserInfo().getExpDate());
                            }
                            PrefUtils.putString("created_at", SplashScreen.formatTimestamp(response.body().getUserInfo().getCreatedAt(), "yyyy/MM/dd"));
                            PrefUtils.putString("created_at_long", response.body().getUserInfo().getCreatedAt());
                            PrefUtils.putString("is_trial", response.body().getUserInfo().getIsTrial().equals("0") ? "no" : "yes");
                            SplashScreen.this.loadCatalog();
                            return;
                        case "Disabled":
                            splashScreen = SplashScreen.this;
                            messageRes = R.string.activate_disabled;
                            break;
                        case "Expired":
                            splashScreen = SplashScreen.this;
                            messageRes = R.string.activate_expired;
                            break;
                        case "Banned":
                            splashScreen = SplashScreen.this;
                            messageRes = R.string.activate_banned;
                            break;
                        default:
                            return;
                    }
                } else {
                    // On the last server, auth other than "1" is reported as a nonexistent
                    // account.
                    splashScreen = SplashScreen.this;
                    messageRes = R.string.account_notexist;
                }
                splashScreen.showMessage(splashScreen.getResources().getString(messageRes));
                SplashScreen.this.showActivationForm();
            }
        });
    }

    /**
     * With no saved choice the default is SERVER1, so a first launch tries the first server and
     * then the second.
     */
    private void checkServerAndActivate() {
        if (PrefUtils.preferences.getString("USED_SERVER", "SERVER1").equals("SERVER1")) {
            activateOnServer1();
        } else {
            activateOnServer2();
        }
    }

    /**
     * Treats the input as epoch seconds and multiplies by 1000 for milliseconds; for example "90"
     * becomes 90,000 ms. Long.parseLong throws NumberFormatException on non-numeric text,
     * including an empty string. Formatting uses the device's default time zone and an English
     * locale.
     */
    public static String formatTimestamp(String seconds, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(seconds) * 1000);
        return simpleDateFormat.format(calendar.getTime());
    }

    // Server base URLs are provided by the native library.
    public static native String getValue();

    /**
     * Base URL of the second server, also supplied by the native library.
     */
    public static native String getValue2();

    /**
     * Copies the favorite flag and position from type-1 favorites onto the matching live
     * categories, stores the list, then opens MainActivity and finishes. The observer is tied to
     * this activity, which finishes inside the first callback.
     */
    private void loadChannelsAndOpenMain(final List<LiveCategory> list) {
        // The type is set before getFavorites is read; the loop also checks each item's type, so
        // only type-1 entries are applied.
        this.favoriteDao.setType(1);
        this.favoriteDao.getFavorites().observe(this, new Observer<List<FavoriteItem>>() {
            @Override
            public void onChanged(List<FavoriteItem> favorites) {
                if (favorites != null) {
                    for (FavoriteItem favoriteItem : favorites) {
                        for (LiveCategory liveCategory : list) {
                            // Category ids are compared through toString because favorite item ids
                            // are strings; each favorite is checked against every category.
                            if (favoriteItem.getItemId().equals(liveCategory.getId().toString()) && favoriteItem.getType() == 1) {
                                liveCategory.setFavorite(favoriteItem.isFavorite());
                                liveCategory.setPosition(favoriteItem.getPosition());
                            }
                        }
                    }
                }
                // Runs even when favorites is null, so the categories are stored and the main
                // screen opens either way.
                SplashScreen.this.channelDao.insertAll(list);
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                SplashScreen.this.startActivity(intent);
                SplashScreen.this.finish();
            }
        });
    }

    private void loadVodCategories(final List<CategoryItem> list) {
        // Adds a "Favorite" category with id "-1" at the front of the catalog's own list before it
        // is stored.
        list.add(0, new CategoryItem("-1", "Favorite", 0, false, 0));
        // loadChannelsAndOpenMain sets type 1 on this same DAO one second later, through the delay
        // in syncAndProceed.
        this.favoriteDao.setType(2);
        this.favoriteDao.getFavorites().observe(this, new Observer<List<FavoriteItem>>() {
            @Override
            public void onChanged(List<FavoriteItem> favorites) {
                if (favorites != null) {
                    for (FavoriteItem favoriteItem : favorites) {
                        for (CategoryItem categoryItem : list) {
                            if (favoriteItem.getItemId().equals(categoryItem.getId()) && favoriteItem.getType() == 2) {
                                // For VOD categories the locked flag and position are merged, not
                                // the favorite flag.
                                categoryItem.setLocked(favoriteItem.isLocked());
                                categoryItem.setPosition(favoriteItem.getPosition());
                            }
                        }
                    }
                }
                SplashScreen.this.categoryDao.insertAll(list);
            }
        });
    }

    private void loadSavedCredentials() {
        // A non-empty saved username triggers an automatic login with the saved pair; otherwise
        // the form is shown.
        if (PrefUtils.getString("username").length() != 0) {
            this.usernameEditBox.setText(PrefUtils.getString("username"));
            this.passwordEditBox.setText(PrefUtils.getString("password"));
            showLoading();
            checkServerAndActivate();
            return;
        }
        showActivationForm();
    }

    /**
     * Request code 1 is the code checked in onRequestPermissionsResult.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.RECEIVE_BOOT_COMPLETED"}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.RECEIVE_BOOT_COMPLETED"}, 1);
        }
    }

    private void showActivationForm() {
        // Hides the spinner, shows the form and moves focus to the username field; this is the
        // common end of every failed attempt.
        this.mLoading.setVisibility(View.GONE);
        this.act_layout.setVisibility(View.VISIBLE);
        this.usernameEditBox.requestFocus();
    }

    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is requested only when a manager is
        // available.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    private void showLoading() {
        // Opposite of showActivationForm: the spinner takes focus and the form is hidden while a
        // request runs.
        this.mLoading.setVisibility(View.VISIBLE);
        this.mLoading.requestFocus();
        this.act_layout.setVisibility(View.GONE);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Issues six requests: live, VOD and series categories, VOD streams, live streams and series.
     * zip waits for one result from each, then builds a CatalogResponse. If any request fails the
     * whole zip fails, and onError shows the not_online toast and the form.
     */
    public void loadCatalog() {
        StreamApi streamApi = RetrofitClient.getRetrofit().create(StreamApi.class);
        // subscribeOn sends the requests to the io scheduler wherever it sits in the chain, and
        // observeOn delivers onNext and onError on the main thread, where the DAO calls and UI
        // updates run.
        Observable.zip(streamApi.fetchLiveCategories(RequestParams.forAction("get_live_categories")), streamApi.fetchVodCategories(RequestParams.forAction("get_vod_categories")), streamApi.fetchSeriesCategories(RequestParams.forAction("get_series_categories")), streamApi.fetchVodStreams(RequestParams.forAction("get_vod_streams")), streamApi.fetchLiveStreams(RequestParams.forAction("get_live_streams")), streamApi.fetchSeries(RequestParams.forAction("get_series")), CatalogResponse::new).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new io.reactivex.Observer<CatalogResponse>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(CatalogResponse catalogResponse) {
                // Streams and series are stored first; category lists go through syncAndProceed,
                // where they are merged with favorites.
                SplashScreen.this.liveStreamDao.insertAll(catalogResponse.getLiveStreams());
                SplashScreen.this.vodStreamDao.insertAll(catalogResponse.getVodStreams());
                SplashScreen.this.seriesDao.insertAll(catalogResponse.getSeries());
                SplashScreen.this.liveCategoryDao.insertAll(catalogResponse.getSeriesCategories());
                SplashScreen.this.syncAndProceed(catalogResponse);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.getLocalizedMessage();
                SplashScreen.this.showToast(SplashScreen.this.getString(R.string.not_online));
                SplashScreen.this.showActivationForm();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        // Every DAO comes from the injected factory, so these lines depend on inject having run.
        this.channelDao = ViewModelProviders.of(this, this.viewModelFactory).get(ChannelDao.class);
        this.categoryDao = ViewModelProviders.of(this, this.viewModelFactory).get(CategoryDao.class);
        this.liveStreamDao = ViewModelProviders.of(this, this.viewModelFactory).get(LiveStreamDao.class);
        this.vodStreamDao = ViewModelProviders.of(this, this.viewModelFactory).get(VodStreamDao.class);
        this.liveCategoryDao = ViewModelProviders.of(this, this.viewModelFactory).get(LiveCategoryDao.class);
        this.seriesDao = ViewModelProviders.of(this, this.viewModelFactory).get(SeriesDao.class);
        this.favoriteDao = ViewModelProviders.of(this, this.viewModelFactory).get(FavoriteDao.class);
        // Opens the private "user_info" preferences and its editor as PrefUtils statics; this
        // happens before loadSavedCredentials, which is the first reader of these preferences.
        PrefUtils.editor = (PrefUtils.preferences = getSharedPreferences("user_info", MODE_PRIVATE)).edit();
        this.showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it.
                SplashScreen.this.passwordEditBox.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            }
        });
        // From M onward, loading waits for the permission result; on older versions permissions
        // are granted at install, so loading starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        } else {
            loadSavedCredentials();
        }
    }

    @OnClick
    public void onPasswordClicked(View view) {
        // Opens the soft keyboard for the clicked view.
        showKeyboard(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result is checked; an empty array from a cancelled request or a
            // denial closes the screen.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                loadSavedCredentials();
            }
        }
    }

    @OnClick
    public void onUsernameClicked(View view) {
        showKeyboard(view);
    }

    @OnClick
    public void startActivate() {
        // Nothing happens if either field is blank after trimming.
        if (this.usernameEditBox.getText().toString().trim().isEmpty() || this.passwordEditBox.getText().toString().trim().isEmpty()) {
            return;
        }
        // Trimmed credentials are saved before the login so the next launch can replay them
        // automatically.
        PrefUtils.putString("username", this.usernameEditBox.getText().toString().trim());
        PrefUtils.putString("password", this.passwordEditBox.getText().toString().trim());
        PrefUtils.putBoolean("activation_type", true);
        PrefUtils.putBoolean("runOnStartUp", false);
        showLoading();
        // The loading message stays visible even if the form is shown again, because
        // showActivationForm does not hide it.
        showMessage(getResources().getString(R.string.loading));
        checkServerAndActivate();
    }

    /**
     * VOD categories are merged and stored at once. Live categories and the move to MainActivity
     * follow 1000 ms later through a Handler on the main looper, since onNext runs on the main
     * thread.
     */
    private void syncAndProceed(final CatalogResponse catalogResponse) {
        loadVodCategories(catalogResponse.getVodCategories());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashScreen.this.loadChannelsAndOpenMain(catalogResponse.getLiveCategories());
            }
        }, 1000L);
    }

    private void showMessage(String message) {
        this.messageTxtView.setText(message);
        // Made visible alongside either the spinner or the form; nothing here hides it again.
        this.messageTxtView.setVisibility(View.VISIBLE);
    }
}
