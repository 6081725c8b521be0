package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.sihai.lianxianlaile.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKWrapper {

    /**
     * Log tag used by nearly every log call in this class; showNativeBanner and remotecfg each log
     * once under their own tags.
     */
    public static final String TAG = "连线来了";

    /**
     * Context used for every ad object, layout inflation, asset read and package lookup.
     * setGLSurfaceView sets it and init sets it again, so it is null until the first of those
     * runs.
     */
    private Context mainActive = null;



    /**
     * Assigned only by loadSDKClass. Until then it is null, and every for-each forward below
     * throws NullPointerException, so setGLSurfaceView has to run before init or any lifecycle
     * call.
     */
    private List<SDKClass> sdkClasses;//定义列表sdkClasses存储SDKClass类型的对象

    /**
     * Created lazily on the first getInstance call, so every ad callback that calls back through
     * getInstance works on this same object and its flags.
     */
    private static SDKWrapper mInstance = null;

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }
    /**
     * Static so that getInstance callers and the ad callbacks reach one activity. Its adInit,
     * bannerY and isSmall fields and its JSFun bridge steer the ad code.
     */
    private static AppActivity appActivity;


    /**
     * Stores both references, then forwards init to each loaded SDKClass. sdkClasses must already
     * be loaded, or the loop throws.
     */
    public void init(Context activity,AppActivity activityapp) {

        mainActive = activity;

        appActivity = activityapp;
        for (SDKClass sdkc : sdkClasses) {
            sdkc.init(activity);
        }
        //开启广告
        Log.e(TAG, "init: 200dp ::"+dip2px(200) );


        // new Handler() binds to the calling thread's Looper. The check on appActivity.adInit
        // happens once, 500 ms later; if it is still false then, none of the four ads is created
        // here and nothing in this method retries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //广告配置成功后再初始化广告
                if(appActivity.adInit){
                    Log.e(TAG, "run: 初始化广告" );
                    SDKWrapper.getInstance().createInsertAd();
                    SDKWrapper.getInstance().createNativeAdvance();
                    SDKWrapper.getInstance().createVideoAd();
                    SDKWrapper.getInstance().createNative_Banner_Big();
                }
            }
        },500);


    }

    //AutoBanner==========================================START===================================
    AQuery mAQuery_banner;
    /**
     * Root of the standard-banner overlay. It is inflated and added to the activity once, on the
     * first createBannerAd, and reused afterwards.
     */
    View view_banner;
    /**
     * Written only by bannerState, as the inverse of its argument. While it is true,
     * createBannerAd neither reshows nor reloads an existing banner.
     */
    private boolean isShowNative = false;


    /**
     * Container the banner SDK renders into; loadBanner empties it before every request.
     */
    FrameLayout mBannerContainer;
    /**
     * Has two paths. Once mAdBanner exists, a call only reshows and reloads the banner, and it
     * does nothing at all while isShowNative is true. The first call inflates the overlay,
     * positions it, sets its starting visibility from isShowNative, creates the banner object and
     * loads it.
     */
    void createBannerAd(){
        //刷新广告

        if(mAdBanner != null){
            //未展示原生广告时
            if(!isShowNative) {
                //展示标准banner
                //显示广告 banner
                view_banner.setVisibility(View.VISIBLE);
                //刷新
                loadBanner();
            }

            // Returning here keeps the overlay from being inflated and added a second time on
            // later refreshes.
            return;
        }

        // view_banner and mAdBanner are both set on this path, so when mAdBanner is null on entry,
        // the overlay has not been built yet either.
        if (view_banner==null){
            view_banner = LayoutInflater.from(AppActivity.gActivity).inflate(R.layout.activity_banner, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            // The overlay fills the whole content area on top of the existing views. Where the
            // banner sits inside it comes from the layout plus the translation below.
            appActivity.addContentView(view_banner, params);

            mBannerContainer = view_banner.findViewById(R.id.banner_ad_container);

            // Moves the container down by appActivity.bannerY pixels; for example, 300 places it
            // 300 px lower than the layout puts it.
            view_banner.findViewById(R.id.banner_ad_container).setTranslationY(appActivity.bannerY);

            //未展示原生广告时显示
            if(!isShowNative){
                view_banner.setVisibility(View.VISIBLE);
            }else{
                //原生广告展示中则隐藏
                view_banner.setVisibility(View.GONE);
            }


            //广告初始化
            mAdBanner = new MMAdBanner(getContext(), "7cf936becbd1521fe64b6210bc545f2e");
            // onCreate runs once, right after construction and before the first load; later
            // refreshes reuse the same object.
            mAdBanner.onCreate();
        }


        // Reached only on the first call, after the setup above; later calls load from the early
        // branch instead.
        loadBanner();


    }
    //广告信息

    //banner对象
    MMAdBanner mAdBanner;
    //是否已经关闭了banner
    boolean isClosed;
    /**
     * Removing the old views first keeps a reload from stacking a second banner in the container.
     * It asks for a banner with a 640x320 image and a 600x90 view, rendered into mBannerContainer
     * inside appActivity.
     */
    private void loadBanner(){
        mBannerContainer.removeAllViews();
        MMAdConfig mmAdConfig = new MMAdConfig();
        //支持deeplink
        mmAdConfig.supportDeeplink = true;
        //设置本地图片宽高  单位px
        mmAdConfig.imageWidth = 640;
        mmAdConfig.imageHeight = 320;
        mmAdConfig.viewWidth = 600;
        mmAdConfig.viewHeight = 90;
        //设置banner容器
        mmAdConfig.setBannerContainer(mBannerContainer);
        mmAdConfig.setBannerActivity(appActivity);
        mAdBanner.load(mmAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                //加载成功
                if (ads != null && ads.size() > 0) {
                    // Only the first returned ad is kept. A later successful load overwrites
                    // mBannerAd, and showBannerAd then shows the new one.
                    mBannerAd = ads.get(0);
                    //显示广告  需要在onBannerAdLoaded回调成功以后调用
                    showBannerAd();
                }
            }
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // A load failure is only logged; the next attempt comes from the next refBanner
                // call or the native-banner fallback.
                Log.e(TAG, "onBannerAdLoadError: banner加载失败" );
            }

        });
    }
    //广告对象
    MMBannerAd mBannerAd;
    /**
     * Called only from onBannerAdLoaded after mBannerAd is assigned, so it is non-null here.
     */
    private void showBannerAd(){
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                //banner展示成功
                Log.e(TAG, "onBannerAdLoadError: banner显示成功" );
            }

            @Override
            public void onAdClicked() {
                //banner点击
                Log.e(TAG, "onBannerAdLoadError: banner点击" );
            }

            @Override
            public void onAdDismissed() {
                //banner关闭
                Log.e(TAG, "onBannerAdLoadError: banner" );
                // isClosed makes refBanner skip for 30 seconds after the user dismisses the
                // banner. The posted runnable clears it. If there are two dismissals 10 s apart,
                // the first timer clears the flag 20 s after the second one.
                isClosed = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClosed = false;
                    }
                },30000);

            }

            @Override
            public void onAdRenderFail(int position, String des) {
                //banner渲染失败
                Log.e(TAG, "onBannerAdLoadError: banner渲染失败" );
            }
        });
    }

    /**
     * Hides only the overlay. The loaded ad object stays in mBannerAd, and createBannerAd can show
     * it again.
     */
    void hideBanner(){
        if(view_banner != null){
            //隐藏标准banner
            view_banner.setVisibility(View.GONE);
        }
    }

    //======================原生bannner===START============
    //是否展示
    private boolean showBanner = true;
    //是否是空白原生
    private boolean isBannerBlank = true;
    /**
     * True while a 30-second delayed reload of the full-screen native is scheduled. During that
     * window createNativeAdvance returns early, and showNativeAd, when isAudit is set, shows the
     * big native instead.
     */
    boolean nativeReloadPending;
    /**
     * Native-banner overlay, inflated once by createNative_Banner from one of two layouts.
     */
    View view_native_banner;
    MMAdFeed mmAdFeed_banner;
    /**
     * Most recently loaded native-banner ad. Success replaces it, while failure callbacks leave it
     * as it was.
     */
    MMFeedAd mAd_banner;
    boolean isNativeBanner = true;
    //原生广告关闭按钮延时显示（秒），来自远程配置
    double nativeCloseDelayTime = 2;
    /**
     * Created with the singleton, so it posts to the Looper of the thread that first called
     * getInstance. Only the close-button delay in showNativeAd uses it.
     */
    Handler handler = new Handler();
    //原生banner是否展示中
    boolean nativeBannerShowing = false;

    /**
     * The first call picks the layout from isBannerBlank, which parseCfg sets from remote config.
     * A config that arrives after this first call cannot change the layout already inflated. The
     * container starts hidden at bannerY, and every call then requests a fresh ad.
     */
    void createNative_Banner() {
        //刷新广告
        if(view_native_banner == null){
            if(isBannerBlank){
                //是空白banner
                view_native_banner = LayoutInflater.from(getContext()).inflate(R.layout.activity_native_advance_text_icon_512_512_blank, null);
            }else{
                //非空白banner
                view_native_banner = LayoutInflater.from(getContext()).inflate(R.layout.activity_native_advance_text_icon_512_512, null);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            appActivity.addContentView(view_native_banner, params);


            view_native_banner.findViewById(R.id.native_ad_container_banner).setVisibility(View.GONE);

            view_native_banner.findViewById(R.id.native_ad_container_banner).setTranslationY(appActivity.bannerY);

            //广告初始化
            mmAdFeed_banner = new MMAdFeed(getContext(), "b89aa157083934bb5c588da006513d8f");
            mmAdFeed_banner.onCreate();
        }

        // After bannerState(false), the overlay is kept hidden, but the load below still runs so
        // an ad is ready for the next show.
        if(!showBanner){
            view_native_banner.setVisibility(View.GONE);
        }

        if(mmAdFeed_banner != null){
            //刷新
            loadNativeBanner();
        }
    }
    /**
     * Requests one 480x320 feed ad. An empty list and a load error both hide the container and
     * fall back to createBannerAd. On success the container is hidden and showNativeBanner binds
     * the ad and shows it again.
     */
    private void loadNativeBanner(){
        MMAdConfig mmAdConfig = new MMAdConfig();
        /** 设置本地原生广告图片宽高  单位px*/
        mmAdConfig.imageWidth = 480;
        mmAdConfig.imageHeight = 320;
        mmAdConfig.adCount = 1;
        mmAdFeed_banner.load(mmAdConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                //加载成功，返回广告列表
                if(ads == null || ads.size() == 0){
                    // -100 is only recorded in the shared mAdError field and logged; nothing
                    // branches on it.
                    mAdError = new MMAdError(-100);
                    Log.e(TAG, "onFeedAdLoaded: 原生bannerload失败: " + new MMAdError(-100).toString());
                    createBannerAd();
                }else{
                    // 成功加载到原生信息流广告，渲染广告
                    //绑定数据到UI
                    mAd_banner = ads.get(0);
                    Log.e(TAG, "onFeedAdLoaded: 原生bannerload成功: " + mAd_banner.toString());
                    // The container is hidden before showNativeBanner so that it becomes visible
                    // only after the new ad's views are bound.
                    view_native_banner.findViewById(R.id.native_ad_container_banner).setVisibility(View.GONE);
                    showNativeBanner();
                }

            }
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                Log.e(TAG, "onFeedAdLoaded: 原生bannerload失败: " );
                //失败：error
                view_native_banner.findViewById(R.id.native_ad_container_banner).setVisibility(View.GONE);
                createBannerAd();
            }
        });
    }

    /**
     * If an ad is held, it shows the native banner, hides the standard one, fills the image,
     * description, CTA and close button, and registers the views for tracking. With no ad, it
     * hides the container and falls back to the standard banner.
     */
    void showNativeBanner(){
        if (mAd_banner != null){
            //请求成功
            nativeBannerShowing = true;
            view_native_banner.findViewById(R.id.native_ad_container_banner).setVisibility(View.VISIBLE);
            //隐藏标准banner
            hideBanner();

            // The icon URL is preferred; the first entry of the image list is the fallback. If
            // neither exists, the ImageView keeps whatever it showed before. The lookup goes
            // through the activity, so it finds the first view with that id in any added overlay.
            if(mAd_banner.getIcon() != null && mAd_banner.getIcon().mImageUrl != null){
                Log.e("bannerr", "showNativeBanner: "+mAd_banner.getIcon().mImageUrl );

                showImage( mAd_banner.getIcon().getUrl(),appActivity.findViewById(R.id.icon_iv));

            }else{
                if(mAd_banner.getImageList() != null && mAd_banner.getImageList().size()>0) {
                    showImage(mAd_banner.getImageList().get(0).getUrl(),appActivity.findViewById(R.id.icon_iv));
                }
            }
            TextView nativeAdTitle = view_native_banner.findViewById(R.id.title_tv);
            TextView nativeAdDesc = view_native_banner.findViewById(R.id.desc_tv);
            Button nativeAdAction = view_native_banner.findViewById(R.id.action_bn);
            ImageView close_iv = view_native_banner.findViewById(R.id.banner_close);
            nativeAdDesc.setText(mAd_banner.getDescription() != null ? mAd_banner.getDescription() : "");

            // Loads the close icon through Glide from an android.resource URI built from the
            // package name and the drawable id, instead of setting the drawable directly.
            showImage("android.resource://com.sihai.lianxianlaile.mi/" + R.drawable.close, close_iv);
            close_iv.setClickable(true);
            // Closing hides both the native and the standard banner and blocks refBanner for 30
            // seconds through isClosed. nativeBannerShowing is left as it was.
            close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideBanner();
                    view_native_banner.findViewById(R.id.native_ad_container_banner).setVisibility(View.GONE);
                    isClosed = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClosed = false;
                        }
                    },30000);


                }
            });



            //绑定各元素
            ViewGroup adLogoBox_native_banner = view_native_banner.findViewById(R.id.native_ad_container_banner);
            //绑定整个信息流广告模块节点

            ViewGroup clickableBox_native_banner = view_native_banner.findViewById(R.id.re2);
            //可点击区域
            View actionBn_native_banner= view_native_banner.findViewById(R.id.action_bn);
            //广告动作按钮
            List<View> clickableViews_native_banner = new ArrayList<>();
            // The whole native container goes in as the one clickable view, and the action button
            // is the only creative view.
            clickableViews_native_banner.add(adLogoBox_native_banner);
            List<View> creativeViews_native_banner = new ArrayList<>();
            creativeViews_native_banner.add(actionBn_native_banner);
            //广告容器LayoutParams
            FrameLayout.LayoutParams logoParams_native_banner = new FrameLayout.LayoutParams(0, 0);


            // Here the container is passed as the second argument and R.id.re2 as the third. The
            // big and full-screen natives pass their container and box in the opposite order.
            mAd_banner.registerView(getContext(), adLogoBox_native_banner, clickableBox_native_banner, clickableViews_native_banner, creativeViews_native_banner, logoParams_native_banner,//动态广告Logo的LayoutParams
                    new MMFeedAd.FeedAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFeedAd ad) {
                            //广告展现回调
                            Log.e(TAG, " oppo原生banner广告 展示");
                        }
                        @Override
                        public void onAdClicked(MMFeedAd ad) {
                            //广告点击回调
                            Log.e(TAG, " oppo原生banner广告 点击");
                            // adClicked is shared by all three native ads, so it only says that
                            // some native ad was clicked.
                            adClicked = true;

                        }

                        @Override
                        public void onAdError(MMFeedAd ad, MMAdError error) {



                            //广告异常回调
                            Log.e(TAG,"原生banner是啊比，加载普通banner");
                            // On a render error the native banner stops counting as showing, so
                            // bannerState(true) may show the standard banner again, and
                            // createBannerAd loads one now.
                            nativeBannerShowing = false;
                            view_native_banner.findViewById(R.id.native_ad_container_banner).setVisibility(View.GONE);
                            createBannerAd();
                        }
                    }, null);
            // Falls back to a fixed Chinese label when the ad has no call-to-action text.
            nativeAdAction.setText(mAd_banner.getCTAText() != null ? mAd_banner.getCTAText() : "立即查看");
        }else{
            // This branch is reached when showNativeBanner is called before any successful load;
            // the standard banner stands in.
            Log.e(TAG,"原生banner广告过时，加载普通banner");
            nativeBannerShowing = false;
            view_native_banner.findViewById(R.id.native_ad_container_banner).setVisibility(View.GONE);
            //刷新
            createBannerAd();
        }
    }




    /**
     * Refresh entry point. It does nothing for 30 seconds after a user close. Otherwise it tries
     * the native banner first, and that path falls back to the standard banner on its own.
     */
    void refBanner(){
        if(isClosed){
            return;
        }else{
            //开启刷新回调
            createNative_Banner();
        }



    }
    /**
     * One switch for both banner overlays. bannerState(true) sets isShowNative=false and
     * showBanner=true, shows the native overlay, and shows the standard one only while no native
     * banner is showing. bannerState(false) hides both and stops createBannerAd from refreshing.
     */
    void bannerState(boolean show){
        isShowNative = !show;
        this.showBanner = show;
        if(show){
            //播放广告，展示banner
            if(view_banner != null && !nativeBannerShowing){
                view_banner.setVisibility(View.VISIBLE);
            }
            if(view_native_banner != null){
                view_native_banner.setVisibility(View.VISIBLE);
            }
        }else{
            if(view_banner != null){
                view_banner.setVisibility(View.GONE);
            }
            if(view_native_banner != null){
                view_native_banner.setVisibility(View.GONE);
            }
        }

    }

    //======================原生bannner===END============
    //AutoBanner==========================================END===================================

    //==============SAFT==============START============

    private int dip2px(float dpValue) {
        // Converts dp to px with rounding to the nearest integer for positive input. For example,
        // at density 2.75, 200 dp gives 200*2.75+0.5 = 550.5, which truncates to 550.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The Glide request is tied to appActivity's lifecycle. The catch only covers exceptions
     * thrown while the request is being built or started, and such an exception is logged, not
     * rethrown.
     */
    private void showImage(String url,ImageView img) {
        try{
            //通过url加载图片到imageview中
            Glide.with(appActivity).load(url).into(img);
        }catch (Exception e){
            //图片加载可能异常
            Log.e(TAG, "loadImg Exception",e);
        }
    }

    //==============SAFT==============END============

    //==============视频广告START======================
    MMAdRewardVideo mmAdRewardVideo;
    /**
     * Creates the reward-video object only once, then always requests an ad. Both startup and
     * playVideo use it when no ad is ready.
     */
    void createVideoAd(){
        if(mmAdRewardVideo==null){
            mmAdRewardVideo = new MMAdRewardVideo(getContext(),"34a6e5f112cd5e4a3fe3cc1cd192744b");
            mmAdRewardVideo.onCreate();
        }
        loadVideo();
    }
    /**
     * Requests a 1080x1920 reward video for appActivity. Every outcome is reported to script as
     * JSFun("videoload", 1) on success or 0 on a null ad or an error, and a loaded ad replaces
     * mAdVideo.
     */
    private void loadVideo(){
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        mmAdConfig.setRewardVideoActivity(appActivity);
        mmAdRewardVideo.load(mmAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad){
                //加载video广告成功
                if(ad!= null){
                    mAdVideo = ad;
                    //通知前端视频加载成功
                    appActivity.JSFun("videoload",1);
                }else{
                    MMAdError mmAdError = new MMAdError(-100);
                    Log.e(TAG, "onRewardVideoAdLoaded: 视频请求失败"+mmAdError.toString());
                    //通知前端视频加载失败
                    appActivity.JSFun("videoload",0);
                }

            }
            @Override
            public void onRewardVideoAdLoadError(MMAdError error){
                Log.e(TAG, "onRewardVideoAdLoaded: 视频请求失败"+error);
                //通知前端视频加载失败
                appActivity.JSFun("videoload",0);
            }
        });
    }

    /**
     * Reward marker. onAdShown resets it to 0, completion or reward sets it to 100, and onAdClosed
     * reports 1 only when it is 100 at that moment.
     */
    private int videoPlay = 0;
    boolean videoPlaying;
    MMRewardVideoAd mAdVideo;
    /**
     * If an ad is ready, it installs the listener and shows it. If not, it only starts a load:
     * script then receives a videoload result but no video result for this call.
     */
    void playVideo(){
        if(mAdVideo != null){
            //展示视频
            mAdVideo.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    //广告展示成功
                    Log.e(TAG, "onAdShown: 视频展示成功" );
                    // Clearing mAdVideo on show keeps the same ad from being shown twice. A new ad
                    // comes only from loadVideo, which the close and error callbacks call.
                    videoPlay = 0;
                    mAdVideo = null;
                }

                @Override
                public void onAdClicked(MMRewardVideoAd ad) {
                    Log.e(TAG, "video ad clicked!");

                }

                // A playback error reports JSFun("video", 0) at once and requests the next ad;
                // videoPlay is not consulted on this path.
                @Override
                public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                    //广告
                    Log.e(TAG, "video ad play onAdError!");

                    //通知前端视频展示失败
                    appActivity.JSFun("video",0);

                    if(mmAdRewardVideo != null){
                        loadVideo();
                    }

                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd ad) {
                    Log.e(TAG, "video ad play compelete!");
                    //标记视频播放完成
                    videoPlay = 100;
                }

                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    //视频关闭后通知前端
                    Log.e(TAG, "video ad onAdClosed!");
                    // java.util.Timer runs the task on its own background thread 500 ms later, and
                    // videoPlay is read at that time. A reward reached gives 100 and
                    // JSFun("video", 1); a video closed early gives 0 and JSFun("video", 0). Each
                    // close creates a new Timer.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            appActivity.JSFun("video",videoPlay == 100?1:0);
                            //重新加载视频
                            if(mmAdRewardVideo != null){
                                loadVideo();
                            }
                        }
                    },500);

                    // Cleared right away, not when the delayed report runs.
                    videoPlaying = false;
                }

                @Override
                public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {

                    Log.e(TAG, "video ad onAdReward!");
                    //标记奖励达成
                    videoPlay = 100;

                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd ad) {
                    // Skipping does not change videoPlay, so it keeps whatever value the show,
                    // complete or reward callbacks left in it.
                    Log.e(TAG, "video ad onAdVideoSkipped!");
                    videoPlaying = false;
                }
            });
            mAdVideo.showAd(appActivity);
        }else{
            createVideoAd();
        }
    }
    /**
     * Requests a new ad even if one is already held; a successful load replaces mAdVideo.
     */
    void reLoadVideo(){
        if(mmAdRewardVideo != null){
            loadVideo();
        }else{
            createVideoAd();
        }
    }
    //==============视频广告END======================

    //==============插屏广告START====================
MMAdInterstitial mInterstitialAd;
    /**
     * Unlike the other create methods, this one always builds a new interstitial object, replacing
     * any earlier one, and then loads.
     */
    void createInsertAd(){
        mInterstitialAd = new MMAdInterstitial(getContext(), "d5f71fdd53c69d6cdc968daccde3a459");
        mInterstitialAd.onCreate();
        loadInsertAd();
    }

    MMInterstitialAd mmInterstitialAd;
    /**
     * Creates the object only if it is missing. On success the first returned ad goes into
     * mmInterstitialAd for showInsertAd. A failure is only logged, and the next attempt comes from
     * showInsertAd.
     */
    void loadInsertAd(){
        if(mInterstitialAd == null){
            mInterstitialAd = new MMAdInterstitial(getContext(), "d5f71fdd53c69d6cdc968daccde3a459");
            mInterstitialAd.onCreate();
        }
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;

        mmAdConfig.viewWidth = 450;
        mmAdConfig.viewHeight = 300;

        /** 设置插屏广告Activity，用来展示dialog类型窗口 */
        mmAdConfig.setInsertActivity(AppActivity.gActivity);



        mInterstitialAd.load(mmAdConfig, new MMAdInterstitial.InsertAdListener() {
            @Override
            public void onInsertAdLoaded(List<MMInterstitialAd> ads) {
                //加载成功
                if(ads != null && ads.size() > 0){
                    mmInterstitialAd = ads.get(0);

                    Log.e(TAG, "onInsertAdLoaded: 插屏加载成功！！！" );
                }else{
                    Log.e(TAG, "onInsertAdLoaded: 插屏加载失败：：："+new MMAdError(-100) );
                }

            }

            @Override
            public void onInsertAdLoadError(MMAdError error) {
                //加载失败
                Log.e(TAG, "onInsertAdLoaded: 插屏加载失败：：："+error );
            }
        });
    }
    /**
     * Holds the last feed error, or a -100 placeholder for an empty list. The native load
     * callbacks write it, and only their own log lines read it.
     */
    MMAdError mAdError;
    /**
     * With no ready ad, it starts a load and shows the big native in its place. With an ad, it
     * shows the ad, and on dismiss it shows the big native and reloads. mmInterstitialAd is not
     * cleared after showing; only a later successful load replaces it.
     */
    void showInsertAd(){
        Log.e(TAG, "showInsertAd: 展示插屏" );

        if(mmInterstitialAd != null){
            //展示

            mmInterstitialAd.show(new MMInterstitialAd.AdInsertActionListener() {
                @Override
                public void onAdShow() {
                    Log.e(TAG, "onAdShow: 插屏展示成功" );
                    //广告展示成功
                }

                @Override
                public void onAdClicked() {
                    Log.e(TAG, "onAdShow: 插屏点击成功" );
                    //广告点击
                }

                @Override
                public void onAdDismissed() {
                    Log.e(TAG, "onAdShow: 插屏关闭" );
                    //广告消失
                    showNative_Banner_Big();
                    //重新加载插屏广告
                    loadInsertAd();
                }

                @Override
                public void onAdRenderFail(int position, String des) {
                    Log.e(TAG, "onAdShow: 插屏渲染失败" );
                    //渲染失败
                }
            });
        }else{
            // The load is asynchronous, so the big native shown next is the only ad this call can
            // display.
            loadInsertAd();
            showNative_Banner_Big();
        }


    }
    //==============插屏广告END======================

    //==============原生广告START====================
    MMAdFeed mmAdFeed_banner_big;
    /**
     * Second feed with its own ad unit. It is used only after the primary big feed returns nothing
     * or fails.
     */
    MMAdFeed mmAdFeed_banner_big_copy;

    MMFeedAd mAd_banner_big;
    View view_native_banner_big;
    AQuery mAQuery_banner_big;
    /**
     * True for 30 seconds after hideNative_Banner_Big, or after a close in audit mode. Meanwhile
     * createNative_Banner_Big returns early, and, with isAudit set, showNative_Banner_Big does
     * nothing.
     */
    boolean nativeBigReloadPending;
    /**
     * The first call inflates the big-native overlay, hides it, creates the primary feed and loads
     * it. Later calls reload through the primary feed unless a delayed reload is already pending.
     */
    void createNative_Banner_Big(){
        //刷新广告
        if(mmAdFeed_banner_big != null){
            if(nativeBigReloadPending){
                return;
            }
            loadNative_banner_big(mmAdFeed_banner_big);
        }else{
            //大图原生布局
            view_native_banner_big = LayoutInflater.from(AppActivity.gActivity).inflate(R.layout.activity_native_advance_text_icon_512_512_big, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            appActivity.addContentView(view_native_banner_big, params);
            mAQuery_banner_big = new AQuery(view_native_banner_big);
            //隐藏布局
            view_native_banner_big.findViewById(R.id.native_ad_container_banner_big).setVisibility(View.GONE);

            //初始化广告
            mmAdFeed_banner_big = new MMAdFeed(getContext(), "3d0875ebf46aebbb561eca4df43c0eca");
            mmAdFeed_banner_big.onCreate();
            Log.e(TAG, "createNativeAdvance:   "+mmAdFeed_banner_big.toString() );


            //加载广告
            loadNative_banner_big(mmAdFeed_banner_big);
        }


    }

    /**
     * Creates the copy feed once and then loads through the shared loader.
     */
    void createNative_Banner_Big_copy(){
        if(mmAdFeed_banner_big_copy == null){
            mmAdFeed_banner_big_copy = new MMAdFeed(getContext(), "389a67bf6563d9fe099fe344a98aac2c");
            mmAdFeed_banner_big_copy.onCreate();
        }
        loadNative_banner_big(mmAdFeed_banner_big_copy);
    }
    /**
     * Loader shared by both big feeds. The listener compares the feed that made this request with
     * the copy, so a failure on the primary tries the copy once and a failure on the copy stops
     * there. For example: the primary returns an empty list, the copy loads, the copy errors, and
     * there is no further attempt. Success only stores mAd_banner_big; showNative_Banner_Big
     * displays it later.
     */
    private void loadNative_banner_big(MMAdFeed mmAdFeed){
        MMAdConfig mmAdConfig = new MMAdConfig();
        /** 设置本地原生广告图片宽高  单位px*/
        mmAdConfig.imageWidth = 480;
        mmAdConfig.imageHeight = 320;
        mmAdConfig.adCount = 1;
        mmAdFeed.load(mmAdConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                if(ads == null || ads.size() == 0){
                    // A failure leaves any earlier mAd_banner_big in place, so the last good ad
                    // can still be shown afterwards.
                    view_native_banner_big.findViewById(R.id.native_ad_container_banner_big).setVisibility(View.GONE);
                    //切换下一个账号继续加载广告
                    if(mmAdFeed != mmAdFeed_banner_big_copy) createNative_Banner_Big_copy();
                    Log.e(TAG, "onFeedAdLoaded: big失败: "+new MMAdError(-100).toString() );
                }else{
                    mAd_banner_big = ads.get(0);
                    Log.e(TAG, "onFeedAdLoaded: big成功: " );
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                //加载失败
                view_native_banner_big.findViewById(R.id.native_ad_container_banner_big).setVisibility(View.GONE);
                //切换下一个账号继续加载广告
                if(mmAdFeed != mmAdFeed_banner_big_copy) createNative_Banner_Big_copy();
                Log.e(TAG, "onFeedAdLoaded: big失败: "+error.toString() );
            }
        });
    }

    /**
     * It does nothing while a delayed reload is pending in audit mode, and in small mode it only
     * restores the banners. Otherwise it shows the held big ad over hidden banners, or, with no
     * ad, hides the overlay and schedules a reload.
     */
    void showNative_Banner_Big(){
        if(nativeBigReloadPending && SplashActivity.isAudit){
            return;
        }
        // While appActivity.isSmall is true, the big native is never shown; the regular banners
        // are shown instead.
        if(appActivity.isSmall){
            bannerState(true);
            return;
        }

        //判断原生广告是否存在
        if(mAd_banner_big != null){
            //原生广告显示
            view_native_banner_big.findViewById(R.id.native_ad_container_banner_big).setVisibility(View.VISIBLE);
            //隐藏标准banner
            bannerState(false);

            // By this point bannerState(false) has hidden both banners, so the big native is the
            // only banner-area ad on screen. Its image is taken from the first entry of the image
            // list.
            if(mAd_banner_big.getImageList() != null && mAd_banner_big.getImageList().size()>0) {
                showImage(mAd_banner_big.getImageList().get(0).getUrl(),appActivity.findViewById(R.id.icon_iv_big));
            }

            mAQuery_banner_big.id(R.id.desc_tv_big).text(mAd_banner_big.getDescription() != null ? mAd_banner_big.getDescription() : "");
            // hideNative_Banner_Big, when not in small mode, already sets nativeBigReloadPending
            // and schedules a reload 30 s later. In audit mode the check below then finds the flag
            // set and adds nothing. Otherwise the flag is cleared and a reload starts at once, and
            // the timer from hide still reloads again 30 s later.
            mAQuery_banner_big.id(R.id.banner_close_big).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //关闭大图原生
                    hideNative_Banner_Big();
                    bannerState(true);

                    //审核版本中
                    if(SplashActivity.isAudit){
                        //30秒后重新加载
                        if(!nativeBigReloadPending) {
                            nativeBigReloadPending = true;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nativeBigReloadPending = false;
                                    //重新加载广告
                                    createNative_Banner_Big();
                                }
                            }, 30000);
                        }
                    }else{
                        nativeBigReloadPending = false;
                        //重新加载广告
                        createNative_Banner_Big();
                    }

                }
            });
            // Falls back to a fixed Chinese label when the ad has no call-to-action text.
            mAQuery_banner_big.id(R.id.action_bn_big).text(mAd_banner_big.getCTAText() != null ? mAd_banner_big.getCTAText() : "立即查看");
            //绑定各元素
            ViewGroup adLogoBox_banner_big = view_native_banner_big.findViewById(R.id.re2_big);
            //绑定整个信息流广告模块节点

            ViewGroup clickableBox_banner_big = view_native_banner_big.findViewById(R.id.native_ad_container_banner_big);
            //可点击区域
            View actionBn_banner_big= view_native_banner_big.findViewById(R.id.action_bn_big);
            //广告动作按钮
            List<View> clickableViews_banner_big = new ArrayList<>();
            clickableViews_banner_big.add(adLogoBox_banner_big);
            List<View> creativeViews_banner_big = new ArrayList<>();
            creativeViews_banner_big.add(actionBn_banner_big);
            //广告容器LayoutParams
            FrameLayout.LayoutParams logoParams_banner_big = new FrameLayout.LayoutParams(0, 0);


            // The whole big container is passed as the second argument, and R.id.re2_big as the
            // third and as the only clickable view. The action button is the creative view.
            mAd_banner_big.registerView(getContext(), clickableBox_banner_big, adLogoBox_banner_big, clickableViews_banner_big, creativeViews_banner_big, logoParams_banner_big,//动态广告Logo的LayoutParams
                    new MMFeedAd.FeedAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFeedAd ad) {
                            //广告展现回调
                            Log.e(TAG, " oppo原生广告 展示");
                        }
                        @Override
                        public void onAdClicked(MMFeedAd ad) {
                            //广告点击回调
                            Log.e(TAG, " oppo原生广告 点击");
                            adClicked = true;
                        }

                        // Nothing is done on a render error, so the overlay stays visible as it
                        // is.
                        @Override
                        public void onAdError(MMFeedAd ad, MMAdError error) {
                        }
                    }, null);

        }else{
            // With no ad held, hiding also schedules the 30-second reload that will fetch one.
            Log.e(TAG,"原生big  banner广告过时");
            hideNative_Banner_Big();
        }
    }

    /**
     * In small mode it only restores the banners. Otherwise it hides the big native and, unless a
     * reload is already pending, schedules one in 30 seconds; the flag keeps repeated hides in
     * that window from adding timers. It then restores the banners.
     */
    void hideNative_Banner_Big(){

        if(appActivity.isSmall){
            bannerState(true);
            return;
        }

        if(view_native_banner_big != null){
            view_native_banner_big.findViewById(R.id.native_ad_container_banner_big).setVisibility(View.GONE);
        }
        if(!nativeBigReloadPending){
            nativeBigReloadPending = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    nativeBigReloadPending = false;
                    //重新加载广告
                    createNative_Banner_Big();
                }
            }, 30000);
        }
        bannerState(true);
    }
//==============原生广告END======================

    //==============全屏原生广告START================
    MMFeedAd mAd;
        /**
         * Set true by the click callbacks of all three native ads and not cleared anywhere in this
         * class.
         */
        boolean adClicked;

    /**
     * Primary full-screen feed. It is created with the overlay on the first createNativeAdvance,
     * so a non-null value means view_native exists too.
     */
    MMAdFeed mmAdFeed;
    View view_native;
    AQuery mAQuery_native;
    /**
     * Fallback feed with its own ad unit; it is tried after the primary returns nothing or fails.
     */
    MMAdFeed mmAdFeed_copy;

    /**
     * The first call inflates the full-screen overlay, hides it, creates the primary feed and
     * loads it. Later calls reload through the primary feed unless a 30-second reload is pending.
     */
    void createNativeAdvance(){
        //刷新广告

        if(mmAdFeed != null){
            if(nativeReloadPending) {

                return;
            }
            loadNative(mmAdFeed);
        }else{
            //全屏原生布局
            view_native = LayoutInflater.from(AppActivity.gActivity).inflate(R.layout.activity_native_advance_640x320, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            appActivity.addContentView(view_native, params);
            mAQuery_native = new AQuery(view_native);
            //隐藏布局
            view_native.findViewById(R.id.native_ad_container).setVisibility(View.GONE);

            //初始化广告
            mmAdFeed = new MMAdFeed(getContext(), "f4e1381d33f7f3c7daedf35d249d95d4");
            mmAdFeed.onCreate();
            Log.e(TAG, "createNativeAdvance:   "+mmAdFeed.toString() );


            //加载广告
            loadNative(mmAdFeed);


        }
    }
    /**
     * The parameter hides the field of the same name, so the copy check below compares the feed
     * that made this request. Success stores mAd but does not show it; a failure on the primary
     * tries the copy once.
     */
    private void loadNative(MMAdFeed mmAdFeed){
        MMAdConfig mmAdConfig = new MMAdConfig();
        /** 设置本地原生广告图片宽高  单位px*/

        mmAdConfig.imageWidth = 480;
        mmAdConfig.imageHeight = 320;
        mmAdConfig.adCount = 1;
        mmAdFeed.load(mmAdConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                //加载成功，返回广告列表
                if(ads == null || ads.size() == 0){
                    mAdError = new MMAdError(-100);
                    Log.e(TAG, "onFeedAdLoaded: 原生load失败: "+mAdError.toString() );
                    
                    // If the copy also comes back empty, nothing further is tried, and any earlier
                    // mAd is kept.
                    if(mmAdFeed != mmAdFeed_copy) createNativeAdvance_Copy();
                }else{
                    // 成功加载到原生信息流广告，渲染广告
                    //绑定数据到UI
                    mAd = ads.get(0);
                    Log.e(TAG, "onFeedAdLoaded: 原生load成功: "+mAd.toString()  );
                    

                }

            }
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                //失败：error
                mAdError = error;
                Log.e(TAG, "onFeedAdLoaded: 原生load失败: "+mAdError.toString() );
                //切换下一个账号继续加载广告

                if(mmAdFeed != mmAdFeed_copy) createNativeAdvance_Copy();


            }
        });
    }

    /**
     * Creates the copy feed only once and loads from it every time it is called.
     */
    void createNativeAdvance_Copy() {
        if(mmAdFeed_copy != null){
            loadNative(mmAdFeed_copy);
        }else{
            mmAdFeed_copy = new MMAdFeed(getContext(), "c1d6b3eb2cd6829502f57d8f2554237f");
            mmAdFeed_copy.onCreate();
            loadNative(mmAdFeed_copy);
        }
    }

    /**
     * positionY is a vertical translation in pixels applied to the container. In audit mode with a
     * reload pending, it shows the big native instead. With a held ad, it binds and shows it over
     * hidden banners. With none, it starts a load and shows an interstitial, which itself falls
     * back to the big native.
     */
    void showNativeAd(final int positionY){
        //审核版本且已关闭过原生广告
        if(nativeReloadPending && SplashActivity.isAudit) {
            //展示大图原生
            showNative_Banner_Big();
        }else{
            //尝试播放原生广告
            if(mAd != null){
                //原生广告显示
                view_native.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                //设置位置
                view_native.findViewById(R.id.native_ad_container).setTranslationY(positionY);
                //隐藏标准banner
                bannerState(false);

                if(mAd.getImageList() != null && mAd.getImageList().size()>0) {
                    showImage(mAd.getImageList().get(0).getUrl(),appActivity.findViewById(R.id.img_iv_new));
                }

                mAd.getAdLogo();
                // The title is a fixed string rather than the ad's own title.
                mAQuery_native.id(R.id.title_tv_new).text("今日推荐");
                mAQuery_native.id(R.id.desc_tv_new).text(mAd.getDescription() != null ? mAd.getDescription() : "");

                // 0 leaves the close views at their current visibility. For example, a value of
                // 1.5 hides both and shows them again after 1500 ms. Each call posts another
                // runnable, so quick repeated calls can reveal the buttons earlier than the latest
                // delay.
                if(nativeCloseDelayTime != 0) {
                    view_native.findViewById(R.id.close_iv_new).setVisibility(View.INVISIBLE);
                    view_native.findViewById(R.id.close_iv_new_clone).setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //延时显示关闭按钮
                            view_native.findViewById(R.id.close_iv_new).setVisibility(View.VISIBLE);
                            view_native.findViewById(R.id.close_iv_new_clone).setVisibility(View.VISIBLE);

                        }
                    }, (long) (nativeCloseDelayTime * 1000));
                }
                // Only the clone view gets a click handler here. R.id.close_iv_new is hidden and
                // shown together with it, but no listener is attached to it in this method.
                mAQuery_native.id(R.id.close_iv_new_clone).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐藏广告
                        view_native.findViewById(R.id.native_ad_container).setVisibility(View.GONE);

                        //审核模式下
                        if(SplashActivity.isAudit){
                            // In audit mode the reload waits 30 seconds, and the pending flag
                            // stops repeated closes from adding timers. Otherwise the reload
                            // starts at once. Either way, the big native or the banners are shown
                            // next.
                            if(!nativeReloadPending) {
                                nativeReloadPending = true;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        nativeReloadPending = false;
                                        //重新加载广告
                                        createNativeAdvance();
                                    }
                                }, 30000);
                            }
                        }else{
                            nativeReloadPending = false;
                            //重新加载广告
                            createNativeAdvance();
                        }

                        //Banner及小图原生
                        showNative_Banner_Big();
                    }
                });

                // Falls back to a fixed Chinese label when the ad has no call-to-action text.
                mAQuery_native.id(R.id.click_bn_new).text(mAd.getCTAText() != null ? mAd.getCTAText() : "立即查看");


                //绑定各元素
                ViewGroup adLogoBox_native = view_native.findViewById(R.id.ad_box_new);
                //绑定整个信息流广告模块节点

                ViewGroup clickableBox_native = view_native.findViewById(R.id.native_ad_container);
                //可点击区域
                View clickBn_native_new = view_native.findViewById(R.id.click_bn_new);

                //广告动作按钮
                List<View> clickableViews_native = new ArrayList<>();
                // The ad box is the only clickable view; the container itself goes in as the
                // second argument.
                clickableViews_native.add(adLogoBox_native);
                List<View> creativeViews_native = new ArrayList<>();
                creativeViews_native.add(clickBn_native_new);
                //广告容器LayoutParams
                FrameLayout.LayoutParams logoParams_native = new FrameLayout.LayoutParams(0, 0);

                mAd.registerView(getContext(), clickableBox_native, adLogoBox_native, clickableViews_native, creativeViews_native, logoParams_native,//动态广告Logo的LayoutParams
                        new MMFeedAd.FeedAdInteractionListener() {
                            @Override
                            public void onAdShown(MMFeedAd ad) {
                                //广告展现回调
                                Log.e(TAG, " oppo原生广告 展示");
                            }
                            @Override
                            public void onAdClicked(MMFeedAd ad) {
                                //广告点击回调
                                Log.e(TAG, " oppo原生广告 点击");
                                adClicked = true;
                            }

                            @Override
                            public void onAdError(MMFeedAd ad, MMAdError error) {
                            }
                        }, null);

            }else{
                // createNativeAdvance does nothing here while a reload is pending, but the
                // interstitial is still shown.
                createNativeAdvance();
                //展示插屏
                showInsertAd();
            }
        }
    }

    /**
     * Only hides the container. It does not reload the ad or restore the banners.
     */
    void closeNativeAd(){
        if(view_native != null){
            view_native.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }

    //==============全屏原生广告END==================

    //AutoBanner==========================================start===================================
    void LoadBanner() {
        // The network fetch and parsing run on a new thread, so parseCfg's field writes and its
        // AppActivity.JavaFun(31) call happen off the UI thread.
        new Thread() {
            public void run() {
                super.run();
                parseCfg(remotecfg());

            }

        }.start();
    }
    /**
     * The keys are read in order, and a missing key or malformed text throws JSONException,
     * skipping every assignment after that point. For example, without interstitialAdXDelay,
     * bannerRef is already updated while nativeCloseDelayTime stays at 2 and isBannerBlank at
     * true.
     */
    private void parseCfg(String json) {
        try {
            JSONObject obj = new JSONObject(json);
                        final String vname = obj.getString("ignoreVersion");
                        // The config gives seconds; 30 becomes 30000 ms.
                        bannerRef = obj.getInt("bannerRefreshTime") * 1000;
            nativeCloseDelayTime = obj.getDouble("interstitialAdXDelay");
            // bannerOverlap acts as a percentage. (int)(Math.random()*100) is 0 to 99, so a value
            // of 30 picks the blank layout for draws 0 to 29, about 30 percent of runs; 0 never
            // picks it and 100 or more always does.
            int bannerOverlap = obj.getInt("bannerOverlap");

            // 随机数
            double randomNum = Math.random()*100;
            // 当前随机
            if((int)randomNum < bannerOverlap){
                //设置白包
                isBannerBlank = true;
            }else{
                isBannerBlank = false;
            }


            // Only versionName of the installed package is used; the GET_CONFIGURATIONS flag does
            // not affect it.
            PackageManager manager = mainActive.getPackageManager();
            String packageName = mainActive.getPackageName();
            PackageInfo info = manager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);

            final String ver = info.versionName;

            Log.e(TAG ," 配置"+" bannerShow  =="+bannerShow);
            Log.e(TAG ," 配置"+" vname  =="+vname);
            Log.e(TAG ," 配置"+" PackageInfo  =="+ver);

            // An exact string match between ignoreVersion and the installed versionName sets
            // SplashActivity.isAudit. This method never clears it.
            if (vname.equals(ver)) {
                SplashActivity.isAudit = true;
            }
        }
        catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "parseCfg: 解析失败！！！"+e);
        }
        // bannerShow starts at 1 and nothing in this class changes it, so JavaFun(31) runs after
        // every parse, whether or not it succeeded.
        if (bannerShow > 0) {
            AppActivity.JavaFun(31);
        }
    }
    int bannerShow = 1;
    /**
     * Banner refresh period in milliseconds, default 30000; parseCfg overwrites it from seconds.
     */
    long bannerRef = 30000;
    /**
     * Blocking HTTPS GET of Config.REMOTE_CFG_URL, so it has to run off the main thread, as
     * LoadBanner arranges. Lines are joined without separators. On IOException, whatever was read
     * so far is returned.
     */
    private String remotecfg() {
        StringBuffer sb = new StringBuffer();
        try {
            URL url = new URL(Config.REMOTE_CFG_URL);
            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            //请求方式
            con.setRequestMethod("GET");

            //获取输入流 也就是JSON字符串;
            InputStream is = con.getInputStream();
            //封装字符串流
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = null;
            while ((line = br.readLine()) != null) {
                //追加到sb上面
                sb.append(line);
            }
            br.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("远程配置", sb.toString());
        //返回这个json格式的字符串;
        return sb.toString();
    }

    public Context getContext() {
        return mainActive;
    }

    /**
     * Instantiates each class named in project.json's serviceClassPath through its no-argument
     * constructor, in list order. Any exception stops the loop but keeps the instances already
     * built; for example, with three names and the second missing, the list holds only the first.
     */
    public void loadSDKClass() {
        List<SDKClass> classes = new ArrayList<>();

        try {
            String json = getJson(mainActive, "project.json");
            JSONObject object = new JSONObject(json);

            JSONArray result = object.getJSONArray("serviceClassPath");
            if (result == null)
                return;
            int length = result.length();

            for (int i = 0; i < length; i++) {
                String str = result.getString(i);
                // Class.forName throws for an unknown name, and the cast throws for a class that
                // is not an SDKClass; both end the loop through the catch below.
                Class c = Class.forName(str);
                SDKClass o = (SDKClass) c.newInstance();
                classes.add(o);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        sdkClasses = classes;
    }

    /**
     * Reads an asset as text, joining lines with no separators and trimming the ends.
     * InputStreamReader uses the platform default charset.
     */
    private String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        }
        catch (IOException e) {
            e.printStackTrace();
            // Partial text is discarded on a read failure, so the caller never parses a truncated
            // file.
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();

    }

    /**
     * Entry point that must run before init and every lifecycle forward. It sets the context,
     * loads the SDK classes and passes the GL view to each one. Calling it again rebuilds the list
     * with fresh instances.
     */
    public void setGLSurfaceView(GLSurfaceView mGLView,Context context) {

        mainActive = context;
        loadSDKClass();
        for (SDKClass sdkc : sdkClasses) {
            sdkc.setGLSurfaceView(mGLView);
        }
    }

    /**
     * Each lifecycle method from here on forwards the call to every loaded SDKClass in list order,
     * and throws if sdkClasses was never loaded.
     */
    public void onResume() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onResume();
        }
    }

    public void onPause() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onPause();
        }
    }

    /**
     * After forwarding, it releases the standard banner, the full-screen native and the big native
     * ad. The native-banner, interstitial and reward-video ads are not destroyed here.
     */
    public void onDestroy() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onDestroy();
        }

        if(mBannerAd != null){
            mBannerAd.destroy();
        }
        if(mAd != null){
            mAd.destroy();
        }
        if(mAd_banner_big != null){
            mAd_banner_big.destroy();
        }


    }

    /**
     * The request and result codes are passed through unchanged, so each SDKClass filters the
     * codes itself.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onActivityResult(requestCode, resultCode, result);
        }
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onNewIntent(intent);
        }
    }
    public void onRestart() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onRestart();
        }
    }

    public void onStop() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onStop();
        }
    }

    public void onBackPressed() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onBackPressed();
        }
    }

    /**
     * Forwarded as-is; no ad view here is re-inflated or moved on a configuration change.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onSaveInstanceState(outState);
        }
    }

    public void onStart() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onStart();
        }
    }
    //AutoBanner==========================================end===================================
}
