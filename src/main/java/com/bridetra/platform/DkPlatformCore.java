/*
 * Acts as the process-wide entry point of the platform SDK, reached through getInstance. init
 * shows a splash dialog, starts the init handler, persists the app settings, starts the statistics
 * and push SDKs, and rewrites the download module's static action, permission and URI constants
 * from the host package name. The context and settings that a successful init stores are then read
 * by the other methods, and setApplication must run before init because init and getDownloadTasks
 * read the application. The init result reaches the app through DKProCallbackListener once the
 * splash has been visible for at least five seconds, while syncLoginState answers its stored
 * callback with a success or failure JSON from the session request.
 */
package com.bridetra.platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;
import com.baidu.platformsdk.BDPlatformUser;
import com.bridetra.platform.bean.SynLoginUserInfo;
import com.bridetra.platform.bean.ActionAnnouncement;
import com.bridetra.platform.bean.AnnouncementItem;
import com.bridetra.platform.callback.CallbackRegistry;
import com.bridetra.platform.dialog.AnnouncementDialog;
import com.bridetra.platform.download.DownloadManager;
import com.bridetra.platform.download.DownloadProvider;
import com.bridetra.platform.download.Downloads;
import com.bridetra.platform.download.utils.BroadcaseSender;
import com.bridetra.platform.download.utils.DownloadTasks;
import com.bridetra.platform.floatview.DKFloatWindow;
import com.bridetra.platform.net.HttpRequester;
import com.bridetra.platform.net.NetworkUtil;
import com.bridetra.platform.net.ResponseListener;
import com.bridetra.platform.request.RequestParamsBuilder;
import com.bridetra.platform.response.ResultResponse;
import com.bridetra.platform.response.SessionResponse;
import com.bridetra.platform.stat.StatisticsManager;
import com.bridetra.platform.ui.entity.AnnouncementResponse;
import com.bridetra.platform.ui.util.DKDialogUtil;
import com.bridetra.platform.ui.util.DKUIManager;
import com.bridetra.platform.util.Constants;
import com.bridetra.platform.util.Logger;
import com.bridetra.platform.util.PreferenceUtil;
import com.bridetra.platform.util.ResourceUtil;
import com.bridetra.platform.util.SdkUtil;
import com.bridetra.platform.util.ToastUtil;
import com.bridetra.platform.util.UserSessionUtil;
import com.bridetra.platform.view.FullScreenDialog;
import com.bridetra.platform.view.InitResultView;
import com.bridetra.platform.view.StartView;

import java.util.List;

/**
 * DKSDK 核心类
 */
@SuppressLint("HandlerLeak")
public class DkPlatformCore {

    /**
     * Private so that the single shared instance comes only from getInstance.
     */
    private DkPlatformCore() {
    }
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static DkPlatformCore instance;    
    private Logger logger = Logger.getLogger(DkPlatform.class.getName());
    /**
     * The Activity passed to init; it stays null until init gets both an activity and settings,
     * which is exactly what isInitialized tests.
     */
    private Context context;
    /**
     * Static and set only by enableFloatWindow; notifyVisitorUpdate broadcasts through it and does
     * nothing while it is null.
     */
    private static Context appContext;
    private Application application;
	/**
	 * Static, filled eagerly at the end of init and lazily by getDownloadTasks, both from the
	 * application context.
	 */
	private static DownloadTasks downloadTasks= null;
   
    /**
     * Splash view and its dialog live from init until onInitFinished stops, releases and nulls
     * them.
     */
    private StartView startView;
    private FullScreenDialog loadingDialog;
    /**
     * Taken right after the splash is shown and compared against the five second minimum in
     * onInitFinished.
     */
    private long initStartTime;

    private CallbackRegistry callbackRegistry = new CallbackRegistry();

    private DKFloatWindow floatWindow;
    /**
     * Stored by syncLoginState and answered later by SessionResponseListener on success or
     * failure.
     */
    private IDKSDKCallBack callBack;

    /**
     * 初始化第三方 SDK。
     */
    private void initThirdPartySdks() {
        // Registers the game statistics SDK with the configured app key; the account is later set
        // to the device cuid returned by StatSDKService.
        BDGameSDK.initGame(context, settings.getAppkey());        
        BDGameSDK.initGame(context, settings.getAppkey());        
        StatSDKService.setAppChannel(context, settings.getAppid(), true, settings.getAppkey());
        StatSDKService.setAppChannel(context, settings.getAppid(), true, settings.getAppkey());        
        StatSDKService.setAppVersionName("3.6.3", settings.getAppkey());
        BDGameSDK.setAccount(context, StatSDKService.getCuid(context), settings.getAppkey());
    }

    /**
     * Returns without any callback when k.a().b(context) is false or k.a().g(context) yields no
     * user; only a sent request (id 600) leads to callBack being answered.
     */
    public void syncLoginState(IDKSDKCallBack callBack){
    	
    this.callBack = callBack;
    if(com.baidu.bdgame.sdk.obf.k.a().b(context)){
    	BDPlatformUser user = com.baidu.bdgame.sdk.obf.k.a().g(context);
    	if(user == null){
    		return;
    	}
 	   // The orientation from settings goes into the session parameters together with the uid, the
 	   // type code from getUserTypeCode and the access token.
 	   int orient =  settings.getOrient();
    	String requestParams = RequestParamsBuilder.getInstance().buildSessionParams(user.getUid(),getUserTypeCode(user.getUserType()),
		   				 user.getBaiduOAuthAccessToken(),orient);
	   HttpRequester.getInstance().request(Constants.TIPS_INFO_URL, 600, requestParams, new SessionResponseListener());
	    
 }
 
}

    /**
     * 初始化函数。
     * @param activity 应用的 Activity 对象
     * @param settings 初始化的基本设置信息
     */
	public void init(final Activity activity , DkPlatformSettings settings , IDKSDKCallBack callback) {
	    // Runs before validation, so it happens even when init then fails.
	    SdkUtil.init();
	    // Both arguments are required; on failure nothing is stored and isInitialized() stays
	    // false, so later calls such as handleIntent do nothing.
	    if (activity != null && settings != null) {
	        this.context = activity;
	        this.settings = settings;
	    }else{
	    	ToastUtil.show(activity, "初始化失败");
	    	return;
	    }
	    
    	// Registered before the init handler starts so onInitComplete has a listener when the
    	// result arrives.
    	DKProCallbackListener.setmOnInitCompleteListener(callback);
	    
	    //显示启动页并弹出loading框
	    if(context!=null)
	    {
	    	// The splash sits in a non-cancelable full-screen dialog, so the user cannot dismiss
	    	// it before onInitFinished tears it down.
	    	startView = new StartView(context);
	    	loadingDialog = new FullScreenDialog(context,ResourceUtil.getStyleId(context, "dk_fullscreen_dialog"));
	    	loadingDialog.setCancelable(false);
	    	loadingDialog.setContentView(startView);
	    	loadingDialog.show();
	    	startView.start();
	   	}
	    initStartTime = System.currentTimeMillis();
	    
	    // SingleShotCallback.dispatch lets onComplete run at most once; result code 1 additionally
	    // shows InitResultView before the splash is closed.
	    callbackRegistry.getInitHandler().start(context, new SingleShotCallback() {
			@Override
			protected void onComplete(int resultCode) {
				if(resultCode == 1)
				{
					InitResultView.show(activity);
				}
				onInitFinished(initStartTime, resultCode);
			}
        });

	    // Depends on settings and context having been assigned above.
	    setupPreferences();
	    
	    //sdk业务，用于统计、push等
	    try {
	        //初始化第三方sdk
	        initThirdPartySdks();
	        // An exception from initThirdPartySdks skips push and SdkUtil.prepare; it is only
	        // logged and init goes on.
	        startPush();
	        SdkUtil.prepare(context);
	    } catch (Exception e) {
	        Log.i(" TiebaSDK.init", "初始化异常");
	    }

	    reportFirstStart();

        // configure for download
        configureDownloadConstants(getApplication().getApplicationContext());
        // getApplication() must be non-null here, so setApplication has to be called before init.
        downloadTasks = DownloadTasks.getInstance(getApplication().getApplicationContext());
	}

    /**
     * Every action, permission and authority string becomes package-specific, e.g. package
     * com.example.game gives ACTION_RETRY com.example.game.intent.action.DOWNLOAD_WAKEUP and
     * DEFAULT_DL_SUBDIR com.example.game/downloads. PREFIX must be assigned first because all the
     * others are built from it.
     */
    private void configureDownloadConstants(Context context) {

		com.bridetra.platform.download.Constants.PREFIX = context.getPackageName();
        com.bridetra.platform.download.Constants.ACTION_RETRY = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.DOWNLOAD_WAKEUP";

        com.bridetra.platform.download.Constants.ACTION_REDOWNLOAD = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.REDOWNLOAD";
        com.bridetra.platform.download.Constants.ACTION_OPEN = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.DOWNLOAD_OPEN";
        com.bridetra.platform.download.Constants.ACTION_LIST = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.DOWNLOAD_LIST";
        com.bridetra.platform.download.Constants.ACTION_HIDE = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.DOWNLOAD_HIDE";
        com.bridetra.platform.download.Constants.DEFAULT_DL_SUBDIR = com.bridetra.platform.download.Constants.PREFIX + "/downloads";

        com.bridetra.platform.download.Constants.DOWNLOAD_ID = com.bridetra.platform.download.Constants.PREFIX + ".download_id";

        // DownloadManager
		DownloadManager.ACTION_DOWNLOAD_START = com.bridetra.platform.download.Constants.PREFIX
				+ ".intent.action.DOWNLOAD_START";
		DownloadManager.ACTION_DOWNLOAD_COMPLETE = com.bridetra.platform.download.Constants.PREFIX
				+ ".intent.action.DOWNLOAD_COMPLETE";
		DownloadManager.ACTION_DOWNLOAD_CANCLE = com.bridetra.platform.download.Constants.PREFIX
				+ ".intent.action.DOWNLOAD_CANCLE";
		DownloadManager.ACTION_DOWNLOAD_PAUSE = com.bridetra.platform.download.Constants.PREFIX
				+ ".intent.action.DOWNLOAD_PAUSE";
		DownloadManager.ACTION_DOWNLOAD_PAUSE_BY_USER = com.bridetra.platform.download.Constants.PREFIX
				+ ".intent.action.DOWNLOAD_PAUSE_BY_USER";
		DownloadManager.ACTION_DOWNLOAD_RUNNING = com.bridetra.platform.download.Constants.PREFIX
				+ ".intent.action.DOWNLOAD_RUNNING";
		DownloadManager.ACTION_NOTIFICATION_CLICKED = com.bridetra.platform.download.Constants.PREFIX
				+ ".intent.action.DOWNLOAD_NOTIFICATION_CLICKED";
        DownloadManager.ACTION_VIEW_DOWNLOADS = com.bridetra.platform.download.Constants.PREFIX
				+ ".intent.action.VIEW_DOWNLOADS";

        // DownloadProvider
        DownloadProvider.AUTHORITY = com.bridetra.platform.download.Constants.PREFIX;
        // Match codes: my_downloads is 1, my_downloads/# is 2, all_downloads is 3, all_downloads/#
        // is 4, and either headers path is 5; the download paths below reuse codes 1, 2 and 5.
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "my_downloads", 1);
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "my_downloads/#", 2);
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "all_downloads", 3);
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "all_downloads/#", 4);
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "my_downloads/#/headers", 5);
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "all_downloads/#/headers", 5);
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "download", 1);
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "download/#", 2);
        DownloadProvider.sURIMatcher.addURI(DownloadProvider.AUTHORITY, "download/#/headers", 5);

        // Downloads & Downloads.Impl
        Downloads.ACTION_DOWNLOAD_COMPLETED = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.DOWNLOAD_COMPLETED";
        Downloads.ACTION_NOTIFICATION_CLICKED = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.DOWNLOAD_NOTIFICATION_CLICKED";
        Downloads.PERMISSION_ACCESS = com.bridetra.platform.download.Constants.PREFIX + ".permission.ACCESS_DOWNLOAD_MANAGER";
        Downloads.PERMISSION_ACCESS_ADVANCED = com.bridetra.platform.download.Constants.PREFIX + ".permission.ACCESS_DOWNLOAD_MANAGER_ADVANCED";
        Downloads.PERMISSION_CACHE = com.bridetra.platform.download.Constants.PREFIX + ".permission.ACCESS_CACHE_FILESYSTEM";
        Downloads.PERMISSION_SEND_INTENTS = com.bridetra.platform.download.Constants.PREFIX + ".permission.SEND_DOWNLOAD_COMPLETED_INTENTS";
        
        Downloads.Impl.ACTION_DOWNLOAD_COMPLETED = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.DOWNLOAD_COMPLETED";
        Downloads.Impl.ACTION_NOTIFICATION_CLICKED = com.bridetra.platform.download.Constants.PREFIX + ".intent.action.DOWNLOAD_NOTIFICATION_CLICKED";
        Downloads.Impl.PERMISSION_ACCESS = com.bridetra.platform.download.Constants.PREFIX + ".permission.ACCESS_DOWNLOAD_MANAGER";
        Downloads.Impl.PERMISSION_ACCESS_ADVANCED = com.bridetra.platform.download.Constants.PREFIX + ".permission.ACCESS_DOWNLOAD_MANAGER_ADVANCED";
        Downloads.Impl.PERMISSION_ACCESS_ALL = com.bridetra.platform.download.Constants.PREFIX + ".permission.ACCESS_ALL_DOWNLOADS";
        Downloads.Impl.PERMISSION_CACHE = com.bridetra.platform.download.Constants.PREFIX + ".permission.ACCESS_CACHE_FILESYSTEM";
        Downloads.Impl.PERMISSION_CACHE_NON_PURGEABLE = com.bridetra.platform.download.Constants.PREFIX + ".permission.DOWNLOAD_CACHE_NON_PURGEABLE";
        Downloads.Impl.PERMISSION_NO_NOTIFICATION = com.bridetra.platform.download.Constants.PREFIX + ".permission.DOWNLOAD_WITHOUT_NOTIFICATION";
        Downloads.Impl.PERMISSION_SEND_INTENTS = com.bridetra.platform.download.Constants.PREFIX + ".permission.SEND_DOWNLOAD_COMPLETED_INTENTS";

        // re-set CONTENT_URI
        Downloads.CONTENT_URI = Uri.parse("content://" + DownloadProvider.AUTHORITY
                + "/my_downloads");
        Downloads.Impl.CONTENT_URI = Uri.parse("content://" + DownloadProvider.AUTHORITY
                + "/my_downloads");
        Downloads.Impl.ALL_DOWNLOADS_CONTENT_URI = Uri.parse("content://" + DownloadProvider.AUTHORITY
                + "/all_downloads");
        // Copied only after the DownloadManager actions above were rewritten, so broadcasts use
        // the package-specific strings.
        BroadcaseSender.ACTION_DOWNLOAD_COMPLETE = DownloadManager.ACTION_DOWNLOAD_COMPLETE;
        BroadcaseSender.ACTION_DOWNLOAD_PAUSE = DownloadManager.ACTION_DOWNLOAD_PAUSE;
        BroadcaseSender.ACTION_DOWNLOAD_PAUSE_BY_USER = DownloadManager.ACTION_DOWNLOAD_PAUSE_BY_USER;
        BroadcaseSender.ACTION_DOWNLOAD_START = DownloadManager.ACTION_DOWNLOAD_START;
        BroadcaseSender.ACTION_DOWNLOAD_CANCLE = DownloadManager.ACTION_DOWNLOAD_CANCLE;
        BroadcaseSender.ACTION_DOWNLOAD_RUNNING = DownloadManager.ACTION_DOWNLOAD_RUNNING;

        // Built after the CONTENT_URI reassignments so it holds the new URIs rather than earlier
        // values.
        DownloadProvider.BASE_URIS = new Uri[]{
                Downloads.Impl.CONTENT_URI, Downloads.Impl.ALL_DOWNLOADS_CONTENT_URI
        };
	}

	public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * 持久化一些信息
     */
    private DkPlatformSettings settings;
    /**
     * Stores app id, app key and the numeric game category under fixed keys; settings must already
     * be set by init.
     */
    private void setupPreferences() {
        PreferenceUtil.getInstance(context).putString("mAppid", settings.getAppid());
        PreferenceUtil.getInstance(context).putString("mAppkey", settings.getAppkey());
        PreferenceUtil.getInstance(context).putInt("mGameCategory", settings.getGameCategory().getValue());
    }

    /**
     * Reports action 34 only while the dkAppFirstStart flag is unset, then sets it, so later inits
     * on the same preferences skip the report.
     */
    private void reportFirstStart() {
        if (!PreferenceUtil.getInstance(context).getBoolean("dkAppFirstStart")) {
            StatisticsManager.getInstance().reportActionWithParams("34", "","");
            PreferenceUtil.getInstance(context).putBoolean("dkAppFirstStart", true);
        }
    }
    
    /*
     * 初始化push服务。
     */
    private void startPush() {
        // Starts the push service with the fixed API key from Constants and the init context.
        PushManager.startWork(context,
                0, Constants.BAIDU_PUSH_API_KEY);
    }
    
    public CallbackRegistry getCallbackRegistry() {
        return callbackRegistry;
    }

    /**
     * Before a successful init the intent is dropped and the callback is never invoked.
     */
    public void handleIntent(Context context, Intent intent, IDKSDKCallBack callback) {
        logger.debug(instance.toString());
        if (isInitialized()) {
            callbackRegistry.handleIntent(context, intent, callback);
        }
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static DkPlatformCore getInstance() {
        if (instance == null) {
            instance = new DkPlatformCore();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return settings.getAppid();
    }

    public String getAppKey() {
        return settings.getAppkey();
    }

    /**
     * True before init (settings null) and for any orientation other than 0; orient 0 gives false.
     */
    public boolean isLandscape() {
        return settings == null || settings.getOrient() != 0;
    }

    /**
     * Tests context alone, which init assigns only after its null checks pass.
     */
    public boolean isInitialized() {
        return context != null;
    }
    
    /**
     * 设置悬浮窗回调方法
     */
    public void setSuspendWindowCallback(IDKSDKCallBack callback) {
    	// Records the API use before storing the listener in DKProCallbackListener.
    	SdkUtil.recordApiCall("DKSuspendWindowCallBack悬浮窗回调方法","true");
    	DKProCallbackListener.setDKSuspendWindowListener(callback);
    }
    
    /**
     * 设置会话过期回调方法
     */
    public void setSessionFailedCallback(IDKSDKCallBack callback) {

    	// Held by DKProCallbackListener, not by this instance.
    	DKProCallbackListener.setmOnsessionFailedListener(callback);
    }
    
    public void dismissDialogs(){
    	DKDialogUtil.getInstance().dismissDialogs() ;
    }
    
    public void showAdPage(DkPageCallbackListener.AdPageListener listener){
		// A null listener is ignored.
		if(listener != null)
			listener.showView() ;
    }
    
    public void closeAdPage(DkPageCallbackListener.AdPageListener listener){
		// A null listener is ignored.
		if(listener != null)
			listener.closeView() ;
    }
    
    /**
     * 启动页至少显示 5 秒后再关闭并回调初始化结果
     */
    private void onInitFinished(long initStartTime , final int resultCode){
    	// Elapsed time decides the path: if init took 1200 ms, teardown and the callback are
    	// posted 3800 ms later; at 0 ms or 5000 ms and above they run at once.
    	long initLoadTime = System.currentTimeMillis()-initStartTime;
    	if(initLoadTime > 0 && 5000L > initLoadTime){
    		// new Handler() binds to the calling thread's Looper, so this must be called on a
    		// thread that has one.
    		new Handler().postDelayed(new Runnable(){

    			@Override
    			public void run() {
    				try {
    					// The startView null check makes teardown and onInitComplete happen at
    					// most once; exceptions are printed and swallowed, which also skips the
    					// callback.
    					if(startView!=null){
    						startView.stop();
    						startView.release() ;
    						startView = null;
    						loadingDialog.cancel();
    						System.gc();
    						/**
    						 * 回调函数交给应用层开发者
    						 */
    						DKProCallbackListener.onInitComplete(RequestParamsBuilder.getInstance().buildInitResult(resultCode));	
    					}
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
    			}      			
    		},5000L - initLoadTime);

    	}else if(startView!=null){
    		startView.stop();
    		startView.release() ;
    		startView = null;
    		loadingDialog.cancel();
    		System.gc();
    		DKProCallbackListener.onInitComplete(RequestParamsBuilder.getInstance().buildInitResult(resultCode));	
    	}
	}
  
    private String getUserTypeCode(BDPlatformUser.UserType type)
    {
        String userType = null;
        // The user is fetched once up front and read only in the Baidu branch.
        BDPlatformUser user = com.baidu.bdgame.sdk.obf.k.a().g(context);
        // Mapping: Baidu gives "3", or "0" for a logged-in guest; _91 gives "2"; Bridetra gives "1".
        // A null or any other type returns null.
        if(type!=null){
       	 if (type == BDPlatformUser.UserType.Baidu) {
       		 userType = "3";
       		 if(com.baidu.bdgame.sdk.obf.k.a().b(DkPlatformCore.getInstance().getContext()) && user.isGuest() ){
       			 userType = "0";
       		 }
       	 }else if (type == BDPlatformUser.UserType._91) {
       		userType = "2";
       	 }else if (type == BDPlatformUser.UserType.Bridetra) {
       		userType = "1";
       	 }
        }
        return userType;
       
    }

	/**
	 * Inner class that reads the outer context and callBack, so it reports to whatever callback
	 * the latest syncLoginState stored.
	 */
	class SessionResponseListener implements ResponseListener {
		
		 private SessionResponseListener() {
	        }
		@Override
		public void onSuccess(int what, ResultResponse response, int page) {
			// The response is cast without a check, so the request must produce a SessionResponse.
			SessionResponse sessionResponse = (SessionResponse) response;
			String sessionId = sessionResponse.getSessionId();
			String dkuserid = sessionResponse.getDkUserId();
			BDPlatformUser user = com.baidu.bdgame.sdk.obf.k.a().g(context);
			
			// With no user, the session is not saved and no callback is sent, only a toast.
			if(user == null){
				ToastUtil.show(context, "BDPlatformUser为空");
				return;
			}
			// Session id and user id are persisted before the float window state and UI refresh,
			// so the refreshed UI can read them.
			PreferenceUtil.getInstance(context).putString("91sessionId", sessionId);
			PreferenceUtil.getInstance(context).putString("dkuserid", dkuserid);
			DKFloatWindow.sessionResponse = sessionResponse ;
			notifyVisitorUpdate() ;
			// Success always answers with buildResult(1021), failure with buildResult(1022).
			String jsonData = RequestParamsBuilder.getInstance().buildResult(1021);
			if(callBack !=null)
				callBack.onResponse(jsonData);	
		}
		@Override
		public void onFailure(int what, int page, int statusCode, String description) {
			String jsonData = RequestParamsBuilder.getInstance().buildResult(1022);
			if(callBack !=null)
				callBack.onResponse(jsonData);
		}
		@Override
		public void onStateChanged(ResponseListener.State state, int page) {
			
		}
		@Override
		public void onProgress(long finished, long total, int rate) {
			
		}
    }
	
	/**
	 * Same effect as notifyVisitorUpdate.
	 */
	public void refresh(){		
		notifyVisitorUpdate() ;			
		
	}

	public String getSdkVersion(){
		return "3.6.3" ;
	}
	/**
	 * 悬浮窗已开启时，通知界面刷新游客状态
	 */
	public void notifyVisitorUpdate(){
		
		// Sets the refresh flag before the broadcast so receivers see it; nothing is sent until
		// enableFloatWindow has stored appContext.
		if(appContext!=null){				
			DKUIManager.getInstance().setNeedRefresh(true) ;
			Intent broadCast = new Intent("com.bridetra.ACTION_VISITOR_UPDATE");
			appContext.sendBroadcast(broadCast);

		}
		com.baidu.bdgame.sdk.obf.k.a().g(context);
		
	}
	
	/**
	 * Delegates to UserSessionUtil; the cached variant below does the same.
	 */
	public static SynLoginUserInfo getLoginUserInfo(){
		return UserSessionUtil.getLoginUserInfo() ;
	}
	
    public static SynLoginUserInfo getCachedUserInfo(){
    	return UserSessionUtil.getCachedUserInfo() ;
    }
	
	/**
	 * 开启悬浮窗
	 */
    public void enableFloatWindow(Context context) {
    	
    	// appContext is assigned even when null, which turns later notifyVisitorUpdate calls into
    	// no-ops.
    	appContext = context;
    	if(context == null){
    		ToastUtil.show(context, "context is null");
    	}else{
    		
	    	// When k.a().b(context) is false, a toast is shown and the app's launch activity is
	    	// restarted with CLEAR_TOP, yet the float window is still created below.
	    	if(!com.baidu.bdgame.sdk.obf.k.a().b(context)){
	    		Toast.makeText(context, "user unlogin", Toast.LENGTH_SHORT).show();
	    		Intent intent = context.getPackageManager().getLaunchIntentForPackage(UserSessionUtil.getPackageName(context));  
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				context.startActivity(intent);	    		
	    	}
	    	
	    	// Destroys any earlier window first so the field refers to at most one window.
	    	removeFloatWindow() ;
	    	DKUIManager.getInstance().setNeedRefresh(true) ;
    		floatWindow = new DKFloatWindow(context);
    	}
	}


    public DownloadTasks getDownloadTasks() {
    	// Lazy fallback for when init did not reach its last line; it also needs setApplication to
    	// have been called.
    	if(downloadTasks==null){
    		
			downloadTasks = DownloadTasks.getInstance(getApplication().getApplicationContext());	
    	}
		return downloadTasks;
	}

    
    /**
     * 悬浮窗口销毁
     */
    public void removeFloatWindow() {
    	// Nulling the field makes repeated calls no-ops.
    	if (floatWindow !=null) {
    		floatWindow.destroy();    		
    		floatWindow = null;
		}
	}
    
	public void fetchAnnouncement(final Activity activity) {
		SdkUtil.recordApiCall("DKPlatformInternal获取公告接口调用", "true");
		// The loading dialog cannot be dismissed by the user; only the response handlers below
		// close it.
		final AnnouncementDialog dialog = new AnnouncementDialog(activity);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false) ;
		dialog.setMessage("正在加载");
		dialog.show();
		String params = RequestParamsBuilder.getInstance().buildAnnouncementParams();
		HttpRequester.getInstance().request(Constants.DK_GET_ANNOUNCEMENT, 110,
				params, new ResponseListener() {
					@Override
					public void onFailure(int what, int page, int statusCode, String description) {
						try {
							// Every status code, network error or not, ends by dismissing the
							// dialog; exceptions are swallowed.
							switch (statusCode) {
							case HttpRequester.NETWORK_ERROR:
								boolean isNetConnected = NetworkUtil.isNetworkAvailable();
								if (isNetConnected) {
									dialog.dismiss();
								} else {
									dialog.dismiss();
								}
								break;
							default:
								dialog.dismiss();
								break;
							}
						} catch (Exception e) {

						}
					}

					@Override
					public void onSuccess(int what, ResultResponse response, int page) {
						try {
						dialog.dismiss();
						} catch (Exception e) {

						}
						// The dialog is shown only for a non-empty list, but saveAnnouncement runs
						// in either case so stored action data is refreshed or cleared.
						AnnouncementResponse res = (AnnouncementResponse) response;
						List<AnnouncementItem> list = res.getAnnouncements();
						if (list.size() > 0) {
							DKDialogUtil.getInstance().showAnnouncementDialog(
									activity,
									list,0.8);
						}
						saveAnnouncement(activity, res);
					}

					@Override
					public void onStateChanged(ResponseListener.State state, int page) {

					}

					@Override
					public void onProgress(long finished, long total, int rate) {

					}
				});
	}

	/**
	 * 保存第一条活动公告到本地配置
	 */
	private void saveAnnouncement(Activity activity, AnnouncementResponse response) {
		// All six keys are cleared first so an empty list or a different action type leaves no
		// stale values from an earlier response.
		List<ActionAnnouncement> actionAnnouncements = response.getActionAnnouncements();
		PreferenceUtil.getInstance(activity).remove("dk_actionanno_time");
		PreferenceUtil.getInstance(activity).remove("dk_actionanno_title");
		PreferenceUtil.getInstance(activity).remove("dk_actionanno_content");
		PreferenceUtil.getInstance(activity).remove("dk_actionanno_link");
		PreferenceUtil.getInstance(activity).remove("dk_actionanno_actiontype");
		PreferenceUtil.getInstance(activity).remove("dk_actionanno_actionnoticeurl");
		if (actionAnnouncements.size() > 0) {
			// Only the first action announcement is stored.
			ActionAnnouncement announcement = actionAnnouncements.get(0);
			PreferenceUtil.getInstance(activity).putString("dk_actionanno_actiontype",
					announcement.getActionType());
			// Type 1 stores time, title, content and link, type 2 stores only the notice URL, and
			// any other type stores just the action type.
			if (announcement.getActionType().equals("1")) {
				PreferenceUtil.getInstance(activity).putString("dk_actionanno_time",
						announcement.getTime());
				PreferenceUtil.getInstance(activity).putString("dk_actionanno_title",
						announcement.getTitle());
				PreferenceUtil.getInstance(activity).putString("dk_actionanno_content",
						announcement.getContent());
				PreferenceUtil.getInstance(activity).putString("dk_actionanno_link",
						announcement.getLink());
			} else if (announcement.getActionType().equals("2")) {
				PreferenceUtil.getInstance(activity).putString(
						"dk_actionanno_actionnoticeurl", announcement.getActionNoticeUrl());
			}
		}
	}

	public void showExitDialog(Context context ,DkExitListener lis){

        // isLogin comes from k.a().b(context) and is passed on to the plain exit dialog.
        boolean isLogin = com.baidu.bdgame.sdk.obf.k.a().b(context);

        // The ad dialog needs a non-zero exitAdType, isLogin true and a non-empty backAdList; e.g.
        // type 1 with one ad shows ads, type 0 never does.
        if((0!=Constants.exitAdType) && isLogin && null != Constants.backAdList && Constants.backAdList.size() != 0)
        {

            // Type 2 requires at least three ads: type 2 with two ads falls back to the plain
            // dialog, with three it shows the ad dialog.
            if(2 ==Constants.exitAdType && Constants.backAdList.size()<3){
                DKDialogUtil.getInstance().showExitDialog(context, lis, isLogin) ;
            }else {
                DKDialogUtil.getInstance().showExitAdDialog(context, Constants.backAdList, Constants.exitAdType, lis);
            }
        }else
        {
            DKDialogUtil.getInstance().showExitDialog(context, lis, isLogin) ;

        }
        // Reported after whichever dialog was shown, on every call.
        StatisticsManager.getInstance().reportAction("42");
        StatisticsManager.getInstance().reportEvent(context, "bd_exit_ad");
    }

}
